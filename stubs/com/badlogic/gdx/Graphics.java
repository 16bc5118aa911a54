// Stand-in for libGDX 0.9's Graphics, with only the members the game calls.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public interface Graphics {
	int getWidth();

	int getHeight();

	GL10 getGL10();

	float getDeltaTime();
}
