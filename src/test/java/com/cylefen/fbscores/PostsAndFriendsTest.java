/*
 * Exercises the posting paths, the post-to-friends list, the stored friends string, registration
 * and the form body, using the ScoreServer from TestEnv.reset and the posts, permissions and
 * friends that StandInGraph records. The expected results rest on the seeded player, id 100 with
 * score 100, along with ids 11 and 22 that the server already knows.
 */
package com.cylefen.fbscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.StandInGraph;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.cocos2dx.cpp.TestEnv;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ScoreServer;

/** Posts, the post-to-friends screen, the friend refresh and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PostsAndFriendsTest {
	private ScoreServer server;
	private Activity activity;

	@Before
	public void seed() throws Exception {
		// Each test starts from the server that TestEnv.reset returns and adds the player whose id
		// comes last in the friends strings below.
		server = TestEnv.reset();
		server.put("Player", "100", 100);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Test
	public void postToFriendsListsFriendsNotAboveTheScoreAndBragsOnTheirWall() throws Exception {
		// The friends string is the stored form: quoted ids joined by commas, with the player's
		// own id last.
		prefs().edit().putString("friends", "'11','22','100'").commit();
		Intent start = new Intent(activity, PostToFriends.class).putExtra("score", 100L).putExtra("filelink", "/spikxx/fbboard.php");
		PostToFriends screen = Robolectric.buildActivity(PostToFriends.class, start).setup().get();
		ListView list = screen.findViewById(R.id.friendslist);
		TestEnv.await(() -> list.getAdapter() != null);
		ListAdapter rows = list.getAdapter();
		// With a score of 100, id 11 is left out because its score is above 100. The player's own
		// 100, which is not above, stays, and so does 22. They are listed 100 first, then 22.
		assertEquals(Arrays.asList("100", "22"), Arrays.asList(rows.getItem(0), rows.getItem(1)));
		assertEquals(2, rows.getCount());
		// A 50 by 50 picture is still served for 11, even though that friend has no row.
		Bitmap served = ((FriendsListAdapter) rows).getUserPic("11");
		assertEquals("50x50", served.getWidth() + "x" + served.getHeight());

		View bob = rows.getView(1, null, list);
		assertEquals("Bob", ((TextView) bob.findViewById(R.id.friendsname)).getText().toString());
		ImageView picture = bob.findViewById(R.id.friendpic);
		// The placeholder is captured first, so the wait can tell when the loaded picture has
		// replaced it.
		Drawable placeholder = picture.getDrawable();
		TestEnv.await(() -> picture.getDrawable() != placeholder);

		bob.findViewById(R.id.friendfollow).performClick();
		TestEnv.await(() -> StandInGraph.posts.size() == 1);
		assertEquals("22/feed", StandInGraph.posts.get(0).getString("path"));
		assertEquals("I have beaten you in Space Adventure", StandInGraph.posts.get(0).getString("message"));
	}

	@Test
	public void wallPostsAskForPublishPermissionThenPostFeedOrPhoto() throws Exception {
		// The five-argument form with a tag id posts to the friend's feed. Publish permission is
		// requested before the post is recorded.
		PostToWall.postToWall(activity, "22", "Beat that", "http://store", "11");
		TestEnv.await(() -> StandInGraph.posts.size() == 1);
		assertTrue(StandInGraph.permissions.contains("publish_stream"));
		Bundle feed = StandInGraph.posts.get(0);
		assertEquals("22/feed", feed.getString("path"));
		assertEquals("Beat that", feed.getString("message"));
		assertEquals("http://store", feed.getString("link"));
		assertEquals("11", feed.getString("tags"));

		File image = new File(activity.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Passing a file path and true turns the post into a photo upload: the path becomes
		// me/photos and the file's bytes arrive as source.
		PostToWall.postToWall(activity, "me", "My shot", image.getPath(), true);
		TestEnv.await(() -> StandInGraph.posts.size() == 2);
		Bundle photo = StandInGraph.posts.get(1);
		assertEquals("me/photos", photo.getString("path"));
		assertNotNull(photo.getByteArray("source"));
	}

	@Test
	public void friendsWallListenerSetAfterPublishingHearsOfTheCompletedPost() throws Exception {
		PostScoreToFriendsWall post = new PostScoreToFriendsWall();
		// The listener is set only after publishing. It is still heard because
		// PostScoreToFriendsWall reads its listener field when isPosted runs, not when publishing
		// starts.
		post.publishScore(activity, "Beat that", "http://store", "22");
		// A one-element array lets the lambda change a flag it captures.
		boolean[] posted = {false};
		post.setOnPostListener(() -> posted[0] = true);
		TestEnv.await(() -> posted[0]);
		assertEquals("22/feed", StandInGraph.posts.get(0).getString("path"));
	}

	@Test
	public void permissionCheckNeedsEveryOneAsked() {
		// The first argument is what is asked and the second what is granted. An empty request is
		// covered by an empty grant, and PERMISSIONS needs more than email alone.
		assertTrue(PostToWall.isSubsetOf(Collections.<String>emptyList(), Collections.<String>emptyList()));
		assertTrue(PostToWall.isSubsetOf(PostToWall.PERMISSIONS, Arrays.asList("email", "publish_stream")));
		assertFalse(PostToWall.isSubsetOf(PostToWall.PERMISSIONS, Arrays.asList("email")));
	}

	@Test
	public void refreshStoresTheFriendsStringWithOwnIdLast() throws Exception {
		new RefreshFriends(activity, activity);
		TestEnv.await(() -> prefs().contains("friends"));
		assertEquals("'11','22','100'", prefs().getString("friends", null));
		assertEquals("100", prefs().getString("facebook_id", null));

		// With no friends, the stored string becomes '','100': an empty quoted entry, then the
		// player's own id.
		StandInGraph.friends.clear();
		new RefreshFriends(activity, activity);
		TestEnv.await(() -> prefs().getString("friends", "").startsWith("'',"));
		assertEquals("'','100'", prefs().getString("friends", null));
	}

	@Test
	public void formBodyIsUtf8UrlEncoded() throws Exception {
		// Expected encodings: the space becomes +, the ampersand in 1&2 becomes %26 so it cannot
		// split the body, and é becomes its two UTF-8 bytes, %C3%A9.
		assertEquals("name=Ann+Lee&fbid=1%262&score=%C3%A9",
				GetQuery.getQuery(Arrays.<NameValuePair>asList(new BasicNameValuePair("name", "Ann Lee"),
						new BasicNameValuePair("fbid", "1&2"), new BasicNameValuePair("score", "é"))));
	}

	@Test
	public void registrationCountsOnlyWhenTheAnswerHoldsTheId() throws Exception {
		RegisterFacebook register = new RegisterFacebook(activity, "/spikxx/missing.php", 0L, "app");
		// A failed registration still fetches the friends, so the sign-up ends.
		TestEnv.await(() -> prefs().contains("friends"));
		assertEquals("'11','22','100'", prefs().getString("friends", null));
		// The answer from the failing address holds no id, so registration is not counted even
		// though the friends were stored.
		assertFalse(register.isFacebookRegistered());
	}

	@Test
	public void graphErrorsDoNotStopTheFriendsFetch() throws Exception {
		// Without read_friendlists granted, the friends query answers an error.
		RegisterFacebook register = new RegisterFacebook(activity);
		boolean[] heard = {false};
		register.setOnRegisterListener(registered -> heard[0] = registered);
		register.executeFriendsList();
		// The listener has already heard, with true, by the time executeFriendsList returns.
		assertTrue(heard[0]);
		assertTrue(prefs().contains("friends"));

		Session.openActiveSession(activity, true, (session, state, exception) -> {});
		register.getFriends();
		// Tasks run one after another: once this one has run, the scores request has been answered.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}
		}.execute().get(10, TimeUnit.SECONDS);
		// Idling the main looper delivers the finished tasks' results. The test passes as long as
		// nothing throws along the way.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aFailingServerLeavesTheBoardEmpty() {
		prefs().edit().putString("facebook_id", "100").commit();
		FacebookGlobalLeaderBoard board = new FacebookGlobalLeaderBoard();
		// The missing address fails, and fetch only logs that failure. Every list stays empty, and
		// getUserScore gives 0 because id 100 is not found.
		board.executeFacebookGlobalLeaderBoard(activity, "/spikxx/missing.php");
		assertTrue(board.getNames().isEmpty());
		assertTrue(board.getUserid().isEmpty());
		assertEquals(0, board.getUserScore());
		// The same board object then reads the real board, finds id 100 and gives its seeded score
		// of 100.
		board.executeFacebookGlobalLeaderBoard(activity, "/spikxx/fbglobalboard.php");
		assertEquals(100, board.getUserScore());
	}
}
