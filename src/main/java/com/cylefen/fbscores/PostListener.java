/*
 * Callback that PostToWall invokes once a wall post request completes.
 */
package com.cylefen.fbscores;

public interface PostListener {

	public void isPosted();
}
