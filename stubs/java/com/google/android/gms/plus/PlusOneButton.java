/* Stand-in for Google Play services' +1 button, not the real library: a plain view that keeps the address and request code it is initialised with. */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlusOneButton extends FrameLayout {
	private String url;
	private int requestCode;

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(String url, int requestCode) {
		this.url = url;
		this.requestCode = requestCode;
	}

	public String getUrl() {
		return url;
	}
}
