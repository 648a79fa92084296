package com.cylefen.fbscores;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.net.URL;

/**
 * Downloads the player's Facebook picture when built: blocking network I/O, so build it off the
 * main thread.
 */
public class FacebookProfilePicture {

	private Bitmap userPic;

	public FacebookProfilePicture(String userid) {
		try {
			userPic = BitmapFactory.decodeStream(new URL("http://graph.facebook.com/" + userid + "/picture?type=square").openStream());
		} catch (Exception e) {
			Log.d("TAG", "Loading Picture FAILED");
		}
	}

	/**
	 * Null when the download or decoding failed.
	 */
	public Bitmap getUserPic() {
		return userPic;
	}
}
