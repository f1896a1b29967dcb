/*
 * Robolectric tests of the consent flow. They cover the form shown at launch, what each answer
 * stores, a later launch that reuses the stored choice without asking, the path outside the EEA,
 * and the error dialog shown when a setting is missing. Status reads 0 while a form or error is
 * showing, 1 after an answer, and -1 when the user leaves without one.
 */
package com.meltatia.lib;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * The last dialog shown since the last ShadowAlertDialog.reset, or null if there was none.
     */
    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theChoiceIsAskedOnceKeptAndAskedAgainOnRequest() {
        Launch.start();
        assertEquals(View.VISIBLE, latest().getButton(BUTTON_POSITIVE).getVisibility());
        assertEquals(View.VISIBLE, latest().getButton(BUTTON_NEGATIVE).getVisibility());
        Launch.press(BUTTON_NEGATIVE);

        assertEquals(1, MeltatiaActivity.getConsentStatus());
        assertTrue(MeltatiaActivity.isConsented());
        MeltatiaApplication application = MeltatiaApplication.getInstance();
        assertFalse(application.m_bPersonalized);

        // Set to true so that reading false after the second launch proves the stored choice was
        // reloaded.
        application.m_bPersonalized = true;
        // Clears the record of dialogs, so a null from latest() means the second launch showed no
        // form.
        ShadowAlertDialog.reset();
        Launch.start();
        assertNull(latest());
        assertFalse(application.m_bPersonalized);
        assertEquals(1, MeltatiaActivity.getConsentStatus());

        MeltatiaActivity.showConsentDialog();
        assertTrue(latest().isShowing());
        assertEquals(0, MeltatiaActivity.getConsentStatus());
    }

    @Test
    public void outsideTheEeaNoFormIsShownAndAdsArePersonalized() {
        // The debug geography makes the consent SDK treat the device as outside the EEA.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
        Launch.start();

        assertNull(latest());
        assertEquals(1, MeltatiaActivity.getConsentStatus());
        assertFalse(MeltatiaActivity.isConsented());
        assertTrue(MeltatiaApplication.getInstance().m_bPersonalized);
    }

    @Test
    public void aFailedUpdateOrAMissingFormShowsTheErrorAndItsOkGivesMinusOne() {
        // Each setting is removed on its own and put back at the end of its pass, so the second
        // pass lacks only its own setting.
        for (String setting : new String[] { "admob_publisher_id", "meltatia_privacy_url" }) {
            Bundle metaData = Launch.settings();
            String value = metaData.getString(setting);
            metaData.remove(setting);
            Launch.start();

            assertEquals(setting, "Could not get the consent information. Please check your connection.",
                    shadowOf(latest()).getMessage().toString());
            assertEquals(0, MeltatiaActivity.getConsentStatus());
            Launch.press(BUTTON_NEUTRAL);
            assertEquals(setting, -1, MeltatiaActivity.getConsentStatus());
            metaData.putString(setting, value);
        }
    }

    @Test
    public void closingTheFormWithNoChoiceGivesMinusOne() {
        Launch.start();
        // Cancelled, as with Back, instead of pressed; the looper idle delivers the cancel
        // callback before the status is read.
        latest().cancel();
        shadowOf(getMainLooper()).idle();

        assertEquals(-1, MeltatiaActivity.getConsentStatus());
    }
}
