/* Stand-in for the ad SDK's boot receiver, not the real SDK: a plain receiver that keeps the last broadcast handed to it. */
package com.appfireworks.android.re;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppBootReceiver extends BroadcastReceiver {
	public static Intent lastReceived;

	@Override
	public void onReceive(Context context, Intent intent) {
		lastReceived = intent;
	}
}
