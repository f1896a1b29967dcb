/*
 * Checks the state right after a Robolectric launch: the application singleton holds the new
 * activity, the window keeps the screen on, and the consent form is showing with status 0.
 */
package com.meltatia.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theAppStartsWithTheConsentFormShowing() {
        MeltatiaActivity activity = Launch.start();

        assertEquals(activity, MeltatiaApplication.getInstance().getActivity());
        // A non-zero result means FLAG_KEEP_SCREEN_ON is among the window's flags.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals(0, MeltatiaActivity.getConsentStatus());
    }
}
