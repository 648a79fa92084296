// Stand-in for the ad SDK's internal class al, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import java.util.ArrayList;

/** End-of-ad reports for an app id; recorded in reports, not sent. */
public class al {
	public static final ArrayList<String> reports = new ArrayList<>();
	public String b;
	public int c;

	public al(String appId) {
		b = appId;
	}

	public void a() {
		reports.add("a");
	}

	public void b() {
		reports.add("b");
	}

	public void c() {
		reports.add("c" + c);
	}
}
