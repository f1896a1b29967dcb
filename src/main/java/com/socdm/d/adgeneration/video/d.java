package com.socdm.d.adgeneration.video;

import com.socdm.d.adgeneration.utils.LogUtils;
import com.socdm.d.adgeneration.video.cache.CachingDownloadTask;
import com.socdm.d.adgeneration.video.vast.VastAd;

/**
 * Download listener that moves the manager to ready-to-play once the VAST media file has been
 * cached.
 */
class d implements CachingDownloadTask.CachingDownloadTaskListener {
    private ADGPlayerAdManager b;
    private VastAd a;

    d(ADGPlayerAdManager manager, VastAd vastAd) {
        this.b = manager;
        this.a = vastAd;
    }

    @Override
    public void onComplete(boolean isSuccess) {
        // A null f means the manager was reset while the download ran, so the result is dropped
        // without a callback.
        if (b.f == null) {
            LogUtils.e("Already reset.");
            return;
        }

        if (!isSuccess) {
            LogUtils.e("CachingDownloadTask error.");
            b.onFailedToPlayAd(ADGPlayerError.CACHE_SERVICE_ERROR);
            return;
        }

        // キャッシュファイルの保存先更新
        if (!ADGPlayerAdManager.access$1900(b, a)) {
            LogUtils.e("updateBestMediaFileDiskUrl error.");
            b.onFailedToPlayAd(ADGPlayerError.CACHE_SERVICE_ERROR);
            return;
        }

        // Ready is reported only after both the download and the disk URL update succeed.
        b.onReadyToPlayAd();
    }
}
