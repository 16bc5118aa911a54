/*
 * Checks the desktop start: as its own process, tapped via standard input, and in this JVM through
 * TestGame.
 */
package com.pelviza;

import static com.pelviza.TestGame.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TalkingBearDesktopTest {
	@Test
	public void keepsRunningUntilTheExitButtonEndsIt() throws Exception {
		// Own JVM on target/classes, stderr merged: the tap at (240, 400) must leave it running 3
		// s, the exit button at (448, 30) end it within 10 s, with code 0 and no output.
		Process desktop = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
				"com.pelviza.TalkingBearDesktop").redirectErrorStream(true).start();
		PrintStream taps = new PrintStream(desktop.getOutputStream(), true);
		taps.println("240 400");
		assertFalse(desktop.waitFor(3, TimeUnit.SECONDS));
		taps.println("448 30");
		assertTrue(desktop.waitFor(10, TimeUnit.SECONDS));
		assertEquals(0, desktop.exitValue());
		assertEquals("", new String(desktop.getInputStream().readAllBytes()));
	}

	@Test
	public void gameScreenStartsInRecordMode() throws Exception {
		TalkingBear game = TestGame.start();
		assertEquals("record", game.action);
		assertSame(game.imgBGPetStand, shown(game.grpBG, 0));
		assertSame(game.imgPetStand, shown(game.grpPet, 0));
		assertEquals("TALK TO ME", game.lblInfo.text);
		assertTrue(game.lblInfo.visible);
	}
}
