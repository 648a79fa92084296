/*
 * Stand-in for the Facebook SDK 3 Graph requests, not the real SDK: answered in-process from
 * StandInGraph. "me" gives the user, "/fql" the user's friends as data of {uid, name} once
 * read_friendlists is granted, a POST to <id>/feed or <id>/photos is recorded and answered with its
 * new id; anything else is an error.
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class Request {
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
		return new Request(session, graphPath, null, HttpMethod.GET, callback);
	}

	public static RequestAsyncTask executeMeRequestAsync(Session session, final GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, new Callback() {
			@Override
			public void onCompleted(Response response) {
				GraphObject user = response.getGraphObject();
				callback.onCompleted(user == null ? null : new GraphUser(user.getInnerJSONObject()), response);
			}
		}).executeAsync();
	}

	/** Answers and runs the callback on the calling thread before it returns. */
	public static Response executeAndWait(Request request) {
		Response response = request.answer();
		request.complete(response);
		return response;
	}

	public RequestAsyncTask executeAsync() {
		RequestAsyncTask task = new RequestAsyncTask(this);
		task.execute();
		return task;
	}

	void complete(Response response) {
		if (callback != null) {
			callback.onCompleted(response);
		}
	}

	Response answer() {
		try {
			JSONObject json = new JSONObject();
			if (graphPath.equals("me")) {
				json.put("id", StandInGraph.userId).put("name", StandInGraph.userName);
			} else if (graphPath.equals("/fql") && !StandInGraph.permissions.contains("read_friendlists")) {
				return new Response(null, new FacebookRequestError("read_friendlists not granted"));
			} else if (graphPath.equals("/fql")) {
				JSONArray data = new JSONArray();
				for (Map.Entry<String, String> friend : StandInGraph.friends.entrySet()) {
					data.put(new JSONObject().put("uid", friend.getKey()).put("name", friend.getValue()));
				}
				json.put("data", data);
			} else if (httpMethod == HttpMethod.POST && (graphPath.endsWith("/feed") || graphPath.endsWith("/photos"))) {
				StandInGraph.record(graphPath, parameters);
				json.put("id", graphPath.replace('/', '_') + "_" + StandInGraph.posts.size());
			} else {
				return new Response(null, new FacebookRequestError("Unknown path " + graphPath));
			}
			return new Response(new GraphObject(json), null);
		} catch (JSONException e) {
			return new Response(null, new FacebookRequestError(e.getMessage()));
		}
	}
}
