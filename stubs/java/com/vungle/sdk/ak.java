// Stand-in for the ad SDK's internal class ak, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** Shared ad flags, set by a run or a test. */
public final class ak {
	/** Given to the video stage's a(boolean): whether the video starts muted. */
	public static boolean F;
	/** Back may end the video when t && !D, or when u && D. */
	public static boolean t, u, D;
	/** i: report the watched time when the screen ends; k: set once it has ended. */
	public static boolean i, k;
	/** Last value given to a(boolean): whether the ad screen is showing. */
	public static boolean showing;
	/** The app id that e() gives. */
	public static String appId = "app";

	public static void a(boolean isShowing) {
		showing = isShowing;
	}

	public static String e() {
		return appId;
	}
}
