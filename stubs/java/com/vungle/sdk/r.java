// Stand-in for the ad SDK's internal class r, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** Listener of stage 1: moves the screen on. */
public class r {
	private final VungleAdvert advert;

	public r(VungleAdvert advert) {
		this.advert = advert;
	}

	public void a() {
		advert.b();
		advert.d();
	}
}
