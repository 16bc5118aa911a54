// Stand-in for libGDX 0.9's Sound: its file must exist; playing makes no sound.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	public Sound(FileHandle file) {
		file.readBytes();
	}

	public void play() {
	}

	public void dispose() {
	}
}
