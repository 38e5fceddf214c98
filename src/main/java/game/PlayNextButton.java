/*
 * Draws the play-next sprite, using the quest image in quest mode. It scales the sprite uniformly
 * to fit the box, centres it and pulses its size.
 */
package game;

class PlayNextButton extends SpriteLayer {
	Sprite zenSprite = loadSprite("play-next-zen.png");
	Sprite questSprite = loadSprite("play-next-quest.png");

	// generate phase from 0 to 1
	private float phase(float speed) {
		double q = state.clock.seconds() * (1 / speed);
		// Returns the fractional part of seconds/speed, which wraps once every speed seconds.
		return (float) (q - Math.floor(q));
	}

	// draw button
	public void drawButton(int l, int t, int w, int h) {
		// breathe this graphic
		Sprite s = zenSprite;
		if (state.questMode) s = questSprite;
		// The sine gives a zoom between 0.95 and 1.05 over each 3-second cycle.
		float zoom = (float) (Math.sin(phase(3) * Math.PI * 2) * .05) + 1;

		// scale to fit a region
		s.fitTo(w, h);
		if (s.scaleX < s.scaleY) {
			s.scaleY = s.scaleX;
		} else {
			s.scaleX = s.scaleY;
		}

		s.setScale(s.scaleX * zoom);
		s.centerOrigin();
		drawSpriteAt(s, l + w/2, t + h/2);
	}
}
