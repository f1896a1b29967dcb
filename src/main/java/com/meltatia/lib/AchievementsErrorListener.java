/*
 * Clears the application's m_bGameVisible flag when the achievements request fails, so code that
 * polls that flag sees that no achievements screen is open.
 */
package com.meltatia.lib;

import com.google.android.gms.tasks.OnFailureListener;

class AchievementsErrorListener implements OnFailureListener {
    final AchievementsShowTask task;

    AchievementsErrorListener(AchievementsShowTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Exception e) {
        task.application.m_bGameVisible = false;
    }
}
