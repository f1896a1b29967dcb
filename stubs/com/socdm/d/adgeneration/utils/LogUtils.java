// Stand-in for the video ad SDK's log helper: writes to android.util.Log.
package com.socdm.d.adgeneration.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "ADG";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
