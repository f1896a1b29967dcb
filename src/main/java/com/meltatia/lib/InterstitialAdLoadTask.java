/*
 * Creates a fresh interstitial ad for the activity, attaches a listener that reports its progress
 * through m_iAdStatus, and starts loading it. The request uses the same child-directed and
 * personalization rules as the banner. The ad is stored on the application so InterstitialShowTask
 * can show it later. If any step throws, the status becomes -1 and the stored ad is cleared, which
 * matches what a failed load reports.
 */
package com.meltatia.lib;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class InterstitialAdLoadTask implements Runnable {
    final MeltatiaApplication application;

    InterstitialAdLoadTask(MeltatiaApplication application)
    {
        this.application = application;
    }

    public void run() {
        try {
            // Each run replaces any earlier interstitial object on the application with a new one.
            application.m_InterstitialAd = new InterstitialAd(application.getActivity());
            // The unit ID is read from the application when the task runs.
            application.m_InterstitialAd.setAdUnitId(application.m_strInterstitialAdID);

            application.m_InterstitialAd.setAdListener(new InterstitialAdListener(this));

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.tagForChildDirectedTreatment(application.m_bChildDirected);
            if(!application.m_bPersonalized) {
                Bundle bundle = new Bundle();
                // As with the banner, "npa" set to "1" asks for non-personalized ads.
                bundle.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            }
            application.m_InterstitialAd.loadAd(builder.build());
        } catch(Exception ex) {
            application.m_iAdStatus = -1;
            application.m_InterstitialAd = null;
        }
    }
}
