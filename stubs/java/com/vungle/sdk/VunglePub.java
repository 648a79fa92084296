// Stand-in for the ad SDK's internal class VunglePub, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** Told when the ad screen resumes or pauses; counts the calls. */
public final class VunglePub {
	public static int resumed, paused;

	public static void onResume() {
		resumed++;
	}

	public static void onPause() {
		paused++;
	}
}
