// Stand-in for Google Play Games' leaderboards client, with no server: it keeps the best score of each
// board, and its screen's Intent carries them in its extras.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    private final HashMap<String, Long> scores = new HashMap<>();

    /** Submits a score; the board keeps the best. */
    public void submitScore(String id, long score) {
        scores.merge(id, score, Math::max);
    }

    /** The leaderboards screen's Intent. */
    public Task<Intent> getAllLeaderboardsIntent() {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        intent.putExtra("scores", new HashMap<>(scores));
        return Tasks.forResult(intent);
    }
}
