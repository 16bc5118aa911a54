// Stand-in for libGDX 0.9's AudioRecorder: the microphone is the raw 16-bit little-endian mono
// PCM file named by the system property gdx.mic (silence when unset or used up). Each read
// waits the samples' playing time.
package com.badlogic.gdx.audio;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class AudioRecorder {
	private final int samplingRate;
	private InputStream mic;

	public AudioRecorder(int samplingRate, boolean isMono) {
		this.samplingRate = samplingRate;
	}

	public void read(short[] samples, int offset, int numSamples) {
		String path = System.getProperty("gdx.mic");
		byte[] bytes = new byte[0];
		try {
			if (mic == null && path != null) mic = new FileInputStream(path);
			if (mic != null) bytes = mic.readNBytes(numSamples * 2);
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading microphone: " + path, e);
		}
		int read = bytes.length / 2;
		ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples, offset, read);
		Arrays.fill(samples, offset + read, offset + numSamples, (short) 0);
		AudioDevice.waitPlayingTime(numSamples, samplingRate);
	}

	public void dispose() {
		try {
			if (mic != null) mic.close();
		} catch (IOException e) {
			throw new GdxRuntimeException("Error closing microphone", e);
		}
	}
}
