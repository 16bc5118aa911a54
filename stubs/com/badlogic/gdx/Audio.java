// Stand-in for libGDX 0.9's Audio, with only the members the game calls.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
	AudioDevice newAudioDevice(int samplingRate, boolean isMono);

	AudioRecorder newAudioRecorder(int samplingRate, boolean isMono);

	Music newMusic(FileHandle file);

	Sound newSound(FileHandle file);
}
