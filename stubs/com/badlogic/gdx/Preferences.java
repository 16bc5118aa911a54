// Stand-in for libGDX 0.9's Preferences: the game fetches them and keeps nothing in them.
package com.badlogic.gdx;

public interface Preferences {
}
