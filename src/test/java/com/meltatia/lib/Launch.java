package com.meltatia.lib;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the game's activity as Android does and plays the player's part in its dialogs. */
final class Launch {
    /** The manifest's meta-data as the package manager hands it to the app; a test may change it before a start. */
    static Bundle settings() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.meltatia.lib").applicationInfo.metaData;
    }

    static MeltatiaActivity start() {
        return Robolectric.buildActivity(MeltatiaActivity.class).setup().get();
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Starts the activity, answers the consent form with a button and starts the services. */
    static MeltatiaActivity withServices(int consentButton) {
        MeltatiaActivity activity = start();
        press(consentButton);
        MeltatiaActivity.initService();
        shadowOf(getMainLooper()).idle();
        return activity;
    }
}
