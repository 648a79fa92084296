// Stand-in for the ad SDK's internal class e, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import java.util.ArrayList;

/** Video reports: a(size, seconds) is recorded in reports, not sent. */
public final class e {
	public static String t;
	public static final ArrayList<double[]> reports = new ArrayList<>();

	public static void a(double size, double seconds) {
		reports.add(new double[] { size, seconds });
	}
}
