package com.meltatia.lib;

import android.content.Intent;

/**
 * Opens the achievements screen with the intent the achievements client returns.
 */
class SignInIntentListener implements b.c.a.a.g.e<Intent>
{
	final AchievementsShowTask showTask;

	SignInIntentListener(AchievementsShowTask showTask)
	{ this.showTask = showTask; }

	/**
	 * 10001 matches RC_ACHIEVEMENT, which onActivityResult uses to clear the game-visible flag.
	 */
	@Override
	public void onSuccess(Intent intent)
	{ showTask.application.getActivity().startActivityForResult(intent, 10001); }
}
