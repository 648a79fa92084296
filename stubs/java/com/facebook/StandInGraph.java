/*
 * Stand-in for the Facebook SDK 3 (sign-in and Graph), not the real SDK: the one in-memory store
 * that the stand-in Session, Request and WebDialog answer from. A run or test sets the signed-in
 * user and their friends here and reads back every feed post, photo and app request made.
 */
package com.facebook;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInGraph {
	public static String userId = "100";
	public static String userName = "Player";
	/** Friend uid to name, in the order that /fql lists them. */
	public static final Map<String, String> friends = new LinkedHashMap<String, String>();
	/** Permissions granted so far; every new session opens with them, like a cached token. */
	public static final List<String> permissions = new ArrayList<String>();
	/** Every post, photo and app request made; "path" holds the graph path or dialog action. */
	public static final List<Bundle> posts = new ArrayList<Bundle>();

	private StandInGraph() {
	}

	public static void reset() {
		userId = "100";
		userName = "Player";
		friends.clear();
		permissions.clear();
		posts.clear();
	}

	public static void record(String path, Bundle parameters) {
		Bundle post = new Bundle(parameters);
		post.putString("path", path);
		posts.add(post);
	}
}
