/*
 * Submits a score to a leaderboard when the player is signed in and sets m_iGameStatus to 1, or to
 * -1 when not signed in. The status reflects that the call was issued, since the submission result
 * is not checked.
 */
package com.meltatia.lib;

final class SubmitScoreTask implements Runnable {
    final MeltatiaApplication application;
    final String leaderboardId;
    final long score;

    SubmitScoreTask(MeltatiaApplication application, String leaderboardId, long score)
    {
        this.application = application;
        this.leaderboardId = leaderboardId;
        this.score = score;
    }

    public void run() {
        if(MeltatiaActivity.isSignin()) {
            application.m_LeaderboardsClient.submitScore(leaderboardId, score);
            application.m_iGameStatus = 1;
        } else {
            application.m_iGameStatus = -1;
        }
    }
}
