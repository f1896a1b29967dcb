package com.socdm.d.adgeneration.video.view;

import android.media.MediaPlayer;

import com.socdm.d.adgeneration.utils.LogUtils;
import com.socdm.d.adgeneration.video.ADGPlayerError;

// 動画の再生準備完了処理
class d implements MediaPlayer.OnPreparedListener {
    /**
     * Once the media is prepared, records the video size, restores the saved position and leaves
     * playback paused.
     */
    private VideoView a;

    d(VideoView videoView) {
        this.a = videoView;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        LogUtils.d(this.toString() + ": onPreparedListener");
        // The state is set to 2 before the listener runs, so the listener already sees the
        // prepared state.
        a.b = 2;
        if (a.s != null) {
            a.s.onPrepared();
        }
        // 再生準備完了後に動画ファイル幅・高さ、シークポジションを取得して適用・起動する
        try {
            a.g = mp.getVideoWidth();
            a.h = mp.getVideoHeight();
            // start followed at once by pause puts the player into a started-then-paused state, so
            // the first frame can show without playing.
            mp.start();
            mp.pause();

            final int position = a.i;
            // A saved position of 0 means start from the beginning, so no seek is made.
            if (position != 0) {
                a.seekTo(position);
            }
            // Layout is requested only when both dimensions are known; a zero size would make the
            // video size meaningless.
            if (a.g != 0 && a.h != 0) {
                a.requestLayout();
            }
        } catch (IllegalStateException e) {
            LogUtils.e(ADGPlayerError.UNSPECIFIED.toString(), e);
            if (a.s != null) {
                a.s.onError();
            }
        }
    }
}
