/*
 * Contract between the game and a leaderboard back end. Fetch methods start work, the is...Fetched
 * and isImageFetching checks are polled, and the getters read the results afterward.
 */
package org.cocos2dx.cpp;

import java.util.ArrayList;

public interface LeaderBoard {
	public void fetchBoard();
	public boolean isboardFetched();
	public ArrayList<String> getNames();
	public ArrayList<Long> getScores(); 
	public ArrayList<String> getId();	
	public void fetchImage(String userid);
	public byte[] getImage();
	public boolean isImageFetched();
	public void setImageFetched();
	public boolean isImageFetching();
	public void updateScore(long score);
	public void openActivity();
	public boolean isRegistered();
	public long getScore();
	public void postToWall(String message);
	public void run1();
	public void showToast(String message);
}
