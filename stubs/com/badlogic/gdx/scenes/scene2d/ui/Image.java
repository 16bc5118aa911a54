// Stand-in for libGDX 0.9's scene2d.ui Image: sized to its region; with a ClickListener it takes
// a touch, and a release still inside it is a click. It draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Actor {
	public TextureRegion region;
	private ClickListener clickListener;

	public Image(Texture texture) {
		this(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
	}

	public Image(TextureRegion region) {
		this(region, Scaling.stretch, 0, null);
	}

	public Image(TextureRegion region, Scaling scaling, int align, String name) {
		super(name);
		this.region = region;
		width = region.width;
		height = region.height;
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		return clickListener != null;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		if (clickListener != null && hit(x, y) != null) clickListener.click(this, x, y);
	}
}
