// Stand-in for the ad SDK's internal class j, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** One play record: a start, b time watched (ms), c size. */
public class j {
	public long a, b, c;
}
