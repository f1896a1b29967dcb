// Stand-in for the Google Mobile Ads SDK's entry point: keeps the app id it is handed.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }
}
