/*
 * Starts TalkingBearAndroid under Robolectric and drives its game. The content layout holds the
 * game view and then the ad banner, and the game is the listener of the GameLoop in Gdx.app. Taps
 * are MotionEvents on the game view, which queues them for the render thread. Because the game
 * changes on that thread, checks run through eventually, and the main looper is idled before
 * banner state is read.
 */
package com.pelviza;

import static com.pelviza.TestGame.eventually;
import static com.pelviza.TestGame.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.GameLoop;
import com.google.android.gms.ads.AdView;
import com.pelviza.talkingbear.BootReceiver;
import com.pelviza.talkingbear.TalkingBearAndroid;

/** The Android start, under Robolectric: its display is 320x470. */
@RunWith(RobolectricTestRunner.class)
public class TalkingBearAndroidTest {
	/**
	 * Set by start(), which every test but the boot one calls first.
	 */
	private ActivityController<TalkingBearAndroid> controller;
	private TalkingBearAndroid activity;
	private RelativeLayout layout;
	private TalkingBear game;

	private void start() throws InterruptedException {
		controller = Robolectric.buildActivity(TalkingBearAndroid.class).setup();
		activity = controller.get();
		layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Gdx.app holds the GameLoop made last, whose listener is the game being run.
		game = (TalkingBear) ((GameLoop) Gdx.app).listener;
		// Returns once the game has rendered and shows the standing pet.
		eventually(() -> {
			TestGame.assertRendering();
			assertSame(game.imgPetStand, shown(game.grpPet, 0));
		});
	}

	private void tap(int x, int y) {
		// A down and an up at one moment; the game view queues each as a touch, so together they
		// make one tap at that display pixel.
		long now = SystemClock.uptimeMillis();
		layout.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		layout.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void assertBanner(String status, int visibility) {
		// Runs the main looper's queued tasks first, so a banner change waiting there is in place
		// before visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(status, game.status);
		assertEquals(visibility, layout.getChildAt(1).getVisibility());
	}

	@Test
	public void startsFullScreenWithTheGameAndABannerAtTheBottom() throws Exception {
		start();
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(1) instanceof AdView);
		int[] rules = ((RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals("record", game.action);
	}

	@Test
	public void bannerHidesOnHelpAndShowsAgainOnMenu() throws Exception {
		start();
		assertBanner("game", View.VISIBLE);
		// (18, 60) and (300, 18) are where the help and menu buttons fall on this display.
		tap(18, 60);
		eventually(() -> assertBanner("help", View.GONE));
		tap(300, 18);
		eventually(() -> assertBanner("game", View.VISIBLE));
	}

	@Test
	public void destroyDisposesTheGameAndEndsTheTalkThread() throws Exception {
		start();
		// Destroying stops the GameLoop, whose render thread then disposes the game, after which
		// the talk thread is expected to end.
		controller.pause().stop().destroy();
		eventually(() -> assertFalse(game.thread.isAlive()));
	}

	@Test
	public void bootBroadcastGoesToBootReceiverAndChangesNothing() {
		Context context = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// Exactly one receiver, BootReceiver, matches the boot action, and delivering it starts no
		// activity or service.
		List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(boot, 0);
		assertEquals(1, receivers.size());
		assertEquals(BootReceiver.class.getName(), receivers.get(0).activityInfo.name);
		context.sendBroadcast(boot);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
}
