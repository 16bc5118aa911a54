// Stand-in for libGDX 0.9's scene2d.ui Label: sized to its text by its font. It draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	private final LabelStyle style;
	public volatile String text;

	public Label(CharSequence text, LabelStyle style) {
		super(null);
		this.style = style;
		setText(text);
	}

	public void setText(CharSequence text) {
		BitmapFont.TextBounds bounds = style.font.getBounds(text);
		width = bounds.width;
		height = bounds.height;
		this.text = text.toString();
	}

	public static class LabelStyle {
		/**
		 * Final here, while libGDX's LabelStyle leaves font and fontColor public and reassignable.
		 */
		public final BitmapFont font;
		public final Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}
}
