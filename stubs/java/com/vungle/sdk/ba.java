// Stand-in for the ad SDK's internal class ba, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** Checks on an app id. */
public final class ba {
	/** What f() gives: why no ad may be shown, null when one may. */
	public static String blocked;

	public static String f(String appId) {
		return blocked;
	}

	public static boolean e(String appId) {
		return appId != null && !appId.isEmpty();
	}
}
