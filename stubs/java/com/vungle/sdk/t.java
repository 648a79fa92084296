// Stand-in for the ad SDK's internal class t, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

/** Listener of stage 3 (the end card): opens the address, then moves the screen on. */
public class t {
	private final VungleAdvert advert;

	public t(VungleAdvert advert) {
		this.advert = advert;
	}

	public void a(String url) {
		VungleAdvert.access$1400(advert, url);
		advert.b();
		advert.d();
	}
}
