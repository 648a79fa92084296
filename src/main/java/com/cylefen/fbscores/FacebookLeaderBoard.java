package com.cylefen.fbscores;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * The friends leaderboard: the same fetch, sending the stored friends string instead of the id.
 */
public class FacebookLeaderBoard extends FacebookGlobalLeaderBoard {

	/**
	 * Blocking network I/O: run it from a background task.
	 */
	public void executeFacebookLeaderBoard(Activity activity, String filelink) {
		fetch(filelink, "friends", PreferenceManager.getDefaultSharedPreferences(activity).getString("friends", ""));
	}
}
