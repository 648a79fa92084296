/*
 * Drives the advert activity under Robolectric. resetStubs puts back the static fields these
 * classes share before every test, and installs an ad with pre-roll, video and end-card paths. The
 * tests click through the flipper's shown view, press back, remove the ad or set a block, and
 * check what was reported, what was opened and whether the screen finished.
 */
package com.vungle.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VungleAdvertTest {
	@Before
	public void resetStubs() {
		ay.reset();
		al.reports.clear();
		e.reports.clear();
		// Every flag is reset in this one chained assignment so no value carries over from an
		// earlier test.
		ak.F = ak.t = ak.u = ak.D = ak.k = ak.showing = false;
		ak.i = true;
		ak.appId = "app";
		ba.blocked = null;
		a_2 ad = new a_2();
		ad.preRoll = "/ads/pre.png";
		ad.video = "/ads/video.mp4";
		ad.endCard = "/ads/end.html";
		aj.current = new aj(ad);
	}

	/**
	 * Runs the main looper's queued work, so posted steps have happened before any check.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static VungleAdvert start() {
		VungleAdvert advert = Robolectric.buildActivity(VungleAdvert.class).setup().get();
		idle();
		return advert;
	}

	private static TextView shown(VungleAdvert advert) {
		ViewGroup content = advert.findViewById(android.R.id.content);
		// The content's first child is cast to the flipper, and its current page is read as the
		// text view the tests click.
		return (TextView) ((ViewFlipper) content.getChildAt(0)).getCurrentView();
	}

	private static void click(VungleAdvert advert) {
		assertTrue(shown(advert).performClick());
		idle();
	}

	@Test
	public void stagesRunInTurnThenWatchedTimeIsReported() {
		i watched = ay.c();
		j part = new j();
		part.b = 3000;
		part.c = 5000;
		watched.d.add(part);
		VungleAdvert advert = start();
		assertTrue(ak.showing);
		assertEquals(1, advert.g);
		assertEquals("Start", shown(advert).getText().toString());
		click(advert);
		assertEquals(2, advert.g);
		assertEquals("Video", shown(advert).getText().toString());
		click(advert);
		assertEquals(3, advert.g);
		assertEquals("Open", shown(advert).getText().toString());
		assertFalse(advert.isFinishing());

		// Seven seconds of looper time pass before the last click, which is why the recorded time
		// must fall between 7000 and 8000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		click(advert);
		assertTrue(advert.isFinishing());
		Intent opened = shadowOf(advert).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// The opened address is the end-card path from resetStubs with the file scheme in front.
		assertEquals("file:///ads/end.html", opened.getDataString());
		assertTrue(watched.b >= 7000 && watched.b < 8000);
		assertEquals(List.of("shown " + watched.b + " ms, events []"), ay.reports);
		assertArrayEquals(new double[] { 5.0, 3.0 }, e.reports.get(0), 0);
		assertEquals(1, e.reports.size());
		assertNotSame(watched, ay.c());
		assertEquals(List.of("a", "b"), al.reports);
		assertFalse(ak.showing);
		assertTrue(ak.k);
		assertTrue(ay.errors.isEmpty());
	}

	@Test
	public void backDuringVideoRecordsBackAndMovesOnOnlyWhenAllowed() {
		VungleAdvert advert = start();
		i watched = ay.c();
		click(advert);
		assertEquals(2, advert.g);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// Back is consumed both times. While ak.t is false, nothing is recorded and the Video text
		// stays. Once it is true, back records the event "back" and moves on to Open without
		// finishing.
		assertTrue(advert.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		idle();
		assertEquals(2, advert.g);
		assertTrue(watched.events.isEmpty());

		ak.t = true;
		assertTrue(advert.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		idle();
		assertEquals(List.of("back"), watched.events);
		assertEquals(3, advert.g);
		assertEquals("Open", shown(advert).getText().toString());
		assertFalse(advert.isFinishing());
	}

	@Test
	public void noAdReportsTheErrorAndFinishes() {
		// With no current ad, starting reports exactly one error and finishes at once.
		aj.current = null;
		VungleAdvert advert = start();
		assertEquals(1, ay.errors.size());
		assertTrue(advert.isFinishing());
		assertEquals(4, advert.g);
		assertTrue(al.reports.contains("b"));
	}

	@Test
	public void blockedAppFinishesWithoutAStageOrError() {
		// A non-null block value finishes the screen with no error reported and advert.a left
		// null.
		ba.blocked = "not allowed";
		VungleAdvert advert = start();
		assertTrue(advert.isFinishing());
		assertNull(advert.a);
		assertTrue(ay.errors.isEmpty());
	}
}
