// Stand-in for the ad SDK's internal class x, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import android.view.View;
import android.widget.Button;

/** Stage 1: a button showing the pre-roll; its click calls the listener. */
public class x extends v {
	private final Button view;

	public x(VungleAdvert advert, String url, r listener) throws v.a {
		if (url == null) {
			throw new v.a("no pre-roll");
		}
		view = new Button(advert);
		view.setText("Start");
		view.setOnClickListener(clicked -> listener.a());
	}

	@Override
	public View a() {
		return view;
	}
}
