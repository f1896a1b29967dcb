package com.meltatia.lib;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

class LeaderboardIntentSuccessListener implements OnSuccessListener<Intent> {
    final LeaderboardShowTask task;

    LeaderboardIntentSuccessListener(LeaderboardShowTask showTask) {
        this.task = showTask;
    }

    public void onSuccess(Intent intent) {
        // RC_LEADERBOARD comes back as the request code in the activity's onActivityResult.
        task.application.getActivity().startActivityForResult(intent, MeltatiaActivity.RC_LEADERBOARD);
    }
}
