// Stand-in for libGDX 0.9's SpriteBatch: there is no renderer, so it draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	private final Matrix4 projection = new Matrix4();

	public Matrix4 getProjectionMatrix() {
		return projection;
	}

	public void setColor(Color color) {
	}

	public void begin() {
	}

	public void end() {
	}

	public void dispose() {
	}
}
