/*
 * An Android activity that hosts the libGDX game view in a RelativeLayout, with an AdMob banner
 * placed over it at the bottom. The activity passes itself to TalkingBear as the
 * IActivityRequestHandler. The game can then call showAds, which posts a message to a Handler that
 * shows or hides the banner. The banner is created in onCreate, so the handler depends on onCreate
 * having run first.
 */
package com.pelviza.talkingbear;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelviza.IActivityRequestHandler;
import com.pelviza.TalkingBear;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TalkingBearAndroid extends AndroidApplication implements OnClickListener, IActivityRequestHandler {
	
	RelativeLayout layout;

	 
	/**
	 * Opens the URL through an ACTION_VIEW intent. If no app can handle the URI, startActivity
	 * throws ActivityNotFoundException.
	 */
	public void openURL(String url)
	{ 
	    Uri marketUri = Uri.parse(url); 
	    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri); 
	    startActivity(marketIntent); 
	} 



	MediaRecorder recorder;
    MediaPlayer player;
	String FileRecord;
	
	int H;
	int W;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or Android throws an exception.
		// The layout must exist before AddAdMob, because that method adds the banner to it.
		super.onCreate(savedInstanceState);
		
	  
		layout = new RelativeLayout(this);
        	  		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	  

	    View gameView = initializeForView(new TalkingBear(this), false);
	    
        // The game view is added before the banner, so the later child, the ad, is drawn on top of
        // the game.
        layout.addView(gameView);
        AddAdMob();
        AddLeadBolt();
        
        setContentView(layout);
                
	}
	
	/**
	 * Message codes that the handler switches on.
	 */
	private final int HIDE_ADS = 0;
	private final int SHOW_ADS = 1;
	AdView adMob;
	/**
	 * The Handler is created during activity construction, so it is bound to the main looper.
	 * Visibility changes therefore run on the UI thread, even when showAds is called from the
	 * render thread.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SHOW_ADS: {
					adMob.setVisibility(View.VISIBLE);
					break;
				}
				case HIDE_ADS: {
					adMob.setVisibility(View.GONE);
					break;
				}
			}
		}
	};
		   
	/**
	 * Builds a banner with wrap-content size, centred horizontally at the bottom of the parent,
	 * and starts loading an ad with a default request.
	 */
	public void AddAdMob() {
    	adMob = new AdView(this);
        adMob.setAdSize(AdSize.BANNER);
        adMob.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        
        AdRequest adRequest = new AdRequest.Builder().build();

        adMob.loadAd(adRequest);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(adMob, param);        
	}
	
	public void AddLeadBolt() {
	}     

	public void log(String str) {
		// Every overload logs with an empty tag and converts its value to a string first.
		Gdx.app.log("", str);
	}
	
	public void log(int i) {
		Gdx.app.log("", Integer.toString(i));
	}

	public void log(float i) {
		Gdx.app.log("", Float.toString(i));
	}

	
	public void log(boolean i) {
		Gdx.app.log("", Boolean.toString(i));
	}
	
	@Override
	public void showAds(boolean show) {
	      // Does not touch the view directly. It queues SHOW_ADS or HIDE_ADS for the handler.
	      handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
    
	
	 @Override
	 public void onConfigurationChanged(Configuration newConfig) {
	   super.onConfigurationChanged(newConfig);
	 }

	 @Override
	 public void onClick(View v) {
		 
	 }	
}
