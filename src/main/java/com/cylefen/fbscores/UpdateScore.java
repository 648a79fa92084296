/*
 * Sends the stored Facebook id and a score to the score server on a background task. setScore must
 * come before executeUpdate, because the pairs are built from the field when executeUpdate runs.
 */
package com.cylefen.fbscores;

import android.app.Activity;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UpdateScore {

	private long score;

	public void setScore(long score) {
		this.score = score;
	}

	/**
	 * Sends the stored facebook_id and the score to server_url + filelink off the main thread.
	 */
	public void executeUpdate(Activity activity, final String filelink) {
		// The pairs, and the read of the id from preferences, happen on the calling thread; only
		// the request runs in the background.
		final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("fbid", PreferenceManager.getDefaultSharedPreferences(activity).getString("facebook_id", "")));
		// The score is sent as decimal text, for example 200 as "200", and is 0 if setScore was
		// never called.
		nameValuePairs.add(new BasicNameValuePair("score", Long.toString(score)));
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					FacebookGlobalLeaderBoard.send(filelink, nameValuePairs);
				} catch (Exception e) {
					Log.e("log_tag", "Error in http connection " + e.toString());
				}
				return null;
			}
		}.execute();
	}
}
