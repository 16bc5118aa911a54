// Stand-in for libGDX 0.9's BitmapFont: the font file (a TrueType font here) must exist, and text
// is measured with java.awt at the pixel size in the file's name (font20.fnt: 20). Drawing draws
// nothing.
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class BitmapFont {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	private final Font font;
	private final Color color = new Color(1, 1, 1, 1);

	/**
	 * flip is ignored; libGDX flips glyphs with it.
	 */
	public BitmapFont(FileHandle file, boolean flip) {
		float size = Float.parseFloat(file.name().replaceAll("\\D", ""));
		try {
			font = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(file.readBytes())).deriveFont(size);
		} catch (FontFormatException | IOException e) {
			throw new GdxRuntimeException("Error loading font: " + file.name(), e);
		}
	}

	public Color getColor() {
		return color;
	}

	public float getLineHeight() {
		return font.getLineMetrics("", CONTEXT).getHeight();
	}

	public TextBounds getBounds(CharSequence str) {
		// Newlines split lines here; libGDX's getBounds measures one line.
		return getMultiLineBounds(str);
	}

	public TextBounds getMultiLineBounds(CharSequence str) {
		TextBounds bounds = new TextBounds();
		String[] lines = str.toString().split("\n");
		for (String line : lines) {
			bounds.width = Math.max(bounds.width, (float) font.getStringBounds(line, CONTEXT).getWidth());
		}
		// Ascent stands where libGDX uses the font's cap height.
		bounds.height = font.getLineMetrics("", CONTEXT).getAscent() + (lines.length - 1) * getLineHeight();
		return bounds;
	}

	public void draw(SpriteBatch batch, CharSequence str, float x, float y) {
	}

	public void drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y) {
	}

	public void dispose() {
	}

	public static class TextBounds {
		public float width, height;
	}
}
