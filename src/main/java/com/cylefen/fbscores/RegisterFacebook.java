/*
 * Registers the signed-in Facebook user with the server at server_url and caches the user's
 * friends. The long constructor opens a session, checks PERMISSIONS, fetches the user and saves
 * its id. A background RegisterTask then posts name, id and score to the server and runs
 * executeFriendsList. executeFriendsList fills the static friendslist by FQL, stores the ids as a
 * quoted string under "friends", calls the listener and broadcasts "register". getFriends
 * separately reads the app's scores into userfriendslist for getFriendsList.
 */
package com.cylefen.fbscores;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RegisterFacebook implements Url{

	private boolean pendingPublishReauthorization = false;

	/**
	 * Read permissions the session must hold before the user is fetched; compared against the
	 * session's list with isSubsetOf.
	 */
	private static final List<String> PERMISSIONS = Arrays
			.asList("read_friendlists", "user_likes");

	/**
	 * Ids from the scores request in getFriends; it is only appended to, so each call adds its
	 * entries after those of earlier calls.
	 */
	ArrayList<String> userfriendslist = new ArrayList<String>();

	Activity activity;
	RegisterListener listener;
	/**
	 * app_id prefixes the graph path in getFriends; filelink is appended to server_url in
	 * registerUser.
	 */
	String app_id, filelink;
	private long score;
	private String name, facebook_id;

	private String friendsstring;

	/**
	 * Static and shared by every instance; each fetch clears it before filling it again.
	 */
	public static ArrayList<String> friendslist = new ArrayList<String>(); 


	/**
	 * Opens no session and starts no requests; only activity is set, which is all
	 * isFacebookRegistered needs.
	 */
	public RegisterFacebook(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Starts the chain and returns while the session and requests are still pending; passing true
	 * lets the SDK show its login screen.
	 */
	public RegisterFacebook(Activity activity, final String filelink,
			long score, String app_id)

	{
		// initialise variables
		this.activity = activity;
		this.app_id = app_id;
		this.filelink = filelink;
		this.score = score;
		Log.d("1", " start");

		Session.openActiveSession(activity, true, new Session.StatusCallback() {
			// callback when session changes state
			@Override
			public void call(final Session session, SessionState state,
					Exception exception) {

				if (session.isOpened()) {
					Log.d("2", " start");
					List<String> permissions = session.getPermissions();

					// A missing permission triggers a request for PERMISSIONS and ends this pass;
					// the user is only fetched on a later state-change call whose session holds
					// them all.
					if (!isSubsetOf(PERMISSIONS, permissions)) {
						pendingPublishReauthorization = true;
						Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
								RegisterFacebook.this.activity, PERMISSIONS);
						session.requestNewReadPermissions(newPermissionsRequest);
						return;
					}

					Request.executeMeRequestAsync(session,
							new Request.GraphUserCallback() {

						// callback after Graph API response with user
						// object
						@Override
						public void onCompleted(GraphUser user,
								Response response) {

							Log.d("4", " start");

							// A null user, as when the request fails, ends the chain here: no id
							// is stored and nothing is sent to the server.
							if (user != null) { 
								facebook_id = user.getId();
								name = user.getName();

								// The id is saved before the server call, so it is kept even if
								// registration fails.
								SharedPreferences sharepref = PreferenceManager
										.getDefaultSharedPreferences(RegisterFacebook.this.activity);
								SharedPreferences.Editor edit = sharepref
										.edit();
								edit.putString("facebook_id", facebook_id);
								edit.commit();

								// start the request register on server
								executeRegisterFacebook();

							}

						}

					});

				}
			}
		});

		Log.d("3", " start");
	} 


	private void executeRegisterFacebook() {
		// The AsyncTask moves registerUser and executeFriendsList off the UI thread, since both
		// make blocking network calls.
		new RegisterTask().execute();
	}


	private HttpURLConnection conn;
	private InputStream inputStream;
	private String result;

	/**
	 * Sends name, fbid and score as a UTF-8 query body to server_url + filelink. Stores whatever
	 * text the server answers in result.
	 */
	private void registerUser() {

		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("name", name));
		nameValuePairs.add(new BasicNameValuePair("fbid", facebook_id));
		nameValuePairs.add(new BasicNameValuePair("score", Long
				.toString(score)));

		try {
			URL url = new URL(server_url + filelink);
			// setup the url
			conn = (HttpURLConnection) url.openConnection();
			// Reads wait at most 10 seconds and connecting at most 15; a timeout throws into the
			// catch below and leaves result unset.
			conn.setReadTimeout(10000 /* milliseconds */);
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);

			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(os, "UTF-8"));
			writer.write(GetQuery.getQuery(nameValuePairs));
			writer.flush();
			writer.close();
			os.close();

			// getOutputStream has already opened the connection, so this call is ignored.
			conn.connect();

			BufferedReader in = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String inputLine;
			StringBuffer html = new StringBuffer();

			// readLine strips line breaks, so a multi-line reply is joined into one string before
			// the contains check below.
			while ((inputLine = in.readLine()) != null) {
				html.append(inputLine);
			}
			in.close();
			result = html.toString();

			System.out.println("URL Content... \n" + html.toString());
			System.out.println("Done");
		} catch (Exception e) {
			// Any failure here is logged and swallowed; the method still goes on to the checks
			// below.
			Log.e("log_tag", "Error in http connection " + e.toString());
		}finally {
			// disconnect
			conn.disconnect();
		}
		// When result is null, toString throws and this catch logs that instead of the result.
		try {
			Log.e("log_tag", "Photo Fetch Result" + result.toString());
		} catch (Exception e) {
			Log.e("log_tag", "Error converting result " + e.toString());
		}

		// Only a response that contains the Facebook id counts as a confirmed registration; a failed
		// request leaves result null.
		if (result != null && result.contains(facebook_id)) {
			SharedPreferences sharepref = PreferenceManager
					.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor edit = sharepref.edit();

			edit.putBoolean("isFacebookRegistered", true);
			edit.commit();
		}
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return facebook_id;
	}

	public void setScore(long score) {
		this.score = score;
	}

	/**
	 * Returns true when every string in subset is also in superset, and true for an empty subset;
	 * PERMISSIONS against [user_likes] gives false at read_friendlists.
	 */
	private boolean isSubsetOf(Collection<String> subset,
			Collection<String> superset) {
		for (String string : subset) {
			if (!superset.contains(string)) {
				return false;
			}
		}
		return true;
	}

	private class RegisterTask extends AsyncTask<Void, Integer, Void> {


		@Override
		protected Void doInBackground(Void... params) {
			try {

				// Registration runs before the friend fetch; an exception escaping registerUser
				// skips executeFriendsList, and either one is only printed here.
				registerUser();
				executeFriendsList();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}

	}

	/**
	 * Asynchronously reads <app_id>/scores, appends each data entry's id to userfriendslist and
	 * broadcasts "register"; with no active session nothing is sent, and an entry lacking an id
	 * skips the rest and the broadcast.
	 */
	void getFriends() {

		try {
			Session session = Session.getActiveSession();
			if (session != null) {
				Request.newGraphPathRequest(
						session,
						app_id + "/scores",
						new Request.Callback() {

							@Override
							public void onCompleted(Response response) {

								try {

									// An error response has no graph object.
									JSONObject graphResponse = response
											.getGraphObject().getInnerJSONObject();
									Log.d("", graphResponse + "");

									JSONArray jArray = graphResponse
											.getJSONArray("data");

									for (int i = 0; i < jArray.length(); i++) {
										JSONObject jObject = jArray
												.getJSONObject(i);
										userfriendslist
										.add(jObject.getString("id"));
									}

									Intent i = new Intent("register");
									activity.sendBroadcast(i);

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).executeAsync();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Must run off the UI thread, because Request.executeAndWait blocks until the FQL reply
	 * arrives; RegisterTask calls it right after registerUser.
	 */
	public void executeFriendsList() {

		String fqlQuery = "SELECT uid,name FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())";
		Bundle params = new Bundle();

		params.putString("q", fqlQuery);
		Session session = Session.getActiveSession();
		// Cleared before the request, so entries from an earlier fetch are gone even if this one
		// fails.
		friendslist.clear();

		Request request = new Request(session, "/fql", params, HttpMethod.GET,
				new Request.Callback() {

					@Override
					public void onCompleted(Response response) {
						try {
							// An error response has no graph object; the list is then stored as it
							// stands.
							GraphObject go = response.getGraphObject();

							JSONObject jso = go.getInnerJSONObject();

							JSONArray friendData = jso.getJSONArray("data");
							int numFriends = friendData.length();

							for (int i = 0; i < friendData.length(); i++) {
								JSONObject obj = friendData.getJSONObject(i);
								friendslist.add(obj
										.getString("uid"));
							}

							Log.d("Number of Friends",
									Integer.toString(numFriends));

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		// Blocks until the callback above has run, so friendslist is complete for the loop below.
		Request.executeAndWait(request);

		friendsstring = "";

		// Joins the uids with ',' between them; the outer quotes and the user's own id turn [11,
		// 22] with id 33 into '11','22','33', and an empty list into '','33'.
		for (int i = 0; i < friendslist.size(); i++) {
			String temp = friendslist.get(i);
			friendsstring = friendsstring + temp;
			if (i != friendslist.size() - 1) {
				friendsstring = friendsstring + "','";
			}
		}

		friendsstring = "'" + friendsstring + "'";
		friendsstring = friendsstring + ",'" + facebook_id + "'";

		SharedPreferences sharepref = PreferenceManager.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor edit = sharepref.edit();
		edit.putString("friends", friendsstring);
		edit.commit();

		// Called, when one is set, with true whatever the server answered, and on the background thread.
		if (listener != null) listener.onRegister(true);

		Log.d("", "friends fetched");

		// Same action as the broadcast in getFriends, with no extras, so the intent alone does not
		// tell receivers which one sent it.
		Intent i = new Intent("register");
		activity.sendBroadcast(i);

	}

	/**
	 * False until a server reply has contained the user's id; the flag persists across instances
	 * in default SharedPreferences.
	 */
	public boolean isFacebookRegistered() {

		boolean r;
		SharedPreferences sharepref = PreferenceManager
				.getDefaultSharedPreferences(activity);
		r = sharepref.getBoolean("isFacebookRegistered", false);
		return r;

	}

	String[] getFriendsList()
	{
		return userfriendslist.toArray(new String[userfriendslist.size()]); 
	}


	/**
	 * The constructor has already started the chain, so only a listener set before
	 * executeFriendsList reaches its end is called.
	 */
	public void setOnRegisterListener(RegisterListener l) {
		listener = l;
	}

}
