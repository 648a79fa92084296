/*
 * Shows a sequence of stage views in a ViewFlipper, driven by the counter g. onCreate starts g at
 * 1 or restores it, and d() builds the current stage's view through stageView, skipping stages
 * without one. Reaching stage 4 calls report(), which runs once, and finishes the activity. The
 * lifecycle and focus callbacks pause and resume the current view, and key presses are intercepted
 * only at stage 2.
 */
package com.vungle.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ViewFlipper;

import java.util.ArrayList;

public class VungleAdvert extends Activity {
	/**
	 * Current stage; b() stops it at 4, the stage at which d() reports and finishes.
	 */
	int g;
	private boolean reported = false;
	private ViewFlipper flipper = null;
	private int nextSlot = 0;
	private Boolean[] slotFilled = { false, false }; // whether each flipper slot
												// already holds a view
	private long startTime = Long.MIN_VALUE;

	/**
	 * i is true between onResume and onPause, j holds the last window focus; a.b() runs when the
	 * second of the two becomes true.
	 */
	boolean i = false;
	boolean j = false;
	v a = null;
	v b = null;

	/**
	 * Copies three fields of ay.d() into a new j, then passes a fresh j to ay.a and returns the
	 * copy.
	 */
	static j access$1200() {
		j snapshot = new j();
		snapshot.a = ay.d().a;
		snapshot.b = ay.d().b;
		snapshot.c = ay.d().c;
		ay.a(new j());
		return snapshot;
	}

	/**
	 * An empty url falls back to config.d, and if that is empty too, to config.c; when config.d is
	 * used, config.c is passed to f.a instead. The result is run on the UI thread through q.
	 */
	static void access$1400(VungleAdvert advert, String url) {
		a_2 config = ay.a().e_3;
		if (TextUtils.isEmpty(url)) {
			url = config.d;
			if (TextUtils.isEmpty(url)) {
				url = config.c;
			} else {
				String fallback = config.c;
				com.vungle.sdk.a.a.f.a();
				com.vungle.sdk.a.a.f.a(fallback);
			}
		}
		advert.runOnUiThread(new q(advert).a(url));
	}

	final void b() {
		if (!isLastStage()) {
			g++;
		}
	}

	private static String fileUrl(final String filename) {
		if (filename == null) {
			return null;
		}
		return "file://" + filename;
	}

	private boolean isLastStage() {
		return g >= 4;
	}

	/**
	 * Returns null for stages 0, 4 and any other number, when stage 1 has no aj.e(), and when a
	 * view constructor throws v.a.
	 */
	private v stageView(int stage) {
		switch (stage) {
		case 1: {
			aj adAndMetadata = aj.e();
			if (adAndMetadata == null) {
				return null;
			}
			String url = fileUrl(adAndMetadata.a.c());
			try {
				return new x(this, url, new r(this));
			} catch (v.a ex) {
				return null;
			}
		}
		case 2: {
			String url = aj.e().a.b();
			int checkAutoClick = ay.a().e_3.l;
			int countDown = ay.a().e_3.k;
			y videoControlView;
			try {
				videoControlView = new y(this, url, checkAutoClick,
						countDown, new s(this));
			} catch (v.a ex) {
				return null;
			}
			videoControlView.a(ak.F);
			return videoControlView;
		}
		case 3: {
			String uri = fileUrl(aj.e().a.d());
			try {
				return new w(this, uri, new t(this));
			} catch (v.a ex) {
				return null;
			}
		}
		case 4:
		case 0:
		default:
			return null;
		}
	}

	/**
	 * Shows the view of the current stage, moving on past stages without a
	 * view; finishes the activity once the last stage is reached.
	 */
	final void d() {
		// Each stage without a view advances g by one, so from g = 1 with no views the loop passes
		// 2 and 3 and stops at 4.
		while (true) {
			v previousStage = a;
			a = stageView(this.g);
			// Stop if we have a valid stage
			if (a != null) {
				b = previousStage;
				// The slots alternate: the new view takes nextSlot, which then flips between 0 and
				// 1. The previous view stays in the other slot during the transition and is
				// replaced two stages later.
				if (slotFilled[nextSlot]) {
					flipper.removeViewAt(nextSlot);
				}
				slotFilled[nextSlot] = true;
				flipper.addView(a.a(), nextSlot);
				flipper.setDisplayedChild(nextSlot);
				nextSlot = 1 - nextSlot;
				return;
			}
			if (isLastStage()) {
				break;
			}
			b();
		}
		report();
		finish();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Restore state
			if (savedInstanceState != null) {
				// A fresh start calls b(), so the first stage shown is 1; a restored one resumes
				// the saved stage and start time.
				g = savedInstanceState
						.getInt("stage");
				startTime = savedInstanceState.getLong("start");
			} else {
				g = 0;
				startTime = SystemClock.elapsedRealtime();
				b();
			}
			ak.a(true);
			flipper = new m(this);
			flipper.setInAnimation(this, android.R.anim.slide_in_left);
			flipper.setOutAnimation(this, android.R.anim.fade_out);
			flipper.setAnimateFirstView(true);
			flipper.getInAnimation().setAnimationListener(
					new u(this));
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(flipper);
			// A non-null result jumps to stage 4, so d() reports and finishes at once.
			if (ba.f(ak.e()) != null) {
				g = 4;
			}
			// Show the current stage
			d();
		} catch (Throwable e) {
			// Any throwable sets the last stage, reports once and finishes.
			ay.a(e);
			g = 4;
			report();
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Save state
		outState.putInt("stage", g);
		outState.putLong("start", startTime);
	}

	@Override
	public void onBackPressed() {
		report();
		super.onBackPressed();
	}

	// Runs only once: records how long the activity was shown and reports it.
	private void report() {
		if (!reported) {
			// startTime survives recreation, so elapsed counts from the first onCreate, sleep
			// included.
			long elapsed = SystemClock.elapsedRealtime() - startTime;
			reported = true;

			ay.c().b = elapsed;
			ak.a(false);
			ak.k = true;
			al plugin = new al(ak
					.e());
			if (ak.i) {
				String video_path=e.t;
				ay.a(ay.c().a());
				double totalPlayTime = 0;
				double fileSize = 0;
				ArrayList<j> watched_data = ay.c().d;
				// totalPlayTime ends as the last entry's b and fileSize as the largest c; both are
				// divided by 1000 before e.a.
				for (j watched : watched_data) {
					totalPlayTime = watched.b;
					if (watched.c > fileSize)
						fileSize = watched.c;
				}

				if (watched_data.size() > 0) {
					e.a(
							fileSize / 1000.0,
							totalPlayTime / 1000.0);
				}
				ay.a(new i());
				if (ba.e(plugin.b)) {
					plugin.a();
				} else {
					plugin.c = 5;
					plugin.c();
				}
			}
			al plugin2 = new al(
					ak.e());
			plugin2.b();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.a != null && !this.i && j) {
			this.a.b();
		}
		this.i = true;
		VunglePub.onResume();
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (this.a != null && this.i && !j
				&& hasFocus) {
			this.a.b();
		}
		j = hasFocus;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.a != null) {
			this.a.c();
		}
		this.i = false;
		VunglePub.onPause();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Outside stage 2 keys get default handling; at stage 2 volume and mute keys pass through
		// and every other key is consumed, with back calling d() on the stage view when the ak
		// flags match.
		if (g != 2) {
			return super.onKeyDown(keyCode, event);
		}

		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_MUTE:
			return super.onKeyDown(keyCode, event);
		}

		if (ak.t && !ak.D || ak.u
				&& ak.D) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				final y videoStage = (y) a;

				ay.c().a("back");
				videoStage.d();
			}
		}
		return true;
	}
}
