/*
 * Reacts to a failed banner ad load by calling the activity's static banner loader again.
 */
package com.meltatia.lib;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final MeltatiaActivity activity;

    BannerAdListener(MeltatiaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Each failed load starts another load through the same static loader.
        MeltatiaActivity.loadBannerAd();
    }
}
