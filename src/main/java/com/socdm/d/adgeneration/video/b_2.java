/*
 * Attaches a newly built AdView to the given container once the player reports ready, replacing
 * any AdView held in player.h; otherwise it reports a NO_AD failure. After attaching, it calls
 * access$2600 and re-registers the lifecycle callback object.
 */
package com.socdm.d.adgeneration.video;

import android.view.ViewGroup;

import com.socdm.d.adgeneration.video.utils.Views;
import com.socdm.d.adgeneration.video.view.AdView;

class b_2 implements Runnable {
    private ADGPlayerAdManager player;
    private ADGPlayerAdManager adManager;
    private ViewGroup container;

    b_2(ADGPlayerAdManager player, ADGPlayerAdManager adManager, ViewGroup container) {
        this.player = player;
        this.adManager = adManager;
        this.container = container;
    }

    @Override
    public void run() {
        if (this.player.isReady()) {
            // The previous view is detached from its parent first, so repeated runs do not leave
            // old views in a layout.
            if (this.player.h != null) {
                Views.removeFromParent(this.player.h);
                this.player.h = null;
            }
            this.player.h = new AdView(this.player.b, adManager, this.player.t);
            this.player.d = container;
            this.player.d.addView(this.player.h, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ADGPlayerAdManager.access$2600(this.player);

            // Unregistering first keeps the same callback object from being registered twice, and
            // so called twice, when this runs again.
            this.player.c.getApplication().unregisterActivityLifecycleCallbacks(this.player.u);
            this.player.c.getApplication().registerActivityLifecycleCallbacks(this.player.u);
        } else {
            this.player.onFailedToPlayAd(ADGPlayerError.NO_AD);
        }
    }
}
