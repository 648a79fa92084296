/*
 * Takes a score and file link from the launching intent and loads the leaderboard in a background
 * task through FacebookLeaderBoard. Back on the UI thread, it drops every friend whose score beats
 * the player's. The remaining friends go to a FriendsListAdapter so the player can post to their
 * walls. The three static lists hold names, scores and ids in parallel by index and are shared by
 * every instance.
 */
package com.cylefen.fbscores;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class PostToFriends extends Activity {
	long score;
	String link;
	String name = "";
	boolean check = false;
	/**
	 * Replaced wholesale in onPostExecute by the leaderboard's lists, which are then trimmed in
	 * place.
	 */
	public static ArrayList<Long> userscore = new ArrayList<Long>();
	public static ArrayList<String> userid = new ArrayList<String>();
	public static ArrayList<String> username = new ArrayList<String>();
	ListView list;
	String selectedId;
	String filelink;


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_post);

		// A missing "score" extra counts as 0, so any friend with a positive score is filtered
		// out.
		score = getIntent().getLongExtra("score", 0);
		filelink = getIntent().getStringExtra("filelink");

		list =(ListView)findViewById(R.id.friendslist);
		new JsonLoadTask().execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	public InputStream getInputStream(URL url) 
	{
		try 
		{
			return url.openConnection().getInputStream();
		}
		catch (IOException e) 
		{
			// Returns null rather than throwing when the connection cannot be opened.
			return null;
		}
	}
	private class JsonLoadTask extends AsyncTask<Void, Integer, Void> 
	{
		private Uri imageuri;
		FacebookLeaderBoard leaderBoard;

		@Override
		protected void onPreExecute() 
		{

		}
		@Override
		protected Void doInBackground(Void... params) 
		{
			try 
			{
				leaderBoard = new FacebookLeaderBoard();
				// Runs off the UI thread; any exception is printed and swallowed, and
				// onPostExecute still runs.
				leaderBoard.executeFacebookLeaderBoard(PostToFriends.this,filelink);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onProgressUpdate(Integer... progress) 
		{

		}
		@Override
		protected void onPostExecute(Void result) 
		{
			username = leaderBoard.getNames();
			userscore = leaderBoard.getScores();
			userid = leaderBoard.getUserid();

			// keep only friends whose score is not above the player's
			for(int i=0;i<username.size();i++)
			{
				if(userscore.get(i) > score)
				{
					username.remove(i);
					userscore.remove(i);
					userid.remove(i);
					// Stepping i back re-checks the element that shifted into slot i. For example,
					// with scores [50, 90, 30] and score 60, removing 90 at i=1 moves 30 to index
					// 1, and the loop checks it next.
					i--;
				}
			}

			// Ids go first and names second, matching the adapter constructor's parameter order.
			list.setAdapter(new FriendsListAdapter(PostToFriends.this, userid, username));
		}


	}

}
