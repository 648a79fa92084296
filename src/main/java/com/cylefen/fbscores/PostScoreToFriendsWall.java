package com.cylefen.fbscores;

import android.app.Activity;

/**
 * Posts on a friend's wall; the listener, which may be set after publishScore, hears when the post
 * has completed.
 */
public class PostScoreToFriendsWall implements PostListener {

	private PostListener listener;

	public void publishScore(Activity activity, String message, String link, String friendId) {
		PostToWall.postListener = this;
		PostToWall.postToWall(activity, friendId, message, link);
	}

	public void setOnPostListener(PostListener listener) {
		this.listener = listener;
	}

	@Override
	public void isPosted() {
		if (listener != null) {
			listener.isPosted();
		}
	}
}
