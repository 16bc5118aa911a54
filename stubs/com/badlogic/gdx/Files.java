// Stand-in for libGDX 0.9's Files: internal files only, read from the class path.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	enum FileType { Internal }

	FileHandle internal(String path);

	FileHandle getFileHandle(String path, FileType type);
}
