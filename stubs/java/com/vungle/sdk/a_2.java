// Stand-in for the ad SDK's internal class a_2, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** An ad's description: its click-through addresses, video settings and local files. */
public class a_2 {
	/** Click-through addresses: d first, c as its fallback. */
	public String c, d;
	/** k: video countdown; l: auto-click check. */
	public int k, l;
	/** Local files; null when the ad has none. */
	public String preRoll, video, endCard;

	public String c() {
		return preRoll;
	}

	public String b() {
		return video;
	}

	public String d() {
		return endCard;
	}
}
