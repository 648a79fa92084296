/*
 * Opens the leaderboard screen directly and checks its tabs, the Global and Friends pages, invite,
 * login, like, share and the plus-one button. Each test starts from TestEnv.reset with the player,
 * id 100, added at score 70. The global board is then four rows: Ann first, the player third and
 * id 22 last. register writes the preferences that a finished sign-up leaves, so the Friends page
 * can be tested without logging in.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bradalor.spikeit.R;
import com.facebook.StandInGraph;
import com.facebook.widget.ProfilePictureView;
import com.google.android.gms.plus.PlusOneButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.ScoreServer;

/** The leaderboard screen, as FacebookBoard.openActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.bradalor.spikeit";
	private ScoreServer server;

	@Before
	public void seed() throws Exception {
		server = TestEnv.reset();
		server.put("Player", "100", 70);
	}

	private ActivityController<LeaderBoardActivity> open() {
		// setup runs create, start and resume, so the pages' tasks have already started when the
		// controller comes back.
		return Robolectric.buildActivity(LeaderBoardActivity.class).setup();
	}

	/** The list on page 0 (Global) or 1 (Friends), once its task has filled it. */
	private ListView board(LeaderBoardActivity activity, int page) throws Exception {
		ListView list = ((ViewPager) activity.findViewById(R.id.pager)).getChildAt(page).findViewById(R.id.newsfeedgrid);
		TestEnv.await(() -> list.getAdapter() != null);
		return list;
	}

	private void register() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("facebook_id", "100").putString("friends", "'11','22','44','100'")
				.putBoolean("isFacebookRegistered", true).commit();
	}

	private static boolean bold(Button tab) {
		// A missing typeface counts as not bold, so the check cannot throw before a tab has been
		// styled.
		return tab.getTypeface() != null && tab.getTypeface().getStyle() == Typeface.BOLD;
	}

	@Test
	public void buttonsAndSwipesSwitchPageAndBoldTheTab() {
		LeaderBoardActivity activity = open().get();
		ViewPager pager = activity.findViewById(R.id.pager);
		Button global = activity.findViewById(R.id.global_btn);
		Button friends = activity.findViewById(R.id.friends_btn);
		// Both routes are checked. A tab click moves the pager, and setCurrentItem alone restyles
		// the tabs, so only the current page's tab is bold.
		friends.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(bold(friends));
		assertFalse(bold(global));
		pager.setCurrentItem(0);
		assertTrue(bold(global));
		assertFalse(bold(friends));
		pager.setCurrentItem(1);
		global.performClick();
		assertEquals(0, pager.getCurrentItem());
		assertTrue(bold(global));
	}

	@Test
	public void globalPageListsEveryPlayerHighestFirstAndChallengesOne() throws Exception {
		LeaderBoardActivity activity = open().get();
		ListView list = board(activity, 0);
		assertEquals(4, list.getAdapter().getCount());
		// Row 2 is the player: name Player, score 70 and profile id 100.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Player", ((TextView) row.findViewById(R.id.newsfeed_username)).getText().toString());
		assertEquals("70", ((TextView) row.findViewById(R.id.newsfeed_caption)).getText().toString());
		assertEquals("100", ((ProfilePictureView) row.findViewById(R.id.selection_profile_pic)).getProfileId());
		assertEquals("Ann", list.getAdapter().getItem(0));

		// Row 3 holds the lowest score, id 22, so the challenge request goes to 22 with data
		// challenge and the invite string as its message.
		list.getAdapter().getView(3, null, list).findViewById(R.id.challenge).performClick();
		Bundle request = StandInGraph.posts.get(0);
		assertEquals("apprequests", request.getString("path"));
		assertEquals("22", request.getString("to"));
		assertEquals("challenge", request.getString("data"));
		assertEquals(activity.getString(R.string.invite), request.getString("message"));
	}

	@Test
	public void globalPageShowsTheMessageOfflineAndWhenEmpty() throws Exception {
		// An empty server and no network both show unable_text. Only the offline case leaves the
		// list without an adapter, because it was never filled.
		server.clear();
		LeaderBoardActivity activity = open().get();
		assertEquals(0, board(activity, 0).getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.unable_text).getVisibility());

		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		activity = open().get();
		View page = ((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0);
		assertEquals(View.VISIBLE, page.findViewById(R.id.unable_text).getVisibility());
		assertNull(((ListView) page.findViewById(R.id.newsfeedgrid)).getAdapter());
	}

	@Test
	public void inviteSendsAnAppRequestToNobodyInParticular() {
		LeaderBoardActivity activity = open().get();
		activity.findViewById(R.id.invite).performClick();
		Bundle request = StandInGraph.posts.get(0);
		assertEquals("apprequests", request.getString("path"));
		// An empty to value means no recipient is chosen in advance.
		assertEquals("", request.getString("to"));
		assertEquals(activity.getString(R.string.invite_message), request.getString("message"));
	}

	@Test
	public void loginImageRegistersAndTheFriendsPageBecomesTheBoard() throws Exception {
		LeaderBoardActivity activity = open().get();
		// Login finishes this screen. By then the sign-up has stored the id, the friends string
		// and the registered flag, and the server still holds 70 for id 100.
		activity.findViewById(R.id.login_fb).performClick();
		TestEnv.await(activity::isFinishing);
		assertEquals(Long.valueOf(70), server.score("100"));
		android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals("100", prefs.getString("facebook_id", null));
		assertEquals("'11','22','100'", prefs.getString("friends", null));
		assertTrue(prefs.getBoolean("isFacebookRegistered", false));
		ShadowActivity signedUp = shadowOf(activity);
		// The "register" broadcast restarts the screen, which then posts on the player's wall.
		TestEnv.await(() -> signedUp.peekNextStartedActivity().hasExtra("post"));
		// The screen built from the intent with the post extra is what sends the wall post. That
		// screen then starts a fresh copy of itself.
		Robolectric.buildActivity(LeaderBoardActivity.class, signedUp.getNextStartedActivity()).setup();
		TestEnv.await(() -> StandInGraph.posts.size() == 1);
		assertEquals("me/feed", StandInGraph.posts.get(0).getString("path"));
		Intent reload = signedUp.getNextStartedActivity();
		assertEquals(LeaderBoardActivity.class.getName(), reload.getComponent().getClassName());

		activity = Robolectric.buildActivity(LeaderBoardActivity.class, reload).setup().get();
		// A registered player gets no login image, and the Friends page shows three rows.
		assertNull(activity.findViewById(R.id.login_fb));
		assertEquals(3, board(activity, 1).getAdapter().getCount());
	}

	@Test
	public void aLoginTaskThatOutlivesTheScreenEndsQuietly() {
		ActivityController<LeaderBoardActivity> controller = open();
		// The login task is held back and runs only once the screen is gone.
		List<Runnable> queued = new ArrayList<Runnable>();
		// The override collects tasks instead of running them, so the task queued by the click can
		// run after destroy. The reset in finally restores normal execution for later tests. The
		// test passes as long as nothing throws.
		ShadowPausedAsyncTask.overrideExecutor(queued::add);
		try {
			controller.get().findViewById(R.id.login_fb).performClick();
			controller.pause().stop().destroy();
			queued.get(0).run();
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			ShadowPausedAsyncTask.reset();
		}
	}

	@Test
	public void friendsPageListsOnlyStoredFriendsAndBragsOnTheirWall() throws Exception {
		register();
		LeaderBoardActivity activity = open().get();
		ListView list = board(activity, 1);
		// Of the stored ids, 44 gives no row because the server does not hold it, and 33 is not in
		// the friends string. That leaves Ann, the player and Bob, highest score first.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Ann", list.getAdapter().getItem(0));
		assertEquals("Player", list.getAdapter().getItem(1));
		assertEquals("Bob", list.getAdapter().getItem(2));

		// Bragging on Bob's row posts to 22's feed with the message_to_post string and the store
		// page as an http link.
		list.getAdapter().getView(2, null, list).findViewById(R.id.brag).performClick();
		TestEnv.await(() -> StandInGraph.posts.size() == 1);
		Bundle post = StandInGraph.posts.get(0);
		assertEquals("22/feed", post.getString("path"));
		assertEquals(activity.getString(R.string.message_to_post), post.getString("message"));
		assertEquals("http://play.google.com/store/apps/details?id=com.bradalor.spikeit", post.getString("link"));
	}

	@Test
	public void likeOpensThePageInTheFacebookAppOrTheBrowser() {
		LeaderBoardActivity activity = open().get();
		// Without the Facebook app installed, the like opens the web page. Once the app's package
		// is installed, the same click opens the page through the fb scheme instead.
		activity.findViewById(R.id.fb_like).performClick();
		assertEquals("https://www.facebook.com/examplestudiopage", shadowOf(activity).getNextStartedActivity().getDataString());

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		shadowOf(activity.getPackageManager()).installPackage(facebook);
		activity.findViewById(R.id.fb_like).performClick();
		assertEquals("fb://page/1000000000000000", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuSharesTheStoreLinkAndHomeAndBackLeave() {
		LeaderBoardActivity activity = open().get();
		ShadowActivity screen = shadowOf(activity);
		assertNotNull(screen.getOptionsMenu().findItem(R.id.post));
		// The share item wraps a send intent in a chooser, and the shared text is the store
		// address.
		screen.clickMenuItem(R.id.post);
		Intent chooser = screen.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

		screen.clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());

		activity = open().get();
		// Back shows the progress bar before finishing.
		activity.onBackPressed();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void plusOneIsInitialisedWithTheStoreAddressOnEveryResume() {
		ActivityController<LeaderBoardActivity> controller = open();
		PlusOneButton plusOne = controller.get().findViewById(R.id.plus_one_standard_ann_button);
		assertEquals(STORE, plusOne.getUrl());
		plusOne.initialize("elsewhere", 1);
		// Pausing and resuming initialises the button again, so the other address set just above
		// is replaced by the store address.
		controller.pause().resume();
		assertEquals(STORE, plusOne.getUrl());
	}
}
