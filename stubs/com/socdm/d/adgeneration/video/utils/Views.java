// Stand-in for the video ad SDK's view helper.
package com.socdm.d.adgeneration.video.utils;

import android.view.View;
import android.view.ViewGroup;

public final class Views {
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
