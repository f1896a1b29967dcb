// Stand-in for the Google Mobile Ads SDK's ad size; only the standard banner.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
