/*
 * Base screen whose hooks do nothing; GameView drives these hooks and reads pendingPhase after
 * each update.
 */
package game;

class Screen extends SpriteRenderer {
	public int pendingPhase;
	public int screenId;
	
	Screen() {}
	public void update() {}
	public void draw() {
		throw new NullPointerException();
	}
	public void onTouchDown(int screenX, int screenY) {}
	public void onTouchUp(int screenX, int screenY) {}
	public void onTouchDragged(int screenX, int screenY) {}
	public void onKeyTyped(char character) {}
	/**
	 * A pendingPhase of zero means no phase switch is requested.
	 */
	public void reset() {
		pendingPhase = 0;
		screenId = 0;
	}
}
