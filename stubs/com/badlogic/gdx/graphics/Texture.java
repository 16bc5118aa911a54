// Stand-in for libGDX 0.9's Texture: the PNG must exist; its size comes from the PNG header.
package com.badlogic.gdx.graphics;

import java.nio.ByteBuffer;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
	private final int width, height;

	public Texture(FileHandle file) {
		ByteBuffer png = ByteBuffer.wrap(file.readBytes());
		width = png.getInt(16);
		height = png.getInt(20);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void dispose() {
	}
}
