/*
 * Starts AppActivity from the package's launch intent in each test, then drives the LeaderBoard
 * and Myintent it publishes through its static getters, as the game does. The main test runs
 * through sign-up, a score update, a board fetch and opening the leaderboard screen against the
 * ScoreServer from TestEnv.reset. The others cover reading the sign-up from another thread,
 * fetching a picture, wall posts and toasts, store intents, the online check and the boot
 * broadcast.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.appfireworks.android.re.AppBootReceiver;
import com.bradalor.spikeit.R;
import com.facebook.StandInGraph;
import com.veldenia.utility.AppStatus;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ScoreServer;

/** The start and what the game calls: AppActivity's leaderboard and intents. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ScoreServer server;
	private Activity activity;
	private LeaderBoard board;

	@Before
	public void start() throws Exception {
		server = TestEnv.reset();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Building the activity runs onCreate, which replaces the static leaderBoard and myintent.
		// That way the board taken next belongs to this test's activity.
		activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
		board = AppActivity.getLeaderBoard();
	}

	/** The game's flow: sign up, send a score, read the board, open the leaderboard screen. */
	@Test
	public void gameSignsUpScoresAndOpensTheLeaderboard() throws Exception {
		assertNotNull(AppActivity.getMyintent());
		assertFalse(board.isRegistered());
		// Sign-up counts as done only once the flag is set and a broadcast with action register
		// has been sent. The new player starts at score 0.
		board.run1();
		TestEnv.await(() -> board.isRegistered()
				&& shadowOf(activity).getBroadcastIntents().stream().anyMatch(sent -> "register".equals(sent.getAction())));
		assertEquals(Long.valueOf(0), server.score("100"));

		// updateScore does not finish before it returns, hence the wait on the server's stored
		// value.
		board.updateScore(200);
		TestEnv.await(() -> Long.valueOf(200).equals(server.score("100")));

		board.fetchBoard();
		TestEnv.await(() -> board.isboardFetched());
		// The board keeps the server's order, highest score first: Ann 300, the player now at 200,
		// Cid 100 and Bob 50, with ids and scores at the same positions.
		assertEquals(Arrays.asList("Ann", "Player", "Cid", "Bob"), board.getNames());
		assertEquals(Arrays.asList(300L, 200L, 100L, 50L), board.getScores());
		assertEquals(Arrays.asList("11", "100", "33", "22"), board.getId());
		// getScore finds id 100 on the board and gives its 200.
		assertEquals(200, board.getScore());

		board.openActivity();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(LeaderBoardActivity.class.getName(), opened.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(LeaderBoardActivity.class, opened).setup().get();
		ListView global = ((ViewPager) screen.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.newsfeedgrid);
		TestEnv.await(() -> global.getAdapter() != null);
		ListAdapter rows = global.getAdapter();
		// The rows are printed only for reading in the test output; just their count is asserted.
		System.out.println("Global leaderboard:");
		for (int i = 0; i < rows.getCount(); i++) {
			System.out.println("  " + (i + 1) + ". " + rows.getItem(i) + " " + board.getScores().get(i));
		}
		assertEquals(4, rows.getCount());

		// A second fetch is not reported done before its board is read.
		server.put("Dan", "44", 400);
		board.fetchBoard();
		// The flag drops as soon as the new fetch starts. When it rises again, Dan's 400 puts him
		// first.
		assertFalse(board.isboardFetched());
		TestEnv.await(() -> board.isboardFetched());
		assertEquals("Dan", board.getNames().get(0));
	}

	@Test
	public void theGameThreadReadsTheStoredSignUp() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isFacebookRegistered", true).commit();
		// isRegistered runs on a plain thread, not the main one, and must still see the flag
		// committed above.
		FutureTask<Boolean> registered = new FutureTask<Boolean>(board::isRegistered);
		new Thread(registered).start();
		assertTrue(registered.get(10, TimeUnit.SECONDS));
	}

	@Test
	public void gameFetchesAPlayersPictureAs64PixelPng() throws Exception {
		board.fetchImage("11");
		// Both flags are checked, so the wait ends only when fetching has stopped and a result is
		// present.
		TestEnv.await(() -> board.isImageFetched() && !board.isImageFetching());
		byte[] png = board.getImage();
		// Desktop ImageIO decodes the bytes, which checks both that they are a readable image and
		// that it is 64 by 64.
		BufferedImage picture = ImageIO.read(new ByteArrayInputStream(png));
		assertEquals(64, picture.getWidth());
		assertEquals(64, picture.getHeight());
		// setImageFetched clears the flag, so the next picture request starts from false.
		board.setImageFetched();
		assertFalse(board.isImageFetched());
	}

	@Test
	public void gamePostsOnTheOwnWallAndShowsAToast() throws Exception {
		board.postToWall("I scored 200");
		TestEnv.await(() -> StandInGraph.posts.size() == 1);
		Bundle post = StandInGraph.posts.get(0);
		assertEquals("me/feed", post.getString("path"));
		assertEquals("I scored 200", post.getString("message"));
		// The post's link is the game's store page.
		assertEquals("https://play.google.com/store/apps/details?id=com.bradalor.spikeit", post.getString("link"));

		board.showToast("Hello");
		// The toast is shown through the main looper, so the looper must be idled before the
		// latest toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameIntentsOpenStorePagesAndLeave() {
		Myintent intents = AppActivity.getMyintent();
		Application app = RuntimeEnvironment.getApplication();
		intents.openMarketIntent();
		assertEquals("market://details?id=com.bradalor.spikeit", shadowOf(app).getNextStartedActivity().getDataString());
		intents.openZombieMarketIntent();
		assertEquals("market://details?id=com.games.zombiereturn", shadowOf(app).getNextStartedActivity().getDataString());
		// The activity only counts as finishing after the main looper has run.
		intents.backPressedIntent();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void isOnlineFollowsTheActiveNetwork() {
		AppStatus status = AppStatus.getInstance(activity);
		assertTrue(status.isOnline(activity));
		// Removing the active network turns isOnline to false.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(status.isOnline(activity));
	}

	@Test
	public void bootCompletedReachesTheAdReceiver() {
		// The last received intent is cleared first, so the check cannot pass on an earlier
		// broadcast.
		AppBootReceiver.lastReceived = null;
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Intent.ACTION_BOOT_COMPLETED, AppBootReceiver.lastReceived.getAction());
	}
}
