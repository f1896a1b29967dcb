/*
 * Shows or hides the activity's banner layout. GONE is used instead of INVISIBLE, so a hidden
 * banner also gives up its layout space.
 */
package com.meltatia.lib;

import android.view.View;

final class SetAdVisibleTask implements Runnable {
    final MeltatiaApplication application;
    final boolean visible;

    SetAdVisibleTask(MeltatiaApplication application, boolean visible)
    {
        this.application = application;
        this.visible = visible;
    }

    public void run() {
        application.getActivity().m_LayoutAdView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
