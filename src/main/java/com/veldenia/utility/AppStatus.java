/*
 * Singleton that reports whether the device has an active network that is both available and
 * connected. getInstance stores its context statically, while isOnline queries the context passed
 * to it.
 */
package com.veldenia.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppStatus {
	
	private static AppStatus instance = new AppStatus();
	static Context context;
	ConnectivityManager connectivityManager;
	NetworkInfo wifiInfo, mobileInfo;
	boolean connected = false;
	
	public static AppStatus getInstance(Context ctx) {
	    context = ctx;
	    return instance;
	}
	
	public boolean isOnline(Context con) {
		try 
		{
		    connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();        
		    // No active network gives a null NetworkInfo, and so false.
		    connected = networkInfo != null && networkInfo.isAvailable() && 
		    	networkInfo.isConnected();			
			
			return connected;
		} catch (Exception e) 
	    {
			// On an exception, returns the value from the last successful check, which is false
			// before any check has run.
			return connected;
	    }
	}
}
