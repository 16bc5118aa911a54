package com.pelviza;

import static com.pelviza.TestGame.eventually;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Test;

/** Record and repeat, with raw PCM files for the microphone and the speaker. */
public class TalkingBearTalkTest {
	private static final int CLIP = 44100 * 3;

	private static short[] heard(Path speaker, int samples) {
		try {
			short[] heard = new short[samples];
			ByteBuffer.wrap(Files.readAllBytes(speaker)).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(heard);
			return heard;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Test
	public void repeatsTheRecordingHigherKeepsItTalkPlaysItAndRecordingResumes() throws Exception {
		Path mic = Files.createTempFile("mic", ".raw"), speaker = Files.createTempFile("speaker", ".raw");
		ByteBuffer voice = ByteBuffer.allocate(CLIP * 2).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < CLIP; i++) voice.putShort((short) i);
		Files.write(mic, voice.array());
		System.setProperty("gdx.mic", mic.toString());
		System.setProperty("gdx.speaker", speaker.toString());
		TalkingBear game = TestGame.start();

		eventually(() -> heard(speaker, CLIP));
		short[] clip = heard(speaker, CLIP);
		short[] expected = new short[CLIP];
		for (int n = 0; n < 88200; n++) expected[n] = (short) (n + n / 2);
		assertArrayEquals(expected, clip);
		assertEquals("LISTEN TO ME", game.lblInfo.text);

		TestGame.tap(176, 30);
		eventually(() -> heard(speaker, 2 * CLIP));
		assertEquals(1, game.masRec.size);
		assertArrayEquals(clip, game.masRec.get(0));
		assertArrayEquals(clip, Arrays.copyOfRange(heard(speaker, 2 * CLIP), CLIP, 2 * CLIP));

		// Once the talk thread has idled in another mode, record mode records again.
		TestGame.tap(304, 30);
		Thread.sleep(4000);
		TestGame.tap(112, 30);
		eventually(() -> assertEquals("TALK TO ME", game.lblInfo.text));

		// Only the last 10 clips are kept: with 9 more, this recording drops the first. The talk
		// thread takes the stage's lock before it keeps the clip, so it sees these.
		synchronized (game.stage) {
			for (int i = 0; i < 9; i++) game.masRec.add(new short[CLIP]);
		}
		eventually(() -> {
			assertEquals(10, game.masRec.size);
			for (int i = 0; i < 10; i++) assertFalse(Arrays.equals(clip, game.masRec.get(i)));
		});
	}
}
