/*
 * Robolectric tests of the game-services calls on MeltatiaActivity: sign-in, silent sign-in and
 * sign-out, the achievement and score calls, and the achievements and leaderboards screens. The
 * sign-in screen is answered by feeding a result back to the shadow activity. The screens' intents
 * expose what the clients recorded. In these tests getGameStatus reads 1 after a success, 0 after
 * sign-out or a reconnect result, and -1 after a failed sign-in or a call made while signed out.
 */
package com.meltatia.lib;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesActivityResultCodes;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
    /** Signs in through the sign-in screen, whose result names the account (or none). */
    private static void signIn(ShadowActivity activity, String account) {
        // Request code 10000 marks the sign-in screen; the result's account-name extra decides the
        // outcome, and a null name makes sign-in fail.
        MeltatiaActivity.signin(false);
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertEquals(10000, started.requestCode);
        activity.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account));
        // Lets the sign-in task's completion listener run before the status is read.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void signInSilentSignInAndSignOut() {
        ShadowActivity activity = shadowOf(Launch.withServices(BUTTON_POSITIVE));
        signIn(activity, "player@example.com");
        assertEquals(1, MeltatiaActivity.getGameStatus());
        assertTrue(MeltatiaActivity.isSignin());

        // Signing in with no account fails even right after a success, shows the error dialog and
        // sets -1.
        signIn(activity, null);
        assertEquals("Sign-in failed. Please try again later.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(-1, MeltatiaActivity.getGameStatus());

        // Silent sign-in starts no screen and completes on the looper idle, succeeding here
        // despite the failed attempt just before.
        MeltatiaActivity.signin(true);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, MeltatiaActivity.getGameStatus());

        MeltatiaActivity.signout();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, MeltatiaActivity.getGameStatus());
        assertFalse(MeltatiaActivity.isSignin());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signedInAchievementsAndScoresReachTheirScreens() {
        ShadowActivity activity = shadowOf(Launch.withServices(BUTTON_POSITIVE));
        signIn(activity, "player@example.com");

        MeltatiaActivity.unlockAchievement("first_clear");
        assertEquals(1, MeltatiaActivity.getGameStatus());
        MeltatiaActivity.incrementAchievement("hundred_clears", 3);
        assertEquals(1, MeltatiaActivity.getGameStatus());
        MeltatiaActivity.submitScore("high_score", 1200);
        assertEquals(1, MeltatiaActivity.getGameStatus());

        // The achievements intent arrives through a success listener, so the visible flag and the
        // started intent are only seen after the idle.
        MeltatiaActivity.showAchievement();
        shadowOf(getMainLooper()).idle();
        assertTrue(MeltatiaActivity.isGameVisible());
        ShadowActivity.IntentForResult achievements = activity.getNextStartedActivityForResult();
        assertEquals(10001, achievements.requestCode);
        // The unlocked list and the steps map in the intent show that the unlock and the increment
        // of 3 reached the client.
        assertEquals("first_clear", achievements.intent.getStringArrayListExtra("unlocked").get(0));
        assertEquals(3, ((Map<String, Integer>) achievements.intent.getSerializableExtra("steps")).get("hundred_clears").intValue());
        // A cancelled result for request 10001 clears the visible flag but keeps the signed-in
        // status.
        activity.receiveResult(achievements.intent, Activity.RESULT_CANCELED, null);
        assertFalse(MeltatiaActivity.isGameVisible());
        assertEquals(1, MeltatiaActivity.getGameStatus());

        MeltatiaActivity.showLeaderboard();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult leaderboards = activity.getNextStartedActivityForResult();
        assertEquals(10002, leaderboards.requestCode);
        assertEquals(1200L, ((Map<String, Long>) leaderboards.intent.getSerializableExtra("scores")).get("high_score").longValue());
        // RESULT_RECONNECT_REQUIRED is handled as a sign-out: status drops to 0 and the
        // leaderboards client is released.
        activity.receiveResult(leaderboards.intent, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
        assertFalse(MeltatiaActivity.isGameVisible());
        assertEquals(0, MeltatiaActivity.getGameStatus());
        assertNull(MeltatiaApplication.getInstance().m_LeaderboardsClient);
    }

    @Test
    public void signedOutNothingReachesTheClientsOrScreens() {
        ShadowActivity activity = shadowOf(Launch.withServices(BUTTON_POSITIVE));

        // Without sign-in, each call sets -1 instead of reaching a client.
        MeltatiaActivity.unlockAchievement("first_clear");
        assertEquals(-1, MeltatiaActivity.getGameStatus());
        MeltatiaActivity.incrementAchievement("hundred_clears", 3);
        assertEquals(-1, MeltatiaActivity.getGameStatus());
        MeltatiaActivity.submitScore("high_score", 1200);
        assertEquals(-1, MeltatiaActivity.getGameStatus());

        MeltatiaActivity.showAchievement();
        MeltatiaActivity.showLeaderboard();
        // Neither screen is started, so no result is pending and the visible flag stays false.
        assertNull(activity.getNextStartedActivityForResult());
        assertFalse(MeltatiaActivity.isGameVisible());
    }
}
