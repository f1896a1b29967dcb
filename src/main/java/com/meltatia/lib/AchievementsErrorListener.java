package com.meltatia.lib;

class AchievementsErrorListener implements b.c.a.a.g.d {
    final AchievementsShowTask task;

    AchievementsErrorListener(AchievementsShowTask task) {
        this.task = task;
    }

    /**
     * Any error clears m_bGameVisible, the same as the leaderboard failure listener.
     */
    @Override
    public void a(Exception e) {
        task.application.m_bGameVisible = false;
    }
}
