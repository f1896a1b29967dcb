// Stand-in for the video ad SDK's ad view: a plain View for the manager's ad.
package com.socdm.d.adgeneration.video.view;

import android.content.Context;
import android.view.View;

import com.socdm.d.adgeneration.video.ADGPlayerAdManager;
import com.socdm.d.adgeneration.video.vast.VastAd;

public class AdView extends View {
    public AdView(Context context, ADGPlayerAdManager manager, VastAd ad) {
        super(context);
    }
}
