/*
 * Shows the stored interstitial only if it exists and has finished loading. Otherwise, or if
 * showing throws, it clears m_bAdVisible and drops the ad so that pollers see that nothing is on
 * screen.
 */
package com.meltatia.lib;

final class InterstitialShowTask implements Runnable {
    final MeltatiaApplication application;

    InterstitialShowTask(MeltatiaApplication application)
    {
        this.application = application;
    }

    public void run() {
        try {
            if ((application.m_InterstitialAd != null) && application.m_InterstitialAd.isLoaded()) {
                // After a successful show, InterstitialAdListener.onAdClosed resets the flags and
                // the ad.
                application.m_InterstitialAd.show();
            } else {
                application.m_bAdVisible = false;
                application.m_InterstitialAd = null;
            }
        } catch(Exception ex) {
            application.m_bAdVisible = false;
            application.m_InterstitialAd = null;
        }
    }
}
