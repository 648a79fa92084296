/*
 * Callback that RegisterFacebook calls once its friend list has been fetched.
 */
package com.cylefen.fbscores;

public interface RegisterListener {

	public void onRegister(boolean success);


}
