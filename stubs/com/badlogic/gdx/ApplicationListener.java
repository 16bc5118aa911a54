// Stand-in for libGDX 0.9's ApplicationListener: the game's life cycle, called by the stand-in backends.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
