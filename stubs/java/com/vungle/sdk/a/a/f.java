// Stand-in for the ad SDK's internal class f, written for tests and builds here; not the real SDK.
package com.vungle.sdk.a.a;

import java.util.ArrayList;

/** Log of address fallbacks; a() marks one, a(address) records the fallback address. */
public final class f {
	public static final ArrayList<String> log = new ArrayList<>();

	public static void a() {
		log.add("fallback");
	}

	public static void a(String address) {
		log.add(address);
	}
}
