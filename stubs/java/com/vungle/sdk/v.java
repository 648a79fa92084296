// Stand-in for the ad SDK's internal class v, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import android.view.View;

/** A stage of the ad screen: a() gives its view, b() resumes it, c() pauses it. */
public abstract class v {
	/** The stage's view could not be built. */
	public static class a extends Exception {
		public a(String message) {
			super(message);
		}
	}

	public abstract View a();

	public void b() {
	}

	public void c() {
	}
}
