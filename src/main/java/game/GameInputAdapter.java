/*
 * Forwards libGDX input to a GameView and follows one touch pointer at a time. A touch-down is
 * accepted only while no pointer is active, drags and the release are passed on only for that
 * pointer, and the release frees it. Every handler returns true, which marks the event as handled.
 */
package game;

import com.badlogic.gdx.InputAdapter;

class GameInputAdapter extends InputAdapter {
	private GameView view = null;
	private int activePointer = -1;

	public void setView (GameView value) {
		view = value;
	}

	@Override
	public boolean keyTyped (char character) {
		if (view != null) view.onKeyTyped(character);
		return true;
	}
	@Override
	public boolean touchDown (int screenX, int screenY, int pointer, int button) {
		if(view != null && activePointer < 0){
			activePointer = pointer;
			view.onTouchDown(screenX, screenY);
		}			
		return true;
	}
	@Override
	public boolean touchDragged (int screenX, int screenY, int pointer) {
		if (view != null && activePointer == pointer) {
			view.onTouchDragged(screenX, screenY);
		}
		return true;
	}
	@Override
	public boolean touchUp (int screenX, int screenY, int pointer, int button) {
		if (view != null && activePointer == pointer) {
			view.onTouchUp(screenX, screenY);
			activePointer = -1;
		}
		return true;
	}

}
