package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: creates the leaderboard and the intents and hands them to the game, whose native side
 * reaches them through these static getters.
 */
public class AppActivity extends Activity {
	private static LeaderBoard leaderBoard;
	private static Myintent myintent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		leaderBoard = new FacebookBoard(this);
		myintent = new AndroidOpenIntent(getApplicationContext(), this);
	}

	public static LeaderBoard getLeaderBoard() {
		return leaderBoard;
	}

	public static Myintent getMyintent() {
		return myintent;
	}
}
