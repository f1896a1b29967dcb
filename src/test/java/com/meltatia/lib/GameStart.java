package com.meltatia.lib;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test (the README's start command runs it): Android's part is Robolectric's, which makes
 * the manifest's application and starts its launcher activity; this class plays the game's part.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void play() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.meltatia.lib");
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();

        // The player answers the consent form that the activity shows: non-personalized ads.
        Launch.press(DialogInterface.BUTTON_NEGATIVE);
        MeltatiaActivity.initService();
        MeltatiaActivity.loadInterstitialAd();
        shadowOf(getMainLooper()).idle();

        System.out.println("consent status: " + MeltatiaActivity.getConsentStatus() + ", consented: " + MeltatiaActivity.isConsented());
        System.out.println("banner height: " + MeltatiaActivity.getAdHeight() + " px, interstitial status: " + MeltatiaActivity.getInterstitialAdStatus());
        System.out.println("game status: " + MeltatiaActivity.getGameStatus() + ", signed in: " + MeltatiaActivity.isSignin());
        System.out.println("version: " + MeltatiaActivity.getVersionName() + " on Android " + MeltatiaActivity.getSystemVersionName());
    }
}
