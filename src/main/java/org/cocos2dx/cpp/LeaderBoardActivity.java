/*
 * Shows a two-page leaderboard in a ViewPager, where page 0 is the global list and page 1 is
 * either the friends list or a registration page, depending on the Facebook registration state
 * when that page is built. The header buttons and swipes both move the pager, and the active
 * button is set bold. A broadcast with action "register" relaunches this activity with a "post"
 * extra, and the fresh instance then posts a score to the user's wall from onCreate. The static
 * activity field lets the static pager adapter reach the current instance, and it also feeds the
 * Facebook session callback.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.Session;
import com.google.android.gms.plus.PlusOneButton;
import com.cylefen.fbscores.AppRequests;
import com.cylefen.fbscores.PostScoreToWall;
import com.cylefen.fbscores.RegisterFacebook;
import com.bradalor.spikeit.R;

public class LeaderBoardActivity extends FragmentActivity {
	ImageView progress;
	AppSectionsPagerAdapter mAppSectionsPagerAdapter;
	ViewPager mViewPager;
	/**
	 * Static so the static adapter can reach it; each onCreate overwrites it, so it refers to the
	 * most recently created instance.
	 */
	static Activity activity;
	int i=0;
	/**
	 * Registered in onCreate for the "register" action and unregistered in onDestroy, so it only
	 * fires while this activity exists.
	 */
	public class FragmentReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent) {
			// With the default launch mode, CLEAR_TOP finishes the running LeaderBoardActivity and
			// starts a new one, which receives post=true in its intent.
			Intent i = new Intent(LeaderBoardActivity.this,
					LeaderBoardActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("post", true);
			startActivity(i);
			// The restarted instance reads post from its intent; this one only keeps its own copy.
			post=true;
		}

	}

	FragmentReceiver fr;
	boolean post=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leader_board);

		fr = new FragmentReceiver();
		registerReceiver(fr, new IntentFilter("register"));
		activity=this;
		i=0;
		  

		mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(
				getSupportFragmentManager());
		progress=(ImageView) findViewById(R.id.progressBar);
		mPlusOneStandardButtonWithAnnotation = (PlusOneButton) findViewById(R.id.plus_one_standard_ann_button);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mAppSectionsPagerAdapter);
		// With only two pages, a limit of 1 keeps both fragments alive whichever page is showing.
		mViewPager.setOffscreenPageLimit(1);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Mirrors the button click handlers so the bold tab also follows swipes; position
				// 0 is global and any other position is friends.
				if (position == 0) {
					global.setTypeface(typeface, Typeface.BOLD);
					friends.setTypeface(typeface, Typeface.NORMAL);
				} else {
					friends.setTypeface(typeface, Typeface.BOLD);
					global.setTypeface(typeface, Typeface.NORMAL);
				}  
			}
		});
		// Set by the "register" broadcast's restart; not again when a saved state recreates it.
		post = savedInstanceState == null && getIntent().getBooleanExtra("post", false);
		if(post)
		{
			postWall();
		}
		
		global = (Button) findViewById(R.id.global_btn);
		friends = (Button) findViewById(R.id.friends_btn);
		// Both buttons are restyled from this base typeface, so switching bold and normal back and
		// forth never stacks styles.
		typeface = friends.getTypeface();

		global.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mViewPager.setCurrentItem(0);
				global.setTypeface(typeface, Typeface.BOLD);
				friends.setTypeface(typeface, Typeface.NORMAL);
			}
		});

		friends.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				friends.setTypeface(typeface, Typeface.BOLD);
				global.setTypeface(typeface, Typeface.NORMAL);
				mViewPager.setCurrentItem(1);
			}
		});

		invite = (Button) findViewById(R.id.invite);
		invite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends a Facebook app request with the invite message, tagged "invite".
				AppRequests.appRequest(LeaderBoardActivity.this,
						getString(R.string.invite_message), "invite");
			}
		});

		like = (ImageView) findViewById(R.id.fb_like);

		like.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// getPackageInfo throws when the Facebook app is not installed, which sends
					// control to the catch and opens the page in a browser instead.
					getPackageManager().getPackageInfo("com.facebook.katana",
							0);
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("fb://page/" + 1000000000000000L)));
				} catch (Exception e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://www.facebook.com/examplestudiopage")));
				}
			}
		});

		// Posting defers the read until after layout; before that, getWidth returns 0.
		mPlusOneStandardButtonWithAnnotation.post(new Runnable() {
			public void run() {
				// Make like button width same as plus button
				like.getLayoutParams().width = mPlusOneStandardButtonWithAnnotation
						.getWidth();
			}
		});
	}
	
	private static final String URL = "https://play.google.com/store/apps/details?id=com.bradalor.spikeit";

	/**
	 * Request code handed to PlusOneButton.initialize in onResume.
	 */
	private static final int PLUS_ONE_REQUEST_CODE = 0;

	/**
	 * Pager adapter holding the global and the Facebook friends leaderboards.
	 */
	public static class AppSectionsPagerAdapter extends FragmentStatePagerAdapter {

		public AppSectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			// The pager calls this only when it needs a new fragment, so page 1 reads the
			// registration state at that moment and keeps its fragment until it is rebuilt.
			switch (i) {
			case 0: {
				
				Fragment fragment = new GlobalFragment();
				fragment.setRetainInstance(true);
				return fragment;
			}
			case 1: {
				boolean register=new RegisterFacebook(activity).isFacebookRegistered();
				Log.d("register", "ontest"+register);
				if(register)
				{
					Fragment fragment = new FacebookFriendsFragment();
					fragment.setRetainInstance(true);
					return fragment;
				}
				else
				{
					Fragment fragment = new FacebookRegisterFragment();
					fragment.setRetainInstance(true);
					return fragment;
				}
				
			}
			// getCount is 2, so this is reached only for positions outside 0 and 1.
			default: {
				
				Fragment fragment = new GlobalFragment();
				fragment.setRetainInstance(true);
				return fragment;
			}
			}

		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String title = "";
			switch (position) {
			case 0:
				title = "Global";
				break;
			case 1:
				title = "Friends";
				break;
			case 2:
				title = "New";
				break;
			}
			return title;
		}

		/**
		 * Returns the same icon for every position.
		 */
		public int getIcon(int position) {
			int drawable = R.drawable.icon;
			return drawable;

		}

	}
	ImageView like;
	Button global, friends, invite;
	private PlusOneButton mPlusOneStandardButtonWithAnnotation;
	Typeface typeface;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.leader_board, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handles Up as back and "post" as a plain-text share; it returns true for every item,
		// including unhandled ones.
		switch (item.getItemId()) {
		case android.R.id.home:
			super.onBackPressed();
			break;
		case R.id.post:
			try {
				Intent s = new Intent(Intent.ACTION_SEND);
				s.setType("text/plain");
				s.putExtra(Intent.EXTRA_SUBJECT,
						"Play This Awesome Game and beat my score");
				s.putExtra(Intent.EXTRA_TEXT, URL);

				// The chooser lets the user pick a share target; if no activity can start, the
				// exception is printed and the screen stays put.
				startActivity(Intent.createChooser(s, "Share"));

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		try {
			// Forwards activity results to the active Facebook session so its login or dialog flow
			// can finish; any exception is printed and ignored.
			Session.getActiveSession().onActivityResult(activity, requestCode,
					resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	

	@Override
	public void onBackPressed() {
		// Shows the progress image before leaving.
		progress.setVisibility(View.VISIBLE);
		super.onBackPressed();
	}
	@Override
	public void onDestroy()
	{
		try {
			 // unregisterReceiver throws if the receiver is not registered; the empty catch lets
			 // super.onDestroy still run.
			 unregisterReceiver(fr);
		} catch (Exception e) {
		}
		
		super.onDestroy();
	}
	
	void postWall()
	{
		// Publishes a fixed message and link through PostScoreToWall, using the static activity.
		new PostScoreToWall(activity).publishScore("Hey Friends I am Playing SPIKXX!!! Play and beat my score..","www.google.com");
	}
	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume and binds the +1 button to the store URL and request code.
		mPlusOneStandardButtonWithAnnotation.initialize(URL,
				PLUS_ONE_REQUEST_CODE);
		
	}
}
