// Stand-in for libGDX 0.9's desktop backend: the window is a stand-in. The game runs on
// GameLoop's render thread, which keeps the program up, and each line "x y" on standard input is
// a tap at that point of the width x height screen (y counted from the top).
package com.badlogic.gdx.backends.jogl;

import java.util.Scanner;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.GameLoop;

public class JoglApplication {
	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		GameLoop loop = new GameLoop(listener, width, height);
		Thread taps = new Thread(() -> {
			Scanner in = new Scanner(System.in);
			while (in.hasNextInt()) {
				int x = in.nextInt(), y = in.nextInt();
				loop.touch(x, y, true);
				loop.touch(x, y, false);
			}
		}, "taps");
		taps.setDaemon(true);
		taps.start();
	}
}
