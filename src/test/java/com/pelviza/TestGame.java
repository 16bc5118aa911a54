package com.pelviza;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Starts the game as TalkingBearDesktop joins it, on the JoglApplication stand-in, and taps it
 * through its standard input ("x y" lines, 480x800 screen, y from the top).
 */
class TestGame {
	private static PrintStream taps;

	static TalkingBear start() throws IOException, InterruptedException {
		PipedOutputStream out = new PipedOutputStream();
		System.setIn(new PipedInputStream(out));
		taps = new PrintStream(out, true);
		TalkingBear game = new TalkingBear(new TalkingBearDesktop());
		new JoglApplication(game, " Talking Bear", 480, 800, false);
		eventually(() -> assertRendering());
		return game;
	}

	static void assertRendering() {
		if (Gdx.graphics.getDeltaTime() == 0) throw new AssertionError("the game has not rendered yet");
	}

	static void tap(int x, int y) {
		taps.println(x + " " + y);
	}

	/** The texture that the group's image at that index shows. */
	static Texture shown(Group group, int index) {
		return ((Image) group.children.get(index)).region.texture;
	}

	/** Runs the check until it passes, for up to 10 s; the game changes on its own threads. */
	static void eventually(Runnable check) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			try {
				check.run();
				return;
			} catch (AssertionError | RuntimeException e) {
				if (System.currentTimeMillis() > end) throw e;
			}
			Thread.sleep(20);
		}
	}
}
