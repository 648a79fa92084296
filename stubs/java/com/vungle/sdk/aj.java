// Stand-in for the ad SDK's internal class aj, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** An ad ready to play; current is the one e() gives, null when there is none. */
public class aj {
	public static aj current;
	public a_2 a;

	public aj(a_2 ad) {
		a = ad;
	}

	public static aj e() {
		return current;
	}
}
