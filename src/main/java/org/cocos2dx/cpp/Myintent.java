/*
 * Declares callbacks for back navigation and opening market pages.
 */
package org.cocos2dx.cpp;

public interface Myintent {
	public void backPressedIntent();
	public void openMarketIntent();
	public void openZombieMarketIntent();
}
