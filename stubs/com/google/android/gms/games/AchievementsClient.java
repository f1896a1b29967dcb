// Stand-in for Google Play Games' achievements client, with no server: it keeps the unlocks and the
// steps reached, and its screen's Intent carries them in its extras.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {
    private final ArrayList<String> unlocked = new ArrayList<>();
    private final HashMap<String, Integer> steps = new HashMap<>();

    /** Unlocks the achievement. */
    public void unlock(String id) {
        if (!unlocked.contains(id)) unlocked.add(id);
    }

    /** Adds steps to the incremental achievement. */
    public void increment(String id, int numSteps) {
        steps.merge(id, numSteps, Integer::sum);
    }

    /** The achievements screen's Intent. */
    public Task<Intent> getAchievementsIntent() {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        intent.putStringArrayListExtra("unlocked", new ArrayList<>(unlocked));
        intent.putExtra("steps", new HashMap<>(steps));
        return Tasks.forResult(intent);
    }
}
