package com.meltatia.lib;

class LeaderboardIntentFailureListener implements b.c.a.a.g.d {
    final LeaderboardShowTask task;

    LeaderboardIntentFailureListener(LeaderboardShowTask showTask) {
        this.task = showTask;
    }

    /**
     * Clears m_bGameVisible because no activity will be started for this request.
     */
    @Override
    public void a(Exception e) {
        task.application.m_bGameVisible = false;
    }
}
