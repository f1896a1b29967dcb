// Stand-in for the Google Mobile Ads SDK's banner, with no ad server: a load with a unit id reports
// loaded, one without reports failed, on the main thread as the real SDK does; it keeps the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;
    public boolean paused;
    public boolean destroyed;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        report(adUnitId, listener);
    }

    /** Reports the load of an ad unit to its listener on the main thread. */
    static void report(String adUnitId, AdListener listener) {
        boolean loaded = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
