/*
 * Supplies server_url, to which RegisterFacebook appends filelink for registration.
 */
package com.cylefen.fbscores;

public interface Url {
	
	 public static final String server_url=SecureString.decryptIt("AG5k1yZ4zfnYLZdNxN8+KdjM7aMft/MkoIcz+r9E1Vw=");

}
