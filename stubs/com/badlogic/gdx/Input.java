// Stand-in for libGDX 0.9's Input: the last touch and the game's InputProcessor.
package com.badlogic.gdx;

public interface Input {
	interface TextInputListener {
	}

	int getX();

	int getY();

	boolean isTouched();

	boolean justTouched();

	void setInputProcessor(InputProcessor processor);
}
