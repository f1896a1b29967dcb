/*
 * When the player is signed in, asks the leaderboards client for the all-leaderboards intent. Its
 * success listener starts that intent, and its failure listener clears m_bGameVisible. When the
 * player is not signed in, or if the call throws, m_bGameVisible is cleared at once.
 */
package com.meltatia.lib;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

final class LeaderboardShowTask implements Runnable {
    final MeltatiaApplication application;

    LeaderboardShowTask(MeltatiaApplication application)
    {
        this.application = application;
    }

    public void run() {
        try {
            if(MeltatiaActivity.isSignin()) {
                Task<Intent> intentTask = application.m_LeaderboardsClient.getAllLeaderboardsIntent();

                // Both listeners hold this task only to reach the shared application object.
                intentTask.addOnSuccessListener(new LeaderboardIntentSuccessListener(this));
                intentTask.addOnFailureListener(new LeaderboardIntentFailureListener(this));
            } else {
                application.m_bGameVisible = false;
            }
        } catch(Exception ex) {
            application.m_bGameVisible = false;
        }
    }
}
