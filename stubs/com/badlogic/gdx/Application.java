// Stand-in for libGDX 0.9's Application, with only the members the game calls.
package com.badlogic.gdx;

public interface Application {
	Input getInput();

	Preferences getPreferences(String name);

	void log(String tag, String message);
}
