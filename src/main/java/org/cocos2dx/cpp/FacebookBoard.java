/*
 * Implements LeaderBoard as a set of start-then-poll calls for a caller on another thread.
 * fetchBoard and fetchImage start AsyncTasks whose onPostExecute sets volatile flags on the UI
 * thread. The caller polls isboardFetched or isImageFetched, then reads the results from the
 * objects those tasks stored in flgb and flp. Score updates, wall posts, registration and toasts
 * are posted to the UI thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.cylefen.fbscores.FacebookGlobalLeaderBoard;
import com.cylefen.fbscores.FacebookProfilePicture;
import com.cylefen.fbscores.PostScoreToWall;
import com.cylefen.fbscores.RegisterFacebook;
import com.cylefen.fbscores.UpdateScore;
import com.bradalor.spikeit.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class FacebookBoard implements LeaderBoard{
	Activity activity;
	Handler uiThread;
	String userid;
	/**
	 * volatile because these flags are written on the UI thread and read by the polling thread.
	 */
	volatile boolean board_fetched=false,image_fetched=false,isFetching=false,isregistered=false;
	FacebookGlobalLeaderBoard flgb;
	FacebookProfilePicture flp;
	ByteArrayOutputStream stream;
	RegisterFacebook rf;
	public FacebookBoard(Activity activity) {
		this.activity = activity;
		uiThread = new Handler();
	}
	
	@Override
	public void fetchBoard() {
		// Cleared at once, so a caller polling after this call waits for the new board.
		board_fetched=false;
		// The task is created and started on the UI thread, so its onPostExecute also runs there.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				new BoardTask().execute();
			}
		});	
	}

	@Override
	public boolean isboardFetched() {
		return board_fetched;
	}

	@Override
	public ArrayList<String> getNames() {
		// Read only after isboardFetched returns true, since flgb is first set inside BoardTask.
		// The same holds for getScores, getId and getScore.
		return flgb.getNames();
	}

	@Override
	public ArrayList<Long> getScores() {
		return flgb.getScores();
	}

	@Override
	public ArrayList<String> getId() {
		return flgb.getUserid();
	}

	@Override
	public byte[] getImage() {
		try{
			stream = new ByteArrayOutputStream();

			// Scales the profile picture to 64x64 and encodes it as PNG, where the quality value
			// 100 has no effect. If flp or its picture is not ready, the exception is swallowed
			// and an empty array comes back.
			Bitmap bmp = Bitmap.createScaledBitmap(flp.getUserPic(), 64, 64, true);
			
			
			bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}catch(Exception e){
			
		}
		return stream.toByteArray() ;
	}

	@Override
	public void fetchImage(String userid) {
		this.userid=userid;
		// Set before the task starts, so a caller polling right after this call sees the fetch.
		isFetching=true;
		new ImageTask().execute();
	}

	@Override
	public boolean isImageFetched() {
		return image_fetched;
	}
	
	@Override
	public void updateScore(final long score) {
		
		// uiThread is bound to the Looper of the thread that built this object.
		uiThread.post(new Runnable() {
			
			@Override
			public void run() {
				UpdateScore us = new UpdateScore(); 
				Log.d("Score", ""+score);
				us.setScore(score);
				us.executeUpdate(activity, "/spikxx/updatescore.php");
			}
			});
	}

	@Override
	public boolean isImageFetching() {
		return isFetching;
	}

	@Override
	public void setImageFetched() {
		// Despite its name, this clears image_fetched, so the next isImageFetched poll waits for a
		// new ImageTask to finish.
		image_fetched=false;
	}

	private class BoardTask extends AsyncTask<String, Void, String>{
		@Override
		protected String doInBackground(String... params) {
			// Each fetch replaces flgb, so the getters return whatever the latest task produced.
			flgb = new FacebookGlobalLeaderBoard();
			flgb.executeFacebookGlobalLeaderBoard(activity, "/spikxx/fbglobalboard.php");
			return "Executed";
		}
		
		@Override
		protected void onPostExecute(String result) {
			board_fetched=true;
		}
	}

	private class ImageTask extends AsyncTask<String, Void, String>{
		@Override
		protected String doInBackground(String... params) {
			// isFetching, set by fetchImage, is cleared in onPostExecute on the UI thread.
			flp = new FacebookProfilePicture(userid);
			return "Executed";
		}
		
		@Override
		protected void onPostExecute(String result) {
			image_fetched=true;
			isFetching=false;
		}
	}

	@Override
	public void openActivity() {
	Intent i = new Intent(activity, LeaderBoardActivity.class);
	activity.startActivity(i);
	}

	@Override
	public boolean isRegistered() {
			// Shared preferences may be read on any thread, so the game thread gets the stored flag.
			isregistered=new RegisterFacebook(activity).isFacebookRegistered();
			return isregistered;
		
	}

	@Override
	public long getScore() {
		return flgb.getUserScore();
	}

	@Override
	public void postToWall(final String message) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				PostScoreToWall pst = new PostScoreToWall(activity);
				pst.publishScore(message, "https://play.google.com/store/apps/details?id=com.bradalor.spikeit");
			}
		});
		
	}

	@Override
	public void run1() {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Builds the registrar on the UI thread with a starting score of 0 and the app id
				// taken from resources. The object is kept in rf.
				rf = new RegisterFacebook(activity,"/spikxx/registeruser.php", 0L, activity.getString(R.string.app_id));
				
			}
		});
	}

	@Override
	public void showToast(final String message) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
				
			}
		});
	}
}
