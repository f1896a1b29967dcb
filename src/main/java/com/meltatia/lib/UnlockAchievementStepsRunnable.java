/*
 * Increments an achievement by the given steps when the player is signed in and sets m_iGameStatus
 * to 1, or to -1 when not signed in. An exception is caught and leaves the status unchanged.
 */
package com.meltatia.lib;

final class UnlockAchievementStepsRunnable implements Runnable {
    final MeltatiaApplication application;
    final String achievementId;
    final int steps;

    UnlockAchievementStepsRunnable(MeltatiaApplication application, String achievementId, int steps)
    {
        this.application = application;
        this.achievementId = achievementId;
        this.steps = steps;
    }

    public void run() {
        try {
            if(MeltatiaActivity.isSignin()) {
                // The increment's result is not awaited, so 1 means only that the call was issued.
                application.m_AchievementsClient.increment(achievementId, steps);
                application.m_iGameStatus = 1;
            } else {
                application.m_iGameStatus = -1;
            }
        } catch(Exception ex) {
        }
    }
}
