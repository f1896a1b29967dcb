/*
 * Forwards viewability changes to the VastPlayer: becoming visible calls access$1500, and becoming
 * hidden calls c().
 */
package com.socdm.d.adgeneration.video.view;

import com.socdm.d.adgeneration.utils.Viewability;

class a_2 implements Viewability.ViewabilityListener {
    private VastPlayer player;

    a_2(VastPlayer player) {
        this.player = player;
    }

    // 可視状態変更時の処理
    @Override
    public void onChange(final boolean visible) {
        if (visible) {
            VastPlayer.access$1500(this.player);
        } else {
            this.player.c();
        }
    }
}
