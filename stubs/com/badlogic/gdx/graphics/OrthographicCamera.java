// Stand-in for libGDX 0.9's OrthographicCamera: there is no renderer, so it projects nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
	}

	public void update() {
	}

	public void apply(GL10 gl) {
	}
}
