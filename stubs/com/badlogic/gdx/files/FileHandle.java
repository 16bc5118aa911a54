// Stand-in for libGDX 0.9's FileHandle: an internal file, read from the class path.
package com.badlogic.gdx.files;

import java.io.IOException;
import java.io.InputStream;

import com.badlogic.gdx.utils.GdxRuntimeException;

public class FileHandle {
	private final String path;

	public FileHandle(String path) {
		this.path = path;
	}

	public String name() {
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public byte[] readBytes() {
		// On Android too this reads the class path; libGDX reads assets there.
		InputStream in = FileHandle.class.getResourceAsStream("/" + path);
		if (in == null) throw new GdxRuntimeException("File not found: " + path + " (Internal)");
		try (in) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path, e);
		}
	}
}
