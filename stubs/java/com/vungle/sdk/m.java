// Stand-in for the ad SDK's internal class m, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import android.content.Context;
import android.widget.ViewFlipper;

/** The flipper that holds the stage views. */
public class m extends ViewFlipper {
	public m(Context context) {
		super(context);
	}
}
