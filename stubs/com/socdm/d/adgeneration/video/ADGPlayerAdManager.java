// Stand-in for the video ad SDK's ad manager: the state that the download and ad view handlers use.
package com.socdm.d.adgeneration.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.socdm.d.adgeneration.video.cache.CachingDownloadTask;
import com.socdm.d.adgeneration.video.vast.VastAd;
import com.socdm.d.adgeneration.video.view.AdView;

public class ADGPlayerAdManager {
    /** The download under way; null once reset. */
    CachingDownloadTask f;
    Context b;
    Activity c;
    /** The container of the shown ad view. */
    ViewGroup d;
    AdView h;
    /** The ad to show. */
    VastAd t;
    final Application.ActivityLifecycleCallbacks u = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle state) { }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        public void onActivityDestroyed(Activity activity) { }
    };
    ADGPlayerError error;
    boolean shown;
    private boolean ready;

    public ADGPlayerAdManager(Activity activity, VastAd ad) {
        b = activity;
        c = activity;
        t = ad;
    }

    public boolean isReady() {
        return ready;
    }

    public void onReadyToPlayAd() {
        ready = true;
    }

    public void onFailedToPlayAd(ADGPlayerError error) {
        this.error = error;
        ready = false;
    }

    /** Whether the ad's media file is on disk. */
    static boolean access$1900(ADGPlayerAdManager manager, VastAd ad) {
        return ad.mediaFile != null && ad.mediaFile.isFile();
    }

    /** Marks the ad shown. */
    static void access$2600(ADGPlayerAdManager manager) {
        manager.shown = true;
    }
}
