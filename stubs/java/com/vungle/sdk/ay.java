// Stand-in for the ad SDK's internal class ay, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import java.util.ArrayList;

/** Holds the settings and the current records; reports are kept in lists, not sent. */
public class ay {
	public static final ArrayList<String> reports = new ArrayList<>();
	public static final ArrayList<Throwable> errors = new ArrayList<>();
	private static ay settings = new ay();
	private static j play = new j();
	private static i watched = new i();

	public a_2 e_3 = new a_2();

	public static ay a() {
		return settings;
	}

	public static j d() {
		return play;
	}

	public static void a(j record) {
		play = record;
	}

	public static i c() {
		return watched;
	}

	public static void a(i record) {
		watched = record;
	}

	public static void a(String report) {
		reports.add(report);
	}

	public static void a(Throwable error) {
		errors.add(error);
	}

	/** Back to a fresh state, for tests. */
	public static void reset() {
		reports.clear();
		errors.clear();
		settings = new ay();
		play = new j();
		watched = new i();
	}
}
