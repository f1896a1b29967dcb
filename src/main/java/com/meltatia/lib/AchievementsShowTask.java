/*
 * Opens the achievements screen on the UI thread. When signed in, it requests the screen intent
 * and attaches success and failure listeners. When not signed in, or when anything throws, it
 * clears the game-visible flag that showAchievement set.
 */
package com.meltatia.lib;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

final class AchievementsShowTask implements Runnable
{
	final MeltatiaApplication application;

	AchievementsShowTask(MeltatiaApplication application)
	{ this.application = application; }

	@Override
	public void run()
	{
		try
		{
			if (MeltatiaActivity.isSignin())
			{
				Task<Intent> intentTask = application.m_AchievementsClient.getAchievementsIntent();

				intentTask.addOnSuccessListener(new AchievementsIntentListener(this));
				intentTask.addOnFailureListener(new AchievementsErrorListener(this));
			}
			else application.m_bGameVisible = false;
		}
		catch (Exception e)
		{ application.m_bGameVisible = false; }
	}
}
