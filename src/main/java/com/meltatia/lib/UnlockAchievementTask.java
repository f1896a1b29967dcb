/*
 * Unlocks an achievement when the player is signed in and sets m_iGameStatus to 1, or to -1 when
 * not signed in. Unlike the step variant, this task does not catch exceptions.
 */
package com.meltatia.lib;

final class UnlockAchievementTask implements Runnable {
    final MeltatiaApplication application;
    final String achievementId;

    UnlockAchievementTask(MeltatiaApplication application, String achievementId)
    {
        this.application = application;
        this.achievementId = achievementId;
    }

    public void run() {
        if(MeltatiaActivity.isSignin()) {
            application.m_AchievementsClient.unlock(achievementId);
            application.m_iGameStatus = 1;
        } else {
            application.m_iGameStatus = -1;
        }
    }
}
