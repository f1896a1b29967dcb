// Stand-in for the video ad SDK's unit helper: dips to pixels by the screen density.
package com.socdm.d.adgeneration.video.utils;

import android.content.Context;

public final class Dips {
    public static float dipsToFloatPixels(float dips, Context context) {
        return dips * context.getResources().getDisplayMetrics().density;
    }
}
