// Stand-in for libGDX 0.9's Music: keeps its playing state and makes no sound.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
	private volatile boolean playing;

	public Music(FileHandle file) {
		file.readBytes();
	}

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	/** Nothing plays to an end here, so looping changes nothing. */
	public void setLooping(boolean looping) {
	}

	public void dispose() {
		stop();
	}
}
