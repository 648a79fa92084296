/*
 * Stand-in for the Facebook SDK 3 web dialog, not the real SDK: a plain dialog that records its
 * action and parameters (an app request's to, message and data) in StandInGraph when shown.
 */
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.StandInGraph;

public class WebDialog extends Dialog {
	private final String action;
	private final Bundle parameters;

	WebDialog(Context context, String action, Bundle parameters) {
		super(context);
		this.action = action;
		this.parameters = parameters;
		setTitle(action);
	}

	@Override
	public void show() {
		super.show();
		StandInGraph.record(action, parameters);
	}

	public static class Builder {
		private final Context context;
		private final String action;
		private final Bundle parameters;

		public Builder(Context context, Session session, String action, Bundle parameters) {
			this.context = context;
			this.action = action;
			this.parameters = parameters;
		}

		public WebDialog build() {
			return new WebDialog(context, action, parameters);
		}
	}
}
