package com.cylefen.fbscores;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A leaderboard read from the score server: parallel lists of names, scores and Facebook ids, in
 * the server's order. An unreachable server or a bad answer leaves them empty.
 */
public class FacebookGlobalLeaderBoard implements Url {

	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<Long> scores = new ArrayList<Long>();
	private ArrayList<String> userid = new ArrayList<String>();
	private String facebook_id;

	/**
	 * Blocking network I/O: run it from a background task. Sends the stored facebook_id.
	 */
	public void executeFacebookGlobalLeaderBoard(Activity activity, String filelink) {
		facebook_id = PreferenceManager.getDefaultSharedPreferences(activity).getString("facebook_id", "");
		fetch(filelink, "fbid", facebook_id);
	}

	/**
	 * Sends one form value to server_url + filelink and reads the answer as the board.
	 */
	void fetch(String filelink, String name, String value) {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair(name, value));
		try {
			JSONArray board = new JSONArray(send(filelink, nameValuePairs));
			for (int i = 0; i < board.length(); i++) {
				JSONObject row = board.getJSONObject(i);
				String rowName = row.getString("name");
				long rowScore = row.getLong("score");
				userid.add(row.getString("fbid"));
				names.add(rowName);
				scores.add(rowScore);
			}
		} catch (Exception e) {
			Log.e("log_tag", "Error in leaderboard " + e.toString());
		}
	}

	/**
	 * Sends the pairs as a UTF-8 form body to server_url + filelink and gives back the answer text.
	 */
	static String send(String filelink, List<NameValuePair> nameValuePairs) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(server_url + filelink).openConnection();
		try {
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			Writer writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
			writer.write(GetQuery.getQuery(nameValuePairs));
			writer.close();

			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder html = new StringBuilder();
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				html.append(inputLine);
			}
			in.close();
			return html.toString();
		} finally {
			conn.disconnect();
		}
	}

	public ArrayList<String> getNames() {
		return names;
	}

	public ArrayList<Long> getScores() {
		return scores;
	}

	public ArrayList<String> getUserid() {
		return userid;
	}

	/**
	 * The stored player's own score on this board, 0 when they are not on it.
	 */
	public long getUserScore() {
		int i = userid.indexOf(facebook_id);
		return i < 0 ? 0 : scores.get(i);
	}
}
