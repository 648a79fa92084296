// Stand-in for the ad SDK's internal class q, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Makes the task that opens an address. */
public class q {
	private final VungleAdvert advert;

	public q(VungleAdvert advert) {
		this.advert = advert;
	}

	public Runnable a(String url) {
		return () -> {
			if (!TextUtils.isEmpty(url)) {
				advert.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		};
	}
}
