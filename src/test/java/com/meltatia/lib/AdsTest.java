/*
 * Robolectric tests of the ad side of MeltatiaActivity and MeltatiaApplication. Each test launches
 * the activity and answers its consent form, positive for personalized ads and negative for
 * non-personalized. It then checks the analytics flag, the banner's layout, visibility and
 * request, the interstitial status codes or the banner's lifecycle. The tests read the application
 * singleton's fields directly, so they depend on initService having filled them.
 */
package com.meltatia.lib;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void initServiceSetsUpAnalyticsTheBannerAndSignIn() {
        // The negative answer chooses non-personalized ads, so analytics collection stays off and
        // the request carries the npa extra set to "1".
        MeltatiaActivity activity = Launch.withServices(BUTTON_NEGATIVE);
        MeltatiaApplication application = MeltatiaApplication.getInstance();

        assertFalse(application.m_Analytics.collectionEnabled);
        assertEquals("ca-app-pub-0000000000000000~0000000000", MobileAds.appId);
        assertEquals("ca-app-pub-0000000000000000/1111111111", application.m_AdView.adUnitId);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) activity.m_LayoutAdView.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, activity.m_LayoutAdView.getVisibility());
        AdRequest request = application.m_AdView.request;
        assertFalse(request.childDirected);
        assertEquals("1", request.networkExtras.get(AdMobAdapter.class).getString("npa"));
        assertNotNull(application.m_SignInClient);
        // -1 here because the services are up but nobody has signed in.
        assertEquals(-1, MeltatiaActivity.getGameStatus());
    }

    @Test
    public void theBannerHidesShowsAndAsksAgainAfterAFailedLoad() {
        MeltatiaActivity activity = Launch.start();
        Launch.press(BUTTON_POSITIVE);
        // Without the gravity setting, the second initAdMob falls back to top-centre, and the
        // banner stays GONE until a load is asked for.
        Launch.settings().remove("admob_layout_gravity");
        activity.initAdMob();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) activity.m_LayoutAdView.getLayoutParams()).gravity);
        assertEquals(View.GONE, activity.m_LayoutAdView.getVisibility());
        MeltatiaActivity.loadBannerAd();
        assertEquals(View.VISIBLE, activity.m_LayoutAdView.getVisibility());

        MeltatiaActivity.setAdVisible(false);
        assertEquals(View.GONE, activity.m_LayoutAdView.getVisibility());
        MeltatiaActivity.setAdVisible(true);
        assertEquals(View.VISIBLE, activity.m_LayoutAdView.getVisibility());

        AdView banner = MeltatiaApplication.getInstance().m_AdView;
        AdRequest failed = banner.request;
        // A failed load makes the listener send a new AdRequest, seen as a different object in the
        // banner's request field.
        new BannerAdListener(activity).onAdFailedToLoad(3);
        assertNotSame(failed, banner.request);
    }

    @Test
    public void theInterstitialLoadsShowsAndCloses() {
        Launch.withServices(BUTTON_POSITIVE);
        MeltatiaActivity.loadInterstitialAd();
        // Loading completes through the main looper: status reads 0 until the queued callbacks
        // run, then 1 once the ad is loaded.
        assertEquals(0, MeltatiaActivity.getInterstitialAdStatus());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, MeltatiaActivity.getInterstitialAdStatus());

        MeltatiaActivity.showInterstitialAd();
        assertTrue(MeltatiaActivity.isInterstitialAdVisible());
        // The interstitial shows as an alert dialog here; dismissing it and idling resets status
        // to 0 and clears the visible flag.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, MeltatiaActivity.getInterstitialAdStatus());
        assertFalse(MeltatiaActivity.isInterstitialAdVisible());

        // Without an interstitial unit id, a fresh launch gets -1 straight from
        // loadInterstitialAd.
        Launch.settings().remove("admob_interstitial_id");
        Launch.withServices(BUTTON_POSITIVE);
        MeltatiaActivity.loadInterstitialAd();
        assertEquals(-1, MeltatiaActivity.getInterstitialAdStatus());
    }

    @Test
    public void resetServiceAppliesAConsentChange() {
        Launch.withServices(BUTTON_NEGATIVE);
        MeltatiaApplication application = MeltatiaApplication.getInstance();
        MeltatiaActivity.showConsentDialog();
        // The form reopened by showConsentDialog is answered positive, switching to personalized;
        // resetService must apply that, turning analytics on and dropping the AdMob extras.
        Launch.press(BUTTON_POSITIVE);
        MeltatiaActivity.resetService();

        assertTrue(application.m_Analytics.collectionEnabled);
        assertNull(application.m_AdView.request.networkExtras.get(AdMobAdapter.class));
    }

    @Test
    public void theBannerFollowsTheLifecycleAndTerminateProcessReleasesIt() {
        // Built here rather than through Launch so the controller is kept for pause and resume.
        ActivityController<MeltatiaActivity> controller = Robolectric.buildActivity(MeltatiaActivity.class).setup();
        Launch.press(BUTTON_POSITIVE);
        // No looper idle follows, because the banner already exists once initService returns.
        MeltatiaActivity.initService();
        AdView banner = MeltatiaApplication.getInstance().m_AdView;
        controller.pause();
        assertTrue(banner.paused);
        controller.resume();
        assertFalse(banner.paused);

        // Destroys the banner, drops the application's reference and clears the keep-screen-on
        // flag that StartTest shows is set at launch.
        MeltatiaActivity.terminateProcess();
        assertTrue(banner.destroyed);
        assertNull(MeltatiaApplication.getInstance().m_AdView);
        assertEquals(0, controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
