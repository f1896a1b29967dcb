package com.socdm.d.adgeneration.video;

import android.view.ViewGroup;

import com.socdm.d.adgeneration.video.utils.Views;
import com.socdm.d.adgeneration.video.view.AdView;

/**
 * Runnable that attaches a fresh AdView for the manager into the given container, or reports NO_AD
 * when the manager is not ready.
 */
class b_2 implements Runnable {
    private ADGPlayerAdManager c;
    private ADGPlayerAdManager a;
    private ViewGroup b;

    b_2(ADGPlayerAdManager player, ADGPlayerAdManager adManager, ViewGroup container) {
        this.c = player;
        this.a = adManager;
        this.b = container;
    }

    @Override
    public void run() {
        if (this.c.isReady()) {
            // Any previous AdView is detached first so a repeated run never leaves two ad views in
            // a container.
            if (this.c.h != null) {
                Views.removeFromParent(this.c.h);
                this.c.h = null;
            }
            this.c.h = new AdView(this.c.b, a, this.c.t);
            this.c.d = b;
            this.c.d.addView(this.c.h, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ADGPlayerAdManager.access$2600(this.c);

            // Unregistering before registering keeps the lifecycle callbacks registered once even
            // when this runs more than once.
            this.c.c.getApplication().unregisterActivityLifecycleCallbacks(this.c.u);
            this.c.c.getApplication().registerActivityLifecycleCallbacks(this.c.u);
        } else {
            this.c.onFailedToPlayAd(ADGPlayerError.NO_AD);
        }
    }
}
