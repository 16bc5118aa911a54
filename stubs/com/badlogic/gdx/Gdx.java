// Stand-in for libGDX 0.9's Gdx: the backend's parts, set by the stand-in backends.
package com.badlogic.gdx;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Audio audio;
	public static Input input;
	public static Files files;
}
