/*
 * Handles the prepared callback for a VideoView. It sets b to 2 and notifies s, records the video
 * size in g and h, starts and then pauses the player, seeks to a nonzero saved position from i,
 * and requests layout when the size is known.
 */
package com.socdm.d.adgeneration.video.view;

import android.media.MediaPlayer;

import com.socdm.d.adgeneration.utils.LogUtils;
import com.socdm.d.adgeneration.video.ADGPlayerError;

// 動画の再生準備完了処理
class d implements MediaPlayer.OnPreparedListener {
    private VideoView videoView;

    d(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        LogUtils.d(this.toString() + ": onPreparedListener");
        videoView.b = 2;
        if (videoView.s != null) {
            videoView.s.onPrepared();
        }
        // 再生準備完了後に動画ファイル幅・高さ、シークポジションを取得して適用・起動する
        try {
            videoView.g = mp.getVideoWidth();
            videoView.h = mp.getVideoHeight();
            mp.start();
            mp.pause();

            final int position = videoView.i;
            // A saved position of 0 skips the seek, leaving playback at the start.
            if (position != 0) {
                videoView.seekTo(position);
            }
            // A zero dimension, as getVideoWidth and getVideoHeight return when there is no video
            // track, skips the relayout.
            if (videoView.g != 0 && videoView.h != 0) {
                videoView.requestLayout();
            }
        } catch (IllegalStateException e) {
            LogUtils.e(ADGPlayerError.UNSPECIFIED.toString(), e);
            if (videoView.s != null) {
                videoView.s.onError();
            }
        }
    }
}
