package com.cylefen.fbscores;

import android.app.Activity;

/**
 * Posts on the signed-in player's own wall.
 */
public class PostScoreToWall {

	private Activity activity;

	public PostScoreToWall(Activity activity) {
		this.activity = activity;
	}

	public void publishScore(String message, String link) {
		PostToWall.postToWall(activity, "me", message, link);
	}
}
