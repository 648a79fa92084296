// Stand-in for the ad SDK's internal class u, written for tests and builds here; not the real SDK.
package com.vungle.sdk;

import android.view.animation.Animation;

/** Listens to the stage animation and does nothing. */
public class u implements Animation.AnimationListener {
	public u(VungleAdvert advert) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
