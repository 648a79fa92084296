package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cylefen.fbscores.RefreshFriends;
import com.cylefen.fbscores.RegisterFacebook;
import com.facebook.StandInGraph;

import java.util.function.BooleanSupplier;

import server.ScoreServer;

/** The stand-in score server on the reserved port, and a bounded wait on the main looper. */
public final class TestEnv {
	private static ScoreServer server;

	/**
	 * Starts the server once and leaves on it the players Ann (11), Bob (22) and Cid (33); resets
	 * the Facebook stand-in (friends Ann and Bob) and the static lists.
	 */
	public static synchronized ScoreServer reset() throws Exception {
		if (server == null) {
			server = new ScoreServer(Integer.getInteger("stub.port"));
			server.start();
		}
		server.clear();
		server.put("Ann", "11", 300);
		server.put("Bob", "22", 50);
		server.put("Cid", "33", 100);
		StandInGraph.reset();
		StandInGraph.friends.put("11", "Ann");
		StandInGraph.friends.put("22", "Bob");
		RegisterFacebook.friendslist.clear();
		RefreshFriends.friendslist.clear();
		return server;
	}

	/** Runs the main looper until done holds, for at most ten seconds. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.getAsBoolean());
	}
}
