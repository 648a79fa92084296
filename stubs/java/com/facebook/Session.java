/*
 * Stand-in for the Facebook SDK 3 sign-in, not the real SDK. Each openActiveSession makes a new
 * active session that opens at once as the stand-in user of StandInGraph, with the permissions
 * granted so far. A permission request grants them and calls the status callback again. Callbacks
 * run on the main thread, posted, as the SDK's do.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {
	private static Session activeSession;
	private final StatusCallback callback;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}

	private Session(StatusCallback callback) {
		this.callback = callback;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		activeSession = new Session(callback);
		activeSession.notifyState(SessionState.OPENED);
		return activeSession;
	}

	public boolean isOpened() {
		return true;
	}

	public List<String> getPermissions() {
		return new ArrayList<String>(StandInGraph.permissions);
	}

	public void requestNewReadPermissions(NewPermissionsRequest request) {
		grant(request);
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		grant(request);
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	private void grant(NewPermissionsRequest request) {
		for (String permission : request.permissions) {
			if (!StandInGraph.permissions.contains(permission)) {
				StandInGraph.permissions.add(permission);
			}
		}
		notifyState(SessionState.OPENED_TOKEN_UPDATED);
	}

	private void notifyState(final SessionState state) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.call(Session.this, state, null);
			}
		});
	}
}
