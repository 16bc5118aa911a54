/*
 * Taps the game screen's top-row action and sound buttons and the help, credits and menu buttons
 * through TestGame, then waits for the groups, labels, status and music to follow. All tests share
 * one game, so each taps into the state it needs. On the help and credits screens, (448, 30) is
 * the menu button.
 */
package com.pelviza;

import static com.pelviza.TestGame.eventually;
import static com.pelviza.TestGame.shown;
import static com.pelviza.TestGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The game screen's buttons, tapped where a 480x800 window shows them. */
public class TalkingBearJobsTest {
	private static TalkingBear game;

	@BeforeClass
	public static void startGame() throws Exception {
		game = TestGame.start();
	}

	/**
	 * Taps (x, 30) and waits until the action, the background and pet images first in their
	 * groups, and music playing exactly when dancing all match.
	 */
	private static void tapAction(int x, String action, Texture background, Texture pet) throws InterruptedException {
		tap(x, 30);
		eventually(() -> {
			assertEquals(action, game.action);
			assertSame(background, shown(game.grpBG, 0));
			assertSame(pet, shown(game.grpPet, 0));
			assertEquals(action.equals("dance"), game.music.isPlaying());
		});
	}

	@Test
	public void actionButtonsShowTheirBackgroundAndPetAndOnlyDancePlaysMusic() throws Exception {
		tapAction(176, "talk", game.imgBGPetTalk, game.imgPetTalk);
		tapAction(240, "dance", game.imgBGPetDance, game.imgPetDance);
		tapAction(304, "sport", game.imgBGPetSport, game.imgPetSport);
		tapAction(368, "eat", game.imgBGPetEat, game.imgPetEat);
		// Eat adds the table as the pet group's second image; back in record, only the pet is left
		// and the info label shows.
		eventually(() -> assertSame(game.imgTable, shown(game.grpPet, 1)));
		tapAction(112, "record", game.imgBGPetStand, game.imgPetStand);
		eventually(() -> assertTrue(game.lblInfo.visible && game.grpPet.children.size() == 1));
	}

	/**
	 * Sound toggles at (32, 30); the button's region moves from x 0 (on) to x 64 (off) in its
	 * texture.
	 */
	private static void tapSound(boolean soundPlay, boolean musicPlaying) throws InterruptedException {
		tap(32, 30);
		eventually(() -> {
			assertEquals(soundPlay, game.soundPlay);
			assertEquals(musicPlaying, game.music.isPlaying());
			assertEquals(soundPlay ? 0 : 64, game.btnSound.region.x);
		});
	}

	@Test
	public void soundButtonMutesAndUnmutesMusicOnlyWhileDancing() throws Exception {
		tapAction(304, "sport", game.imgBGPetSport, game.imgPetSport);
		tapSound(false, false);
		tapSound(true, false);
		tapAction(240, "dance", game.imgBGPetDance, game.imgPetDance);
		tapSound(false, false);
		tapSound(true, true);
	}

	/**
	 * Counts text lines as the children of grpGame and grpSplash less one, the title label first
	 * in grpGame.
	 */
	private static void assertScreen(String status, String title, int lines) {
		assertEquals(status, game.status);
		assertSame(game.imgBGOptions, shown(game.grpBG, 0));
		assertEquals(title, ((Label) game.grpGame.children.get(0)).text);
		assertEquals(lines, game.grpGame.children.size() + game.grpSplash.children.size() - 1);
	}

	@Test
	public void helpAndCreditsOpenTheirScreenAndMenuGoesBack() throws Exception {
		tap(32, 100);
		eventually(() -> assertScreen("help", "HELP", 4));
		tap(448, 30);
		eventually(() -> assertTrue(game.status.equals("game") && game.grpCtrl.children.contains(game.lblInfo)));
		tap(448, 100);
		eventually(() -> assertScreen("credits", "CREDITS", 2));
		tap(448, 30);
		eventually(() -> assertTrue(game.status.equals("game") && game.grpCtrl.children.contains(game.lblInfo)));
	}
}
