// Stand-in for libGDX 0.9's GL10: there is no renderer, so each call does nothing.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;
	int GL_TEXTURE0 = 0x84C0;
	int GL_TEXTURE_2D = 0x0DE1;

	default void glClear(int mask) {
	}

	default void glViewport(int x, int y, int width, int height) {
	}

	default void glActiveTexture(int texture) {
	}

	default void glEnable(int cap) {
	}
}
