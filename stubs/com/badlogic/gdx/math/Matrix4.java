// Stand-in for libGDX 0.9's Matrix4: only projections use it, and there is no renderer, so it
// keeps nothing.
package com.badlogic.gdx.math;

public class Matrix4 {
	public Matrix4 set(Matrix4 matrix) {
		return this;
	}

	public Matrix4 setToOrtho2D(float x, float y, float width, float height) {
		return this;
	}
}
