// Stand-in for libGDX 0.9's Android backend: an Activity whose initializeForView sizes the game
// to the display, runs it on GameLoop's render thread and returns a View whose presses and
// releases are queued as touches, and onDestroy disposes the game. There is no renderer, so the
// View shows nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.GameLoop;

public class AndroidApplication extends Activity {
	private GameLoop loop;

	public View initializeForView(ApplicationListener listener, boolean useGL2) {
		DisplayMetrics display = getResources().getDisplayMetrics();
		loop = new GameLoop(listener, display.widthPixels, display.heightPixels);
		View view = new View(this);
		view.setOnTouchListener((v, event) -> {
			int action = event.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
				loop.touch((int) event.getX(), (int) event.getY(), action == MotionEvent.ACTION_DOWN);
			}
			return true;
		});
		return view;
	}

	@Override
	protected void onDestroy() {
		loop.stop();
		super.onDestroy();
	}
}
