// Stand-in for the ad SDK's internal class y, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import android.view.View;
import android.widget.Button;

/** Stage 2: a button standing for the video; its click or d() ends the video. */
public class y extends v {
	private final Button view;
	private final s listener;
	public boolean muted;

	public y(VungleAdvert advert, String url, int checkAutoClick, int countDown, s listener)
			throws v.a {
		if (url == null) {
			throw new v.a("no video");
		}
		this.listener = listener;
		view = new Button(advert);
		view.setText("Video");
		view.setOnClickListener(clicked -> d());
	}

	public void a(boolean mute) {
		muted = mute;
	}

	/** Ends the video. */
	public void d() {
		listener.a();
	}

	@Override
	public View a() {
		return view;
	}
}
