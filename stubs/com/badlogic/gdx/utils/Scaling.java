// Stand-in for libGDX 0.9's Scaling: the modes the game names.
package com.badlogic.gdx.utils;

public enum Scaling {
	fill, stretch
}
