// Stand-in for the ad SDK's internal class i, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import java.util.ArrayList;

/** The watched-time record: how long the ad was shown, watched parts and events. */
public class i {
	public long b;
	public ArrayList<j> d = new ArrayList<>();
	public final ArrayList<String> events = new ArrayList<>();

	public void a(String event) {
		events.add(event);
	}

	public String a() {
		return "shown " + b + " ms, events " + events;
	}
}
