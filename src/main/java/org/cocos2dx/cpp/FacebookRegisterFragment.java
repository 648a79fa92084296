/*
 * Offers a Facebook login button that registers the user, then reopens the leaderboard. A click
 * starts an AsyncTask that builds a RegisterFacebook on the UI thread. The listener on that object
 * restarts the host activity when registration reports back. Activity results are forwarded to the
 * active Facebook Session and counted, and the second result opens LeaderBoardActivity.
 */
package org.cocos2dx.cpp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.facebook.Session;
import com.cylefen.fbscores.RegisterFacebook;
import com.cylefen.fbscores.RegisterListener;
import com.bradalor.spikeit.R;

import org.json.JSONArray;

public class FacebookRegisterFragment extends Fragment {
	String link, id;
	int loadpos, resultCount = 0;
	Boolean loadingMore = false;
	boolean server = false;
	ListView grid;
	ProgressBar progressbar;
	ImageView login;

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The counter is reset whenever the view is rebuilt, so counting restarts for a new login
		// flow.
		resultCount=0;
		return inflator.inflate(R.layout.fragment_register, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		login = (ImageView) getView().findViewById(R.id.login_fb);
		login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				new Task().execute();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to the active Session so the login flow can finish.
		Session.getActiveSession().onActivityResult(getActivity(), requestCode,resultCode, data);
		Log.d("onactivity", "on"+resultCount);
		// Example: the first result sees 0 and only bumps the count to 1. The second result sees 1
		// and opens LeaderBoardActivity with CLEAR_TOP, which reuses an existing instance in the
		// task.
		if(resultCount==1){
		Intent intent = new Intent(getActivity(),LeaderBoardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		}
		resultCount++;
	}
	
	private class Task extends AsyncTask<Void, Integer, Void> {
		ProgressDialog progress;

		JSONArray jArray;
		RegisterFacebook rf;
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {
			
			try {
				// RegisterFacebook is constructed on the UI thread, so the background thread only
				// posts the work and returns.
				getActivity().runOnUiThread(new Runnable(){
					
					@Override
					public void run() {
						rf = new RegisterFacebook(getActivity(),"/spikxx/registeruser.php", 0L, getString(R.string.app_id));
						Log.d("doinbg", "doinbgui");
						rf.setOnRegisterListener(new RegisterListener() {
							
							@Override
							public void onRegister(boolean isRegister) {
								// Relaunching with the activity's own intent and finishing the old
								// one rebuilds the screen in its registered state.
								startActivity(getActivity().getIntent());
						        getActivity().finish();
								
							}
						});
					}
				});
				Log.d("doinbg", "doinbg");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// rf stays null when the fragment was detached before the construction was posted.
			if (rf != null)
				Log.d("register", "isregister"+rf.isFacebookRegistered());
		}
	}
}
