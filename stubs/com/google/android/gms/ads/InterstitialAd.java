// Stand-in for the Google Mobile Ads SDK's interstitial, with no ad server: it loads as the banner does,
// and shows as a plain dialog whose closing reports the ad closed.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdView.report(adUnitId, new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (listener != null) listener.onAdFailedToLoad(errorCode);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new AlertDialog.Builder(context)
                .setMessage(adUnitId)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (listener != null) listener.onAdClosed();
                })
                .show();
    }
}
