// Not part of libGDX: the part that the stand-in backends (JoglApplication, AndroidApplication)
// share. It sets Gdx's parts and runs the game on a render thread: create(), resize(w, h), then
// render() about 60 times a second until stop(), then dispose(). Queued touches reach the
// InputProcessor one before each frame.
package com.badlogic.gdx.backends;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

public class GameLoop implements Application, Graphics, Audio, Files, Input, Runnable {
	public final ApplicationListener listener;
	private final int width, height;
	private final GL10 gl = new GL10() {
	};
	private final Queue<int[]> touches = new ConcurrentLinkedQueue<>();
	private InputProcessor processor;
	private int touchX, touchY;
	private boolean touched, justTouched;
	private float deltaTime;
	private volatile boolean running = true;

	public GameLoop(ApplicationListener listener, int width, int height) {
		this.listener = listener;
		this.width = width;
		this.height = height;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.audio = this;
		Gdx.input = this;
		Gdx.files = this;
		new Thread(this, "render").start();
	}

	/** Queues a press (down) or a release at a screen point, y counted from the top. */
	public void touch(int x, int y, boolean down) {
		touches.add(new int[] { x, y, down ? 1 : 0 });
	}

	/** Ends the render loop; the render thread then disposes the game. */
	public void stop() {
		running = false;
	}

	@Override
	public void run() {
		listener.create();
		listener.resize(width, height);
		long last = System.nanoTime();
		while (running) {
			int[] touch = touches.poll();
			if (touch != null) {
				touchX = touch[0];
				touchY = touch[1];
				touched = touch[2] == 1;
				justTouched = touched;
				if (processor != null) {
					if (touched) processor.touchDown(touchX, touchY, 0, 0);
					else processor.touchUp(touchX, touchY, 0, 0);
				}
			}
			long now = System.nanoTime();
			deltaTime = (now - last) / 1e9f;
			last = now;
			listener.render();
			justTouched = false;
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return;
			}
		}
		listener.dispose();
	}

	@Override
	public Input getInput() {
		return this;
	}

	@Override
	public Preferences getPreferences(String name) {
		// Each call gives an empty new Preferences that stores nothing, unlike libGDX, whose named
		// preferences keep values and can flush them to storage.
		return new Preferences() {
		};
	}

	@Override
	public void log(String tag, String message) {
		// Both backends here print to standard output, while libGDX's Android backend writes to
		// the Android log.
		System.out.println(tag + ": " + message);
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public GL10 getGL10() {
		return gl;
	}

	@Override
	public float getDeltaTime() {
		return deltaTime;
	}

	@Override
	public AudioDevice newAudioDevice(int samplingRate, boolean isMono) {
		return new AudioDevice(samplingRate, isMono);
	}

	@Override
	public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) {
		return new AudioRecorder(samplingRate, isMono);
	}

	@Override
	public Music newMusic(FileHandle file) {
		return new Music(file);
	}

	@Override
	public Sound newSound(FileHandle file) {
		return new Sound(file);
	}

	@Override
	public FileHandle internal(String path) {
		return new FileHandle(path);
	}

	@Override
	public FileHandle getFileHandle(String path, FileType type) {
		// The type is ignored and every path is read as an internal class-path file; in libGDX the
		// type chooses where the file is looked up.
		return internal(path);
	}

	@Override
	public int getX() {
		return touchX;
	}

	@Override
	public int getY() {
		return touchY;
	}

	@Override
	public boolean isTouched() {
		return touched;
	}

	@Override
	public boolean justTouched() {
		return justTouched;
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}
}
