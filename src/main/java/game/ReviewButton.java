package game;

class ReviewButton extends SpriteLayer {
	Sprite reviewSprite = loadSprite("review.png");

	// generate phase from 0 to 1
	private float phase(float speed) {
		double q = state.clock.seconds() * (1 / speed);
		return (float) (q - Math.floor(q));
	}

	// ask user to rate the app
	public void drawReview(int l, int t, int w, int h) {
		Sprite s = reviewSprite;
		// pulse is computed but not applied
		Math.sin(phase(2) * Math.PI * 2);

		// scale to fit a region
		s.fitTo(w, h);
		// The smaller scale wins; fitting a 100x100 source to 200x100 gives 2 and 1, then both 1.
		if (s.scaleX < s.scaleY) {
			s.scaleY = s.scaleX;
		} else {
			s.scaleX = s.scaleY;
		}
		s.centerOrigin();
		drawSpriteAt(s, l + w/2, t + h/2);
	}
}
