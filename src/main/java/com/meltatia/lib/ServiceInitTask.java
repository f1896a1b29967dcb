/*
 * Initializes Firebase, AdMob and game services through the activity, then loads the banner and
 * starts a sign-in, in that order; the banner load comes after AdMob is initialized.
 */
package com.meltatia.lib;

final class ServiceInitTask implements Runnable {
    final MeltatiaApplication application;

    ServiceInitTask(MeltatiaApplication application)
    {
        this.application = application;
    }

    public void run() {
        application.getActivity().initFirebase();
        application.getActivity().initAdMob();
        MeltatiaActivity.loadBannerAd();
        application.getActivity().initGame();
        MeltatiaActivity.signin(true);
    }
}
