/*
 * Builds an AdMob request from the application's child-directed and personalization flags, loads
 * it into the shared banner view, and makes the activity's banner layout visible.
 */
package com.meltatia.lib;

import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

final class BannerAdLoadTask implements Runnable {
    final MeltatiaApplication application;

    BannerAdLoadTask(MeltatiaApplication application)
    {
        this.application = application;
    }

    public void run() {
        AdRequest.Builder builder = new AdRequest.Builder();

        builder.tagForChildDirectedTreatment(application.m_bChildDirected);
        // m_bPersonalized defaults to true, so this branch runs only after the consent handlers
        // have set it to false.
        if(!application.m_bPersonalized) {
            Bundle bundle = new Bundle();
            // The "npa" extra set to "1" asks AdMob for non-personalized ads.
            bundle.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }

        application.m_AdView.loadAd(builder.build());
        application.getActivity().m_LayoutAdView.setVisibility(View.VISIBLE);
    }

}
