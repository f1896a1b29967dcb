/*
 * Clears the application's m_bGameVisible flag when fetching the leaderboards intent fails, so
 * pollers see that no leaderboard screen opened.
 */
package com.meltatia.lib;

import com.google.android.gms.tasks.OnFailureListener;

class LeaderboardIntentFailureListener implements OnFailureListener {
    final LeaderboardShowTask task;

    LeaderboardIntentFailureListener(LeaderboardShowTask showTask) {
        this.task = showTask;
    }

    @Override
    public void onFailure(Exception e) {
        task.application.m_bGameVisible = false;
    }
}
