/*
 * Tests GameObject hit tests and TalkingBear.Animate2 on hand-built GameObjects, with no game loop
 * running.
 */
package com.pelviza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GameRulesTest {
	private static GameObject box(float x, float y, float width, float height) {
		GameObject box = new GameObject();
		box.x = x;
		box.y = y;
		box.width = width;
		box.height = height;
		return box;
	}

	@Test
	public void animate2WalksTheSheetRowByRowEverySpeedPlusOneCallsAndWraps() {
		TalkingBear game = new TalkingBear(new TalkingBearDesktop());
		GameObject pet = box(0, 0, 0, 0);
		pet.frames = 10;
		pet.framesX = 5;
		pet.framesY = 2;
		// Rows are {frameX, frameY, frame}: at speed 4 the fifth call moves one cell, across 5
		// columns, then onto row 2, and after frame 9 of 10 back to 0.
		int[][] cells = { { 1, 0, 1 }, { 2, 0, 2 }, { 3, 0, 3 }, { 4, 0, 4 }, { 0, 1, 5 }, { 1, 1, 6 }, { 2, 1, 7 },
				{ 3, 1, 8 }, { 4, 1, 9 }, { 0, 0, 0 } };
		int[] before = { 0, 0, 0 };
		for (int[] cell : cells) {
			for (int call = 0; call < 4; call++) game.Animate2(pet, 4);
			assertArrayEquals(before, new int[] { pet.frameX, pet.frameY, pet.frame });
			game.Animate2(pet, 4);
			assertArrayEquals(cell, new int[] { pet.frameX, pet.frameY, pet.frame });
			before = cell;
		}
	}

	@Test
	public void hitTestPosHasStrictEdges() {
		GameObject box = box(10, 10, 20, 20);
		assertTrue(box.hitTestPos(11, 29));
		assertFalse(box.hitTestPos(10, 20));
		assertFalse(box.hitTestPos(30, 20));
		assertFalse(box.hitTestPos(20, 10));
		assertFalse(box.hitTestPos(20, 30));
	}

	@Test
	public void hitTestObjectTakesTheOtherAsCentreAndHalfExtents() {
		GameObject other = box(100, 100, 20, 20);
		assertTrue(box(90, 119, 1, 1).hitTestObject(other));
		assertFalse(box(80, 100, 1, 1).hitTestObject(other));
		assertFalse(box(100, 121, 1, 1).hitTestObject(other));
		assertTrue(box(70, 70, 60, 60).hitTestObject(other));
	}

	@Test
	public void hitTestActorTakesOverlapWhicheverBoxStartsFirst() {
		Image actor = new Image(new TextureRegion(null, 0, 0, 20, 20));
		actor.x = 50;
		actor.y = 50;
		assertTrue(box(40, 40, 20, 20).hitTestActor(actor));
		assertTrue(box(60, 60, 20, 20).hitTestActor(actor));
		assertTrue(box(50, 50, 20, 20).hitTestActor(actor));
		assertFalse(box(70, 40, 20, 20).hitTestActor(actor));
		assertFalse(box(40, 30, 20, 20).hitTestActor(actor));
	}
}
