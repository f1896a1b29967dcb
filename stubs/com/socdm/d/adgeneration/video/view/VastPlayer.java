// Stand-in for the video ad SDK's VAST player: it plays and pauses its MediaPlayer.
package com.socdm.d.adgeneration.video.view;

import android.media.MediaPlayer;

public class VastPlayer {
    private final MediaPlayer player;

    public VastPlayer(MediaPlayer player) {
        this.player = player;
    }

    /** Resumes playing. */
    static void access$1500(VastPlayer vastPlayer) {
        vastPlayer.player.start();
    }

    /** Pauses. */
    void c() {
        player.pause();
    }
}
