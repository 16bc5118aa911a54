// Stand-in for libGDX 0.9's scene2d Group: children in draw order; a touch goes to the top-most
// visible, touchable child under it that takes it.
package com.badlogic.gdx.scenes.scene2d;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Group extends Actor {
	public final List<Actor> children = new CopyOnWriteArrayList<>();
	Actor lastTouchedChild;

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		children.add(actor);
	}

	public void clear() {
		children.clear();
		lastTouchedChild = null;
	}

	@Override
	public Actor hit(float x, float y) {
		return this;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		lastTouchedChild = null;
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			float childX = x - child.x, childY = y - child.y;
			if (child.visible && child.touchable && child.hit(childX, childY) != null
					&& child.touchDown(childX, childY, pointer)) {
				lastTouchedChild = child;
				return true;
			}
		}
		return false;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		Actor child = lastTouchedChild;
		if (child != null) child.touchUp(x - child.x, y - child.y, pointer);
	}
}
