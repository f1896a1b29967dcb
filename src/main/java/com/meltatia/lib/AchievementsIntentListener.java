/*
 * Receives the achievements screen intent produced for AchievementsShowTask and launches it from
 * the shared application's current activity, tagged with the achievement request code.
 */
package com.meltatia.lib;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

class AchievementsIntentListener implements OnSuccessListener<Intent>
{
	final AchievementsShowTask showTask;

	AchievementsIntentListener(AchievementsShowTask showTask)
	{ this.showTask = showTask; }

	/**
	 * RC_ACHIEVEMENT comes back in onActivityResult, which clears the game-visible flag.
	 */
	@Override
	public void onSuccess(Intent intent)
	{ showTask.application.getActivity().startActivityForResult(intent, MeltatiaActivity.RC_ACHIEVEMENT); }
}
