/*
 * Mirrors an interstitial ad's lifecycle into the shared application state: m_iAdStatus becomes -1
 * after a failed load, 1 once loaded, and 0 after the ad closes.
 */
package com.meltatia.lib;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final InterstitialAdLoadTask owner;

    InterstitialAdListener(InterstitialAdLoadTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        owner.application.m_iAdStatus = -1;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        owner.application.m_iAdStatus = 1;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.application.m_iAdStatus = 0;
        owner.application.m_bAdVisible = false;
        // Dropping the ad on close means a new load task must run before the next show;
        // InterstitialShowTask treats a null ad as nothing to show.
        owner.application.m_InterstitialAd = null;
    }
}
