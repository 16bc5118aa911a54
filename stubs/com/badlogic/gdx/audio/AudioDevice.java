// Stand-in for libGDX 0.9's AudioDevice: the speaker appends the samples, as raw 16-bit
// little-endian mono PCM, to the file named by the system property gdx.speaker (nowhere when
// unset). Each write waits the samples' playing time.
package com.badlogic.gdx.audio;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class AudioDevice {
	private final int samplingRate;

	public AudioDevice(int samplingRate, boolean isMono) {
		this.samplingRate = samplingRate;
	}

	public void writeSamples(short[] samples, int offset, int numSamples) {
		String path = System.getProperty("gdx.speaker");
		if (path != null) {
			ByteBuffer bytes = ByteBuffer.allocate(numSamples * 2).order(ByteOrder.LITTLE_ENDIAN);
			bytes.asShortBuffer().put(samples, offset, numSamples);
			try {
				Files.write(Paths.get(path), bytes.array(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			} catch (IOException e) {
				throw new GdxRuntimeException("Error writing speaker: " + path, e);
			}
		}
		waitPlayingTime(numSamples, samplingRate);
	}

	/** Each write opens and closes the speaker file, so there is nothing held to release. */
	public void dispose() {
	}

	static void waitPlayingTime(int numSamples, int samplingRate) {
		try {
			Thread.sleep(numSamples * 1000L / samplingRate);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
