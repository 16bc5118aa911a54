// Stand-in for libGDX 0.9's scene2d Actor: public fields, a box hit test and touch events in the
// actor's own coordinates. It draws nothing.
package com.badlogic.gdx.scenes.scene2d;

public class Actor {
	public final String name;
	public float x, y, width, height, originX, originY, rotation;
	public boolean visible = true, touchable = true;

	public Actor(String name) {
		this.name = name;
	}

	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** Returns whether this actor takes the touch; the one that does gets the touchUp. */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}
}
