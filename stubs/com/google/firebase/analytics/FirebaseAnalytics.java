// Stand-in for Firebase Analytics: one per application, keeping whether collection is enabled.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context context;
    public boolean collectionEnabled = true;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new FirebaseAnalytics(application);
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // The setting is kept in memory only, unlike Firebase, which keeps it across app launches.
        collectionEnabled = enabled;
    }
}
