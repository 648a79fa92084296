/*
 * Shows the global leaderboard in a list. The flow matches the friends fragment, but it uses a
 * different endpoint and binds the result to a MyAdapter. The progress bar is hidden before the
 * result is read. Offline, it shows unable_text and hides the bar without starting a load. The
 * static lists are shared by every instance of this class. They are separate from the friends
 * fragment's lists of the same names.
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
import com.cylefen.fbscores.FacebookGlobalLeaderBoard;
import com.bradalor.spikeit.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class GlobalFragment extends Fragment {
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
		progressbar = (ProgressBar) getView().findViewById(R.id.news_progressBar);
		
		// The load starts only when AppStatus reports the device online. grid is found only on
		// that path.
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
		FacebookGlobalLeaderBoard flb;
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(Void... params) {
			 flb = new FacebookGlobalLeaderBoard();
			// Same board class as FacebookBoard uses, but with another server path.
			flb.executeFacebookGlobalLeaderBoard(getActivity(), "/spikxx/fbglobalboarddesc.php");
			// Clearing happens on the background thread after the request. The three lists used
			// for display are then replaced, not refilled.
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
			
			// The bar is hidden first, so it goes away even if reading the results throws below.
			progressbar.setVisibility(View.GONE);
			try {
				
			 stringlistusername=flb.getNames();
			 stringlistscore=flb.getScores();
			 stringlistprofileid=flb.getUserid();
			
			// Zero names shows the message, while an empty adapter is still attached.
			if(stringlistusername.size()==0){
				getView().findViewById(R.id.unable_text).setVisibility(View.VISIBLE);
				}
			
				MyAdapter adp = new MyAdapter(getActivity(),
						getActivity(), stringlistusername, stringlistscore, stringlistprofileid);
				grid.setAdapter(adp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
