// Stand-in for the Consent SDK's consent information, with no consent server: the chosen status is kept
// in SharedPreferences, and the location is unknown (so treated as in the EEA) unless a debug geography
// says otherwise.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ConsentInformation {
    private static final String KEY_STATUS = "consent_status";
    private static ConsentInformation instance;

    private final Context context;
    public final List<String> testDevices = new ArrayList<>();
    public DebugGeography debugGeography;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    /** One per application. */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new ConsentInformation(application);
        return instance;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** Forgets the chosen status. */
    public void reset() {
        preferences().edit().remove(KEY_STATUS).apply();
    }

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }

    public void setDebugGeography(DebugGeography debugGeography) {
        this.debugGeography = debugGeography;
    }

    void setConsentStatus(ConsentStatus status) {
        preferences().edit().putString(KEY_STATUS, status.name()).apply();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        for (String publisherId : publisherIds) {
            if (publisherId == null || publisherId.isEmpty()) {
                listener.onFailedToUpdateConsentInfo("Invalid publisher id.");
                return;
            }
        }
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(preferences().getString(KEY_STATUS, ConsentStatus.UNKNOWN.name())));
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return debugGeography != DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
    }
}
