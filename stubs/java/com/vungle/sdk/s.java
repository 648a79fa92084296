// Stand-in for the ad SDK's internal class s, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** Listener of stage 2 (the video): moves the screen on. */
public class s {
	private final VungleAdvert advert;

	public s(VungleAdvert advert) {
		this.advert = advert;
	}

	public void a() {
		advert.b();
		advert.d();
	}
}
