/*
 * A desktop entry point that starts the game in a 480 by 800 JOGL window.
 */
package com.pelviza;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class TalkingBearDesktop implements IActivityRequestHandler {

	private static TalkingBearDesktop application;
	
	public static void main (String[] argv) {
    	
	      String Title= " Talking Bear";
	      // A single static handler instance is reused and handed to TalkingBear.
	      if (application == null) {
	    	  application = new TalkingBearDesktop();
	      }
	      new JoglApplication(new TalkingBear(application), Title,  480, 800, false);

	}
	
	/**
	 * On desktop the ad request is ignored.
	 */
	@Override
	   public void showAds(boolean show) {
	}

}
