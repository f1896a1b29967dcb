/*
 * Holds the process-wide state that the activity and the ad, consent, dialog and game tasks share:
 * configuration, service clients and status codes that other code writes and polls. onCreate
 * registers the instance for getInstance and reads optional debug settings from resources.
 * setActivity must be called before any task that uses getActivity runs. The status fields start
 * at 0; tasks write 1 for success and -1 for failure, while m_iDialogStatus records which button
 * was pressed.
 */
package com.meltatia.lib;

import android.app.Application;
import android.content.res.Resources;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MeltatiaApplication extends Application {
    public static final int ID_DEBUG_NONE = 0;
    public static final int ID_DEBUG_GEOGRAPHY_EEA = 1;

    public static final int ID_ERROR_UNKNOWN = 0;
    public static final int ID_ERROR_SIGNIN_FAILED = 1;
    public static final int ID_ERROR_CONSENTINFO_FAILED = 2;
    /**
     * Indexed by the ID_ERROR_ constants, so those must stay 0, 1 and 2 in this order; each entry
     * is the name of a string resource.
     */
    private static final String[] ERROR_NAME = {
        "error_unknown",
        "error_signin_failed",
        "error_consentinfo_failed",
    };

    /**
     * Null until onCreate has run.
     */
    private static MeltatiaApplication m_Instance = null;

    public static MeltatiaApplication getInstance() {
        return m_Instance;
    }

    public int m_iDebugMode = ID_DEBUG_NONE;
    public String[] m_arDebugDevices = null;

    /**
     * 0 until a dialog button is pressed, then 1 for positive, 2 for neutral and 3 for negative;
     * ShowDialogTask does not reset it.
     */
    public int m_iDialogStatus = 0;

    // Do not place Firebase-related code in the base class initialization method.
    public FirebaseAnalytics m_Analytics = null;

    // Do not place AdMob-related code in the base class initialization method.
    public AdView m_AdView = null;
    public InterstitialAd m_InterstitialAd = null;
    public String m_strAppID = null;
    public String m_strBannerAdID = null;
    public String m_strInterstitialAdID = null;
    public String m_strGravity = "";
    public int m_iAdHeight = 0;
    /**
     * 1 once an interstitial has loaded, -1 after a failed load, and 0 after close.
     */
    public int m_iAdStatus = 0;
    public boolean m_bAdVisible = false;
    public boolean m_bChildDirected = false;

    public String m_strPrivacyUrl = null;
    public String m_strPublisherID = null;
    public boolean m_bConsented = false;
    /**
     * Starts true, so ads are personalized until the consent handlers decide otherwise.
     */
    public boolean m_bPersonalized = true;
    /**
     * 0 while consent is pending, 1 once it is resolved, and -1 on a failure or an unresolved
     * form.
     */
    public int m_iConsentStatus = 0;

    public GoogleSignInClient m_SignInClient = null;
    public AchievementsClient m_AchievementsClient = null;
    public LeaderboardsClient m_LeaderboardsClient = null;
    /**
     * 1 after a submit or unlock call is issued, and -1 when the player is not signed in.
     */
    public int m_iGameStatus = 0;
    public boolean m_bGameVisible = false;

    private MeltatiaActivity m_Activity = null;

    public MeltatiaActivity getActivity() {
        return m_Activity;
    }

    public String getErrorString(int iID) {
        Resources resr = getResources();
        // Looks the string up by resource name at run time; an ID outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException, and a missing resource makes getIdentifier return 0, so
        // getString throws.
        return resr.getString(resr.getIdentifier(ERROR_NAME[iID], "string", getPackageName()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        m_Instance = this;

        // Any exception while reading resources is caught, leaving the defaults for whatever was
        // not yet read.
        try {
            Resources resr = getResources();
            String strPackage = getPackageName();
            int iID;

            iID = resr.getIdentifier("meltatia_debug_mode", "integer", strPackage);
            // getIdentifier returns 0 when the resource is absent, so ID_DEBUG_NONE stays the
            // default.
            if(iID != 0) {
                m_iDebugMode = resr.getInteger(iID);
            }
            // Debug devices are read only in EEA geography debug mode.
            if(m_iDebugMode == ID_DEBUG_GEOGRAPHY_EEA) {
                iID = resr.getIdentifier("meltatia_debug_devices", "array", strPackage);
                if(iID != 0) {
                    String arDebugDevices[] = resr.getStringArray(iID);
                    // An empty array leaves m_arDebugDevices null.
                    if(arDebugDevices.length > 0) {
                        m_arDebugDevices = arDebugDevices;
                    }
                }
            }
        } catch (Exception e) {
        }

        // Do not place AdMob-related code in the base class initialization method.
    }

    /**
     * Tasks dereference getActivity() without a null check, so this must be called first.
     */
    public void setActivity(MeltatiaActivity act) {
        m_Activity = act;
    }
}
