// Stand-in for the video ad SDK's video view: it plays through its MediaPlayer, whose preparation its
// handler d completes.
package com.socdm.d.adgeneration.video.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class VideoView extends View {
    public interface VideoViewListener {
        void onPrepared();

        void onError();
    }

    private final MediaPlayer player;
    /** The state: 2 once prepared. */
    int b;
    VideoViewListener s;
    /** The video's width and height. */
    int g;
    int h;
    /** The position to return to. */
    int i;

    public VideoView(Context context, MediaPlayer player) {
        super(context);
        this.player = player;
        player.setOnPreparedListener(new d(this));
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }
}
