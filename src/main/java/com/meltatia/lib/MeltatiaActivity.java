/*
 * Bridges the game engine to Android services. Static entry points either read status fields on
 * the shared MeltatiaApplication singleton or post task objects to the UI thread, and tasks,
 * listeners and the handlers here write results back into those fields for callers to poll. Status
 * integers follow one pattern: the caller sets 0 before work is posted, and outcomes set 1 or -1
 * afterwards. onCreate registers this activity with the application, reads the privacy URL from
 * manifest metadata and starts the consent flow. initAdMob, initFirebase and initGame set up the
 * ad, analytics and sign-in clients, and onActivityResult routes results from sign-in and from the
 * achievement and leaderboard screens.
 */
package com.meltatia.lib;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.URL;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MeltatiaActivity extends Cocos2dxActivity
{
	/**
	 * Request codes let onActivityResult tell results apart; any code other than the achievement
	 * and leaderboard ones is treated as a sign-in result.
	 */
	private static final int RC_SIGNIN = 10000;
	static final int RC_ACHIEVEMENT = 10001;
	static final int RC_LEADERBOARD = 10002;
	
	ConsentForm m_ConsentForm = null;
	/**
	 * Wrapper built by initAdMob that holds the banner and is layered over the content view.
	 */
	FrameLayout m_LayoutAdView = null;

	/**
	 * These getters only read fields of the application singleton, so callers poll them after
	 * posting work through the static methods below.
	 */
	public static int getAdHeight()
	{
		return MeltatiaApplication.getInstance().m_iAdHeight;
	}

	public static int getConsentStatus()
	{
		return MeltatiaApplication.getInstance().m_iConsentStatus;
	}

	public static int getDialogStatus()
	{
		return MeltatiaApplication.getInstance().m_iDialogStatus;
	}

	public static int getGameStatus()
	{
		return MeltatiaApplication.getInstance().m_iGameStatus;
	}

	public static int getInterstitialAdStatus()
	{
		return MeltatiaApplication.getInstance().m_iAdStatus;
	}

	public static String getSystemVersionName()
	{
		return Build.VERSION.RELEASE;
	}
	
	/**
	 * Falls back to the empty string when the package lookup throws.
	 */
	public static String getVersionName()
	{
		String strResult = "";

		try
		{
			Application application = MeltatiaApplication.getInstance();
			strResult = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{ }

		return strResult;
	}

	public static void incrementAchievement(String strID, int iPoint)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();

		// Clears game status to 0 before posting, so a poll right after this call does not see the
		// outcome of an earlier request.
		application.m_iGameStatus = 0;
		application.getActivity().runOnUiThread(new UnlockAchievementStepsRunnable(application, strID, iPoint));
	}

	final void initAdMob()
	{
		// Reads ad unit IDs, the child-directed flag and the banner gravity from manifest
		// metadata. A missing key leaves its string field null, and if the lookup itself throws,
		// every field keeps its prior value. The SDK is initialised only when an app ID is
		// present, and the banner view is built only when a banner ID is present.
		MeltatiaApplication application = MeltatiaApplication.getInstance();

		try
		{
			ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

			application.m_strAppID = app.metaData.getString("admob_app_id");
			application.m_strBannerAdID = app.metaData.getString("admob_banner_id");
			application.m_strInterstitialAdID = app.metaData.getString("admob_interstitial_id");
			application.m_bChildDirected = app.metaData.getBoolean("admob_child_directed");
			application.m_strGravity = app.metaData.getString("admob_layout_gravity");
		}
		catch (Exception e)
		{ }

		if (application.m_strAppID != null) MobileAds.initialize(this.getApplicationContext(), application.m_strAppID);

		if (application.m_strBannerAdID != null)
		{
			application.m_AdView = new AdView(application.getActivity());
			application.m_AdView.setAdUnitId(application.m_strBannerAdID);
			application.m_AdView.setAdSize(AdSize.BANNER);
			// Banner height in pixels for this activity's screen density; getAdHeight exposes it.
			application.m_iAdHeight = AdSize.BANNER.getHeightInPixels(application.getActivity());
			application.m_AdView.setBackgroundColor(Color.TRANSPARENT);
			application.m_AdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			application.m_AdView.setAdListener(new BannerAdListener(this));

			// Any gravity value other than "bottom", or none, places the banner at the top.
			int iGravity = "bottom".equals(application.m_strGravity) ? Gravity.BOTTOM : Gravity.TOP;

			// The same params are set on the wrapper and passed to addContentView: full width,
			// height wrapping the banner, centred horizontally at the chosen edge.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL | iGravity;

			m_LayoutAdView = new FrameLayout(application.getActivity());
			m_LayoutAdView.setLayoutParams(layoutParams);
			m_LayoutAdView.addView(application.m_AdView);
			// The wrapper starts GONE, so it takes no space until its visibility is changed.
			m_LayoutAdView.setVisibility(View.GONE);

			addContentView(m_LayoutAdView, layoutParams);
		}
	}

	final void initFirebase()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();

		application.m_Analytics = FirebaseAnalytics.getInstance(application.getActivity());
		// Analytics collection follows the personalised-ads choice; resetService applies it again
		// later.
		application.m_Analytics.setAnalyticsCollectionEnabled(application.m_bPersonalized);
	}

	final void initGame()
	{
		// Builds a sign-in client for the default games scope. If this throws, game status becomes
		// -1 and m_SignInClient is left unset, so a later signin call lands in its own catch and
		// sets -1 again.
		MeltatiaApplication application = MeltatiaApplication.getInstance();

		try
		{
			GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
			application.m_SignInClient = GoogleSignIn.getClient(application.getActivity(), options);
		}
		catch (Exception e)
		{ application.m_iGameStatus = -1; }
	}

	public static void initService()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Safe to call from any thread because the work is posted to the UI thread.
		application.getActivity().runOnUiThread(new ServiceInitTask(application));
	}

	public static boolean isConsented()
	{
		return MeltatiaApplication.getInstance().m_bConsented;
	}

	public static boolean isGameVisible()
	{
		return MeltatiaApplication.getInstance().m_bGameVisible;
	}

	public static boolean isInterstitialAdVisible()
	{
		return MeltatiaApplication.getInstance().m_bAdVisible;
	}

	/**
	 * Signed in means a last-signed-in account is cached locally. Any exception counts as not
	 * signed in.
	 */
	public static boolean isSignin()
	{
		boolean bResult = false;

		try
		{
			MeltatiaApplication application = MeltatiaApplication.getInstance();
			GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(application.getActivity());

			if (account != null) bResult = true;
		}
		catch (Exception e)
		{ }

		return bResult;
	}

	public static void launchPrivacyUrl()
	{
		// Does nothing without a privacy URL, and any failure to start a viewer is swallowed.
		try
		{
			MeltatiaApplication application = MeltatiaApplication.getInstance();

			if (application.m_strPrivacyUrl != null)
			{
				// The activity is started from the application context rather than from an
				// activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
				int iFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
			    Intent intent = new Intent(Intent.ACTION_VIEW);

			    intent.setData(Uri.parse(application.m_strPrivacyUrl));
			    intent.setFlags(iFlags);

			    application.getApplicationContext().startActivity(intent);
			}
		}
		catch (Exception e)
		{ }
	}

	public static void loadBannerAd()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();

		// Does nothing unless initAdMob built the banner view.
		if (application.m_AdView != null) application.getActivity().runOnUiThread(new BannerAdLoadTask(application));
	}

	public static void loadInterstitialAd()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Status is 0 while the posted load runs. When no interstitial ID was configured, status
		// goes straight to -1 and any previous ad is dropped.
		application.m_iAdStatus = 0;

		if (application.m_strInterstitialAdID != null)
		{
			application.getActivity().runOnUiThread(new InterstitialAdLoadTask(application));
		}
		else
		{
			application.m_iAdStatus = -1;
			application.m_InterstitialAd = null;
		}
	}

	final ConsentForm makeConsentForm()
	{
		// Returns null when the privacy URL is null or malformed, because new URL throws on both,
		// or when building the form fails.
		ConsentForm form = null;

		try
		{
			MeltatiaApplication application = MeltatiaApplication.getInstance();

			URL url = new URL(application.m_strPrivacyUrl);
			ConsentForm.Builder builder = new ConsentForm.Builder(application.getActivity(), url);
			ConsentFormHandler listener = new ConsentFormHandler(this, application);

			// Both ad options are offered, and ConsentFormHandler receives the user's choice.
			builder = builder.withPersonalizedAdsOption();
			builder = builder.withNonPersonalizedAdsOption();
			builder = builder.withListener(listener);

			form = builder.build();
		}
		catch (Exception e)
		{ }

		return form;
	}

	/**
	 * Sign-in failure drops both game clients and sets -1. This differs from onSignOut, which
	 * leaves status at 0.
	 */
	final void onSignInFailed()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		application.m_AchievementsClient = null;
		application.m_LeaderboardsClient = null;
		application.m_iGameStatus = -1;
	}

	final void onSignInSucceeded(GoogleSignInAccount account)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Both clients are bound to the account that just signed in; AchievementsShowTask checks
		// isSignin before using m_AchievementsClient.
		application.m_AchievementsClient = Games.getAchievementsClient(application.getActivity(), account);
		application.m_LeaderboardsClient = Games.getLeaderboardsClient(application.getActivity(), account);
		application.m_iGameStatus = 1;
	}

	final void onSignOut()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		application.m_AchievementsClient = null;
		application.m_LeaderboardsClient = null;
		application.m_iGameStatus = 0;
	}

	public static void onTerminateProcess()
	{
		// Destroys and drops the banner so later calls that test m_AdView skip it, then clears the
		// keep-screen-on flag that onCreate set. Runs from onDestroy as well.
		MeltatiaApplication application = MeltatiaApplication.getInstance();

		if (application.m_AdView != null)
		{
			application.m_AdView.destroy();
			application.m_AdView = null;
		}

		if (application.getActivity() != null) application.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	public static void resetService()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();

		// Analytics is skipped if initFirebase has not run; the banner reload still happens.
		if (application.m_Analytics != null)
		{
			application.m_Analytics.setAnalyticsCollectionEnabled(application.m_bPersonalized);
		}

		loadBannerAd();
	}

	public static void setAdVisible(boolean bVisible)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();

		// Ignored when there is no banner view.
		if (application.m_AdView != null)
		{
			application.getActivity().runOnUiThread(new SetAdVisibleTask(application, bVisible));
		}
	}

	public static void shareUrl(String strTitle, String strUrl)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		application.getActivity().runOnUiThread(new ShareUrlTask(strTitle, strUrl, application));
	}
	
	public static void showAchievement()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// The visible flag is set before posting. It is cleared by the task when not signed in or
		// on an exception, and in onActivityResult when the screen returns.
		application.m_bGameVisible = true;
		application.getActivity().runOnUiThread(new AchievementsShowTask(application));
	}
	
	public static void showConsentDialog()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Clears the stored consent state before rerunning the consent flow, so the update request
		// starts over instead of reusing an earlier answer.
		ConsentInformation.getInstance(application.getActivity()).reset();
		application.getActivity().showConsentForm();
	}

	private void showConsentForm()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Consent status is 0 while the update request is pending.
		application.m_iConsentStatus = 0;

		try
		{
			ConsentInformation information = ConsentInformation.getInstance(application.getActivity());

			// In EEA debug mode, the listed test devices and the EEA debug geography are applied
			// before the request is made.
			if (application.m_iDebugMode == MeltatiaApplication.ID_DEBUG_GEOGRAPHY_EEA)
			{
				if (application.m_arDebugDevices != null)
				{
					for (int i = 0; i < application.m_arDebugDevices.length; i++)
					{ information.addTestDevice(application.m_arDebugDevices[i]); }
				}

				information.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
			}

			// Missing metadata or a lookup failure falls into the catch and shows the consent
			// error dialog instead of making a request.
			ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

			application.m_strPublisherID = app.metaData.getString("admob_publisher_id");

			information.requestConsentInfoUpdate(new String[] { application.m_strPublisherID }, new ConsentInfoUpdateHandler(this, information, application));
		}
		catch (Exception e)
		{ showErrorDialog(MeltatiaApplication.ID_ERROR_CONSENTINFO_FAILED); }
	}

	public static void showDialog(String strTitle, String strMessage, String strYes, String strNo, String strCancel)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Dialog status is reset to 0 before posting, so a poll right after this call never sees a
		// previous dialog's result.
		application.m_iDialogStatus = 0;

		application.getActivity().runOnUiThread
		(new ShowDialogTask(application, strTitle, strMessage, strYes, strNo, strCancel));
	}

	/**
	 * The dialog cannot be dismissed by back or outside touch; only OK closes it, and OK does
	 * something only for ID_ERROR_CONSENTINFO_FAILED.
	 */
	final void showErrorDialog(int iError)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		ErrorDialogOkListener listener = null;

		if (iError == MeltatiaApplication.ID_ERROR_CONSENTINFO_FAILED) listener = new ErrorDialogOkListener(this, application);

		AlertDialog.Builder builder = new AlertDialog.Builder(application.getActivity());
		builder.setNeutralButton(android.R.string.ok, listener);
		builder.setMessage(application.getErrorString(iError));
		builder.setCancelable(false);

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showInterstitialAd()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Set before posting, so isInterstitialAdVisible reports true at once, before the ad is on
		// screen.
		application.m_bAdVisible = true;
		application.getActivity().runOnUiThread(new InterstitialShowTask(application));
	}
	
	public static void showLeaderboard()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		application.m_bGameVisible = true;
		application.getActivity().runOnUiThread(new LeaderboardShowTask(application));
	}
	
	public static void signin(boolean bSilent)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Silent mode reuses an earlier sign-in in the background, and SilentSignInListener
		// handles the result. Otherwise the interactive sign-in screen is started, and its result
		// comes back through onActivityResult. A missing client or any other exception sets status
		// -1.
		application.m_iGameStatus = 0;

		try
		{
			if (bSilent)
			{
				application.m_SignInClient.silentSignIn().addOnCompleteListener(application.getActivity(), new SilentSignInListener(application));
			}
			else
			{
				application.getActivity().startActivityForResult(application.m_SignInClient.getSignInIntent(), RC_SIGNIN);
			}
		}
		catch (Exception e)
		{ application.m_iGameStatus = -1; }
	}

	public static void signout()
	{
		// Returns early when no account is cached, leaving game status unchanged; otherwise
		// SignOutListener handles completion.
		if (!isSignin()) return;

		MeltatiaApplication application = MeltatiaApplication.getInstance();
		application.m_SignInClient.signOut().addOnCompleteListener(application.getActivity(), new SignOutListener(application));
	}

	public static void submitScore(String strID, long lScore)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Follows the same pattern as unlockAchievement: status 0, then the posted task.
		application.m_iGameStatus = 0;

		application.getActivity().runOnUiThread(new SubmitScoreTask(application, strID, lScore));
	}
	
	public static void terminateProcess()
	{
		// Blocks the calling thread until the latch handed to TerminateLatchTask reaches zero.
		// runOnUiThread runs the task at once when already on the UI thread and queues it
		// otherwise. An interrupt ends the wait early without restoring the interrupt flag.
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		if (application.getActivity() == null) return;

		CountDownLatch latch = new CountDownLatch(1);
		application.getActivity().runOnUiThread(new TerminateLatchTask(latch));

		try
		{ latch.await(); }
		catch (InterruptedException e)
		{ }
	}

	public static void unlockAchievement(String strID)
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		application.m_iGameStatus = 0;
		application.getActivity().runOnUiThread(new UnlockAchievementTask(application, strID));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);

		MeltatiaApplication application = MeltatiaApplication.getInstance();

		// Achievement and leaderboard results only clear the visible flag, plus a sign-out when
		// reconnect is required. Every other request code is parsed as a sign-in result, and a
		// failed parse marks sign-in failed and shows the sign-in error dialog.
		if (requestCode == RC_ACHIEVEMENT || requestCode == RC_LEADERBOARD)
		{
			// A reconnect-required result means the game services session has ended, so the
			// local state is signed out.
			if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED)
			{ application.getActivity().onSignOut(); }

			application.m_bGameVisible = false;
		}
		else try
		{
			GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException.class);
			application.getActivity().onSignInSucceeded(account);
		}
		catch (ApiException e)
		{
			application.getActivity().onSignInFailed();
			showErrorDialog(MeltatiaApplication.ID_ERROR_SIGNIN_FAILED);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setEnableVirtualButton(true);
		super.onCreate(savedInstanceState);
		
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Must come first, because everything below, including showConsentForm, reaches this
		// activity through application.getActivity().
		application.setActivity(this);

		try
		{
			ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

			application.m_strPrivacyUrl = app.metaData.getString("meltatia_privacy_url");
		}
		catch (Exception e)
		{ }

		// Runs on every creation, so the consent check repeats each time the activity is
		// recreated.
		showConsentForm();

		// Computed here as well as in initAdMob, so getAdHeight returns the banner height even
		// when no banner ID is configured.
		application.m_iAdHeight = AdSize.BANNER.getHeightInPixels(application.getActivity());
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
	protected void onDestroy()
	{
		onTerminateProcess();
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		MeltatiaApplication application = MeltatiaApplication.getInstance();
		// Pause and resume are forwarded to the banner so that it tracks the activity's lifecycle.
		if (application.m_AdView != null) application.m_AdView.pause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		MeltatiaApplication application = MeltatiaApplication.getInstance();
		if (application.m_AdView != null) application.m_AdView.resume();
	}
}
