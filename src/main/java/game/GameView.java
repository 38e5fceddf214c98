/*
 * Holds the current Screen and passes the frame loop and input on to it, converting touch
 * coordinates to screen-local ones first. After each update, a non-zero pendingPhase is handed to
 * setPhase, which StateMachine overrides. initServices fills the service fields of the shared
 * state.
 */
package game;

import java.util.Random;

public class GameView extends SpriteRenderer {
	Screen screen = null;
	/**
	 * Reused for every touch event; toLocal rewrites it in place.
	 */
	Point touchPoint = new Point();
	
	public void setPhase(int phase){
		throw new NullPointerException();
	}
	
	public void update(){
		if(screen != null){
			screen.update();
			if(screen.pendingPhase != 0){
				setPhase(screen.pendingPhase);
			}
		}
	}
	
	public void onTouchDown(int screenX, int screenY) {
		if (screen != null) {
			touchPoint.set(screenX, screenY);
			screen.toLocal(touchPoint);
			screen.onTouchDown(touchPoint.x, touchPoint.y);
		}
	}

	public void onTouchUp(int screenX, int screenY) {
		if (screen != null) {
			touchPoint.set(screenX, screenY);
			screen.toLocal(touchPoint);
			screen.onTouchUp(touchPoint.x, touchPoint.y);
		}
	}

	public void onTouchDragged(int screenX, int screenY) {
		if (screen != null) {
			touchPoint.set(screenX, screenY);
			screen.toLocal(touchPoint);
			screen.onTouchDragged(touchPoint.x, touchPoint.y);
		}
	}

	public void onKeyTyped(char key) {
		if (screen != null) {
			screen.onKeyTyped(key);
		}
	}

	public void render() {
		if (screen != null) {
			screen.draw();
		} else
			clear(0xff0000);
	}

	/**
	 * reset zeroes screenId, so the id must be assigned after the reset call.
	 */
	public void setScreen(Screen view, int phase) {
		screen = view;
		if (screen != null) {
			screen.reset();
			screen.screenId = phase;
		}
	}
		

	public void initServices() {
		state.random = new Random(System.currentTimeMillis());
		state.assets = new TextureCache();
		state.sound = new SoundBank();
		state.touchRegions = new HitRegions();
		state.clock = new TimeSource();
		state.platform = new Platform();
	}
}
