/*
 * Builds a Bundle of message, recipient and data and has FbDialog show it as an "apprequests"
 * dialog; the three-argument form sends an empty recipient.
 */
package com.cylefen.fbscores;

import android.app.Activity;
import android.os.Bundle;

public class AppRequests {

	public static void appRequest(Activity activity, String message, String data)
	{
		appRequest(activity, message, "", data);
	}
	
	public static void appRequest(Activity activity, String message, String user, String data)
	{
		Bundle params = new Bundle();
		params.putString("message", message);
		params.putString("to", user);
		
		params.putString("data", data);
		new FbDialog().showDialogWithoutNotificationBar(activity, "apprequests", params);
	}
}
