/*
 * Robolectric tests of the general dialog, the URL share sheet, the privacy link and the version
 * name, which MeltatiaActivity exposes as static calls. Launch starts the activity with its
 * services. Robolectric's shadows then capture the dialogs and started intents, so the tests can
 * check their buttons, extras, flags and targets.
 */
package com.meltatia.lib;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogShareTest {
    @Test
    public void eachDialogButtonGivesItsStatusAndEmptyLabelsAreLeftOut() {
        Launch.withServices(BUTTON_POSITIVE);
        int[] buttons = { BUTTON_POSITIVE, BUTTON_NEUTRAL, BUTTON_NEGATIVE };
        // The buttons are ordered so that status equals i + 1: positive gives 1, neutral 2 and
        // negative 3, and each new dialog resets the status to 0.
        for (int i = 0; i < buttons.length; i++) {
            MeltatiaActivity.showDialog("Quit", "Quit the game?", "Yes", "Later", "No");
            assertEquals(0, MeltatiaActivity.getDialogStatus());
            Launch.press(buttons[i]);
            assertEquals(i + 1, MeltatiaActivity.getDialogStatus());
        }

        // An empty label and a null label both leave their button GONE.
        MeltatiaActivity.showDialog("Notice", "Saved.", "OK", "", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, dialog.getButton(BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEUTRAL).getVisibility());
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
    }

    /**
     * Builds a package-manager entry for a share activity named after its package;
     * nonLocalizedLabel gives it a label without a resource lookup.
     */
    private static ResolveInfo shareTarget(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Share";
        info.nonLocalizedLabel = label;
        return info;
    }

    @Test
    public void shareUrlSharesTitleAndUrlAndFacebookGetsTheUrlAlone() {
        MeltatiaActivity activity = Launch.withServices(BUTTON_POSITIVE);
        // With no share targets registered, the chooser wraps one ACTION_SEND intent whose text
        // joins title and url with a space.
        MeltatiaActivity.shareUrl("title", "url");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("title url", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("title", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // Once two ACTION_SEND text/plain handlers are registered, shareUrl builds one explicit
        // intent per handler: one goes in EXTRA_INTENT and the rest in EXTRA_INITIAL_INTENTS, two
        // in total.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"),
                List.of(shareTarget("com.facebook.katana", "Facebook"), shareTarget("com.example.notes", "Notes")));
        MeltatiaActivity.shareUrl("title", "url");
        chooser = shadowOf(activity).getNextStartedActivity();
        List<Intent> targets = new ArrayList<>();
        targets.add(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        for (Parcelable initial : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) targets.add((Intent) initial);
        assertEquals(2, targets.size());
        for (Intent target : targets) {
            // Only the com.facebook.katana target gets the bare url; the other one gets title and
            // url.
            boolean facebook = target.getComponent().getPackageName().equals("com.facebook.katana");
            assertEquals(facebook ? "url" : "title url", target.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void thePrivacyUrlOpensInANewTaskAndTheVersionIsTheManifests() {
        Launch.withServices(BUTTON_POSITIVE);
        MeltatiaActivity.launchPrivacyUrl();
        // Read from the application's shadow because the intent is started from the application
        // context, which is also why FLAG_ACTIVITY_NEW_TASK has to be set.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/privacy", view.getDataString());
        assertNotEquals(0, view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // The versionName of the package as the manifest declares it.
        assertEquals("1.0.0", MeltatiaActivity.getVersionName());
    }
}
