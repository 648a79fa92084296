/*
 * Gets the signed-in user's Facebook friends and stores them as one string in the default shared
 * preferences. The constructor opens the active session and makes sure read_friendlists is
 * granted. It then fetches the user, saves their id under "facebook_id" and starts RefreshTask.
 * That task calls executeFriendsList, which runs a blocking FQL query, fills the static
 * friendslist with friend uids, and writes them plus the user's own id under "friends".
 * executeRefreshFriends relies on the user callback having set facebook_id first; otherwise the
 * last quoted id reads as the text null.
 */
package com.cylefen.fbscores;

import android.app.Activity;
import android.content.Context;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefreshFriends {
    Activity activity;
    Context context;
    private String facebook_id;
    private String friendsstring;
    private String name;
    /**
     * Static, so it is shared by every instance and every run. executeFriendsList clears it before
     * each query.
     */
    public static ArrayList<String> friendslist = new ArrayList<>();
    private static final List<String> PERMISSIONS = Arrays.asList("read_friendlists");
    private boolean pendingPublishReauthorization = false;

    /**
     * Runs executeFriendsList off the main thread, because that method blocks on the network. Any
     * exception is printed and swallowed, so nothing reaches the caller. onPostExecute does
     * nothing.
     */
    private class RefreshTask extends AsyncTask<Void, Integer, Void> {
        private RefreshTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                RefreshFriends.this.executeFriendsList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }

    public RefreshFriends(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        // Passing true lets a login UI appear if needed. The callback can run for any state
        // change, so states that are not opened are skipped.
        Session.openActiveSession(activity, true, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
                if (!session.isOpened()) {
                    return;
                }
                List<String> permissions = session.getPermissions();
                // If read_friendlists is missing, the request asks for it and returns without
                // fetching the user. No refresh starts from this call.
                if (!RefreshFriends.this.isSubsetOf(RefreshFriends.PERMISSIONS, permissions)) {
                    RefreshFriends.this.pendingPublishReauthorization = true;
                    Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(RefreshFriends.this.activity, RefreshFriends.PERMISSIONS);
                    session.requestNewReadPermissions(newPermissionsRequest);
                    return;
                }
                Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
                    @Override
                    public void onCompleted(GraphUser user, Response response) {
                        // A null user, as from a failed request, means nothing is saved and no
                        // friend refresh is started.
                        if (user != null) {
                            RefreshFriends.this.facebook_id = user.getId();
                            RefreshFriends.this.name = user.getName();
                            SharedPreferences sharepref = PreferenceManager.getDefaultSharedPreferences(RefreshFriends.this.activity);
                            SharedPreferences.Editor edit = sharepref.edit();
                            edit.putString("facebook_id", RefreshFriends.this.facebook_id);
                            edit.commit();
                            RefreshFriends.this.executeRefreshFriends();
                        }
                    }
                });
            }
        });
    }

    public void executeRefreshFriends() {
        new RefreshTask().execute();
    }

    /**
     * Returns true for an empty subset, because the loop never runs. Otherwise each element is
     * checked with contains on the superset.
     */
    private boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {
        for (String string : subset) {
            if (!superset.contains(string)) {
                return false;
            }
        }
        return true;
    }

    public void executeFriendsList() {
        // The subquery finds the current user's friend uids. Only the uid column of each row is
        // read below; name is ignored.
        String fqlQuery = "SELECT uid,name FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())";
        Bundle params = new Bundle();
        params.putString("q", fqlQuery);
        Session session = Session.getActiveSession();
        // Clearing before the request keeps uids from an earlier run out of this result.
        friendslist.clear();
        Request request = new Request(session, "/fql", params, HttpMethod.GET, new Request.Callback() {
            @Override
            public void onCompleted(Response response) {
                try {
                    GraphObject go = response.getGraphObject();
                    JSONObject jso = go.getInnerJSONObject();
                    JSONArray arr = jso.getJSONArray("data");
                    int numFriends = arr.length();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject json_obj = arr.getJSONObject(i);
                        RefreshFriends.friendslist.add(json_obj.getString("uid"));
                    }
                    Log.d("Number of Friends", Integer.toString(numFriends));
                } catch (JSONException e) {
                    // Ends the refresh in RefreshTask, so a bad answer is not stored.
                    throw new RuntimeException(e);
                }
            }
        });
        // Blocks this background thread until the response callback has run, so the loop below
        // sees the filled list.
        Request.executeAndWait(request);
        // Builds a quoted, comma-separated list of friend ids followed by the user's own id
        this.friendsstring = "";
        for (int i = 0; i < friendslist.size(); i++) {
            String temp = friendslist.get(i);
            this.friendsstring = this.friendsstring + temp;
            if (i != friendslist.size() - 1) {
                this.friendsstring = this.friendsstring + "','";
            }
        }
        // Example: with friend uids 1 and 2 and own id 9, the string becomes '1','2','9'. With no
        // friends it becomes '','9', since the empty middle is still quoted.
        this.friendsstring = "'" + this.friendsstring + "'";
        this.friendsstring = this.friendsstring + ",'" + this.facebook_id + "'";
        SharedPreferences sharepref = PreferenceManager.getDefaultSharedPreferences(this.activity);
        SharedPreferences.Editor edit = sharepref.edit();
        edit.putString("friends", this.friendsstring);
        // commit writes synchronously and is done on the task's thread here.
        edit.commit();
    }
}
