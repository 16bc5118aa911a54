package com.pelviza;

/**
 * What the game asks of the program that starts it: on Android, to show or hide the ad banner.
 */
public interface IActivityRequestHandler {
	public void showAds(boolean show);
}
