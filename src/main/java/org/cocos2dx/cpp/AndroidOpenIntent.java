/*
 * Opens store listing pages for two apps and finishes the host activity when back is pressed.
 * Store intents start from the application context, and the finish call is posted through a
 * Handler made in the constructor.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

public class AndroidOpenIntent implements Myintent{
	Intent i;
	Context appContext;
	Handler uiThread;
	Activity actContext;

    public AndroidOpenIntent(Context c, Activity a){
    	// new Handler() binds to the constructing thread's Looper, so the constructor must run on
    	// a thread that has one, normally the UI thread.
    	uiThread = new Handler();
		this.appContext=c;
		this.actContext=a;
    	  
    }
    
    public void openMarketIntent(){
    	// FLAG_ACTIVITY_NEW_TASK is needed because an activity is started from a Context that is
    	// not an Activity.
    	appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bradalor.spikeit")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    public void openZombieMarketIntent(){
    	appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.games.zombiereturn")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));	  
    }
    private SharedPreferences sp1, sp2;
	private SharedPreferences.Editor speditor1, speditor2;
    private void callExitAds() {
		actContext.finish();
	}
    
    public void backPressedIntent(){
    	// Posting moves finish() onto the handler's thread whatever thread calls this method.
    	uiThread.post(new Runnable() {
    		
    		@Override
    		public void run() {
    			callExitAds();
    		}
    	});
    }
}
