/*
 * Shows a friends leaderboard in a list. When the device is online, an AsyncTask loads the board
 * from the network, and onPostExecute points the static lists at the result and binds them to a
 * MyAdapterFriends. When offline, it shows the unable_text view in place of the list. The static
 * lists are shared by every instance of this fragment.
 */
package org.cocos2dx.cpp;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.veldenia.utility.AppStatus;
import com.cylefen.fbscores.FacebookLeaderBoard;
import com.bradalor.spikeit.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class FacebookFriendsFragment extends Fragment{
	/**
	 * The static lists live for the whole process. Only the username, score and profile id lists
	 * are refilled; the rest are only ever cleared.
	 */
	public static ArrayList<String> stringlistlink = new ArrayList<String>();
	public static ArrayList<String> stringlistthumbnail = new ArrayList<String>();
	public static ArrayList<Integer> stringlistlikes = new ArrayList<Integer>();
	public static ArrayList<String> stringlistphotoid = new ArrayList<String>();
	public static ArrayList<String> stringlistusername = new ArrayList<String>();
	public static ArrayList<String> stringlistprofileid = new ArrayList<String>() ;
	public static ArrayList<Integer> stringlistlikestatus = new ArrayList<Integer>();
	public static ArrayList<Long> stringlistscore = new ArrayList<Long>();
	public static ArrayList<String> stringlistcategory = new ArrayList<String>();
	public ArrayList<String> getStringlist() {
		return stringlistthumbnail;
	}

	String link, id;
	int loadpos;
	Boolean loadingMore = false;
	ArrayList<String> myListlink = new ArrayList<String>();
	ArrayList<String> myListthumbnail = new ArrayList<String>();
	boolean server = false;
	ListView grid;
	ProgressBar progressbar;

	public void setImageBitmap(Bitmap bmp) {
	}

	public static void stringlistthumbnail() {

	};

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		return inflator.inflate(R.layout.leader_board, container, false);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// The progress bar is looked up before the online check because both branches use it.
		progressbar = (ProgressBar) getView().findViewById(R.id.news_progressBar);
		
		if (AppStatus.getInstance(getActivity()).isOnline(getActivity())) {
			grid =  (ListView)getView().findViewById(R.id.newsfeedgrid);
			new Task().execute();
		} else {
			getView().findViewById(R.id.unable_text).setVisibility(View.VISIBLE);
			progressbar.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	private class Task extends AsyncTask<Void, Integer, Void> {
		ProgressDialog progress;
	
		JSONArray jArray;
		FacebookLeaderBoard flb;
		@Override
		protected void onPreExecute() {
		
		}

		@Override
		protected Void doInBackground(Void... params) {
			flb = new FacebookLeaderBoard();
			flb.executeFacebookLeaderBoard(getActivity(), "/spikxx/fbboard.php");
			// Old entries are cleared after the network call returns. onPostExecute then replaces
			// three of these references outright.
			stringlistthumbnail.clear();
			stringlistlink.clear();
			stringlistlikes.clear();
			stringlistphotoid.clear();
			stringlistusername.clear();
			stringlistprofileid.clear();
			stringlistlikestatus.clear();
			stringlistscore.clear();
			stringlistcategory.clear();
			
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if(server==true){
					getView().findViewById(R.id.unable_text).setVisibility(View.VISIBLE);
					}
				 // These assignments swap in the board's own list objects; nothing is copied into
				 // the cleared ones.
				 stringlistusername=flb.getNames();
				 stringlistscore=flb.getScores();
				 stringlistprofileid=flb.getUserid();
				
				// An empty result shows the message, but the adapter is still set with zero rows.
				if(stringlistusername.size()==0){
					getView().findViewById(R.id.unable_text).setVisibility(View.VISIBLE);
					}
			
				progressbar.setVisibility(View.GONE);
			
				MyAdapterFriends adp = new MyAdapterFriends(getActivity(),
						getActivity(), stringlistusername, stringlistscore, stringlistprofileid);
				grid.setAdapter(adp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
