/*
 * Turns the outcome of one caching download into a manager callback: a ready callback on success,
 * or CACHE_SERVICE_ERROR when the download fails or access$1900 fails for the given VastAd.
 */
package com.socdm.d.adgeneration.video;

import com.socdm.d.adgeneration.utils.LogUtils;
import com.socdm.d.adgeneration.video.cache.CachingDownloadTask;
import com.socdm.d.adgeneration.video.vast.VastAd;

class d implements CachingDownloadTask.CachingDownloadTaskListener {
    private ADGPlayerAdManager manager;
    private VastAd vastAd;

    d(ADGPlayerAdManager manager, VastAd vastAd) {
        this.manager = manager;
        this.vastAd = vastAd;
    }

    @Override
    public void onComplete(boolean isSuccess) {
        // When manager.f is null, this only logs and returns, so no success or failure callback
        // reaches the manager.
        if (manager.f == null) {
            LogUtils.e("Already reset.");
            return;
        }

        if (!isSuccess) {
            LogUtils.e("CachingDownloadTask error.");
            manager.onFailedToPlayAd(ADGPlayerError.CACHE_SERVICE_ERROR);
            return;
        }

        // キャッシュファイルの保存先更新
        if (!ADGPlayerAdManager.access$1900(manager, vastAd)) {
            LogUtils.e("updateBestMediaFileDiskUrl error.");
            manager.onFailedToPlayAd(ADGPlayerError.CACHE_SERVICE_ERROR);
            return;
        }

        manager.onReadyToPlayAd();
    }
}
