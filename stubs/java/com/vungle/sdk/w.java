// Stand-in for the ad SDK's internal class w, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import android.view.View;
import android.widget.Button;

/** Stage 3: a button showing the end card; its click opens the card's address. */
public class w extends v {
	private final Button view;

	public w(VungleAdvert advert, String uri, t listener) throws v.a {
		if (uri == null) {
			throw new v.a("no end card");
		}
		view = new Button(advert);
		view.setText("Open");
		view.setOnClickListener(clicked -> listener.a(uri));
	}

	@Override
	public View a() {
		return view;
	}
}
