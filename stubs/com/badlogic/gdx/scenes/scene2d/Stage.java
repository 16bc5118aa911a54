// Stand-in for libGDX 0.9's scene2d Stage: stage y is screen y turned upwards. There is no
// renderer, so it draws nothing, and no actor has actions to act on.
package com.badlogic.gdx.scenes.scene2d;

public class Stage {
	private final float height;
	private final Group root = new Group("root");

	public Stage(float width, float height, boolean stretch) {
		this.height = height;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void clear() {
		root.clear();
	}

	public void act(float delta) {
	}

	public void draw() {
	}

	public void dispose() {
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		return root.touchDown(x, height - y, pointer);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		boolean touched = root.lastTouchedChild != null;
		root.touchUp(x, height - y, pointer);
		return touched;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public Actor getLastTouchedChild() {
		return root.lastTouchedChild;
	}
}
