package com.meltatia.lib;

import android.content.Intent;

final class LeaderboardShowTask implements Runnable {
    final MeltatiaApplication application;

    LeaderboardShowTask(MeltatiaApplication application)
    {
        this.application = application;
    }

    /**
     * Every path that cannot start the activity clears m_bGameVisible: not signed in, an
     * exception, or the failure listener.
     */
    public void run() {
        try {
            if(MeltatiaActivity.isSignin()) {
                b.c.a.a.g.g<Intent> intentTask = application.m_LeaderboardsClient.i();

                intentTask.a(new LeaderboardIntentSuccessListener(this));
                intentTask.a(new LeaderboardIntentFailureListener(this));
            } else {
                application.m_bGameVisible = false;
            }
        } catch(Exception ex) {
            application.m_bGameVisible = false;
        }
    }
}
