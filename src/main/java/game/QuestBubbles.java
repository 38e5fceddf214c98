package game;

// draws the quest level bubbles along a winding path
class QuestBubbles extends SpriteRenderer {
	Sprite bubbleSprite = loadSprite("quest-bubble.png");

	Sprite cyanBubble = loadSprite("quest-bubble-cyan.png");
	Sprite yellowBubble = loadSprite("quest-bubble-yellow.png");
	Sprite greenBubble = loadSprite("quest-bubble-green.png");
	Sprite magentaBubble = loadSprite("quest-bubble-magenta.png");

	// level numbers
	GlyphFont digitFont;

	public QuestBubbles() {
		// new bubble font
		digitFont = new GlyphFont("level-digits.png", 5, 2, "0123456789");
		// Narrow digits move closer together; "11" is 2 × 0.6 cell widths wide.
		digitFont.setAdvance("1", .60f);
		digitFont.setAdvance("56789", .85f);
		digitFont.setAdvance("23", .90f);
		digitFont.setAdvance("4", .95f);
	}

	// generate phase from 0 to 1
	private float phase(float speed) {
		double q = state.clock.seconds() * (1 / speed);
		return (float) (q - Math.floor(q));
	}

	// draw one level bubble with its tap region and number
	private void drawBubble(int level, float centerX, float centerY, float radius) {
		int cell = screenW / 8;

		// outside of view
		if (centerY < cell * -2) return;
		if (centerY > screenH + cell * 2) return;
		float f1 = phase(3);
		// Offsetting by 0.30 per level makes neighbouring bubbles wobble out of step; the period
		// is 3 seconds.
		float f2 = f1 + level * .30f;
		// f3 is ±0.07, so width grows while height shrinks and the area stays roughly constant.
		float f3 = (float) (.07f*Math.sin(f2 * Math.PI * 2));

		// bubble cycles between different colors
		Sprite s0 = bubbleSprite;
		// Levels at or above highestLevel are coloured; level 120 gives 120/50 = 2, green.
		if (level >= state.highestLevel) {

			// color changes every 50 levels: cyan -> yellow -> green -> magenta
			int carouselId = (level/50) % 4;

			s0 = cyanBubble;
			if (carouselId == 1) s0 = yellowBubble;
			if (carouselId == 2) s0 = greenBubble;
			if (carouselId == 3) s0 = magentaBubble;
		}

		// jelly bubble
		s0.scaleX = radius*(1+f3);
		s0.scaleY = radius*(1-f3);
		s0.centerOrigin();
		drawSprite(s0, centerX, centerY);
		// The tap id is the level index and the region is one cell square.
		state.touchRegions.addSizedRegion(level, centerX-cell/2, centerY-cell/2, cell, cell);

		// do not draw digits on unsolved levels
		if (level > state.highestLevel) return;

		// easy-to-read digits on bubble
		String text = ""+(level+1);
		float digitHeight = cell*.40f;
		digitFont.setScale(digitHeight);
		float narrowWidth = digitFont.textWidth(text);
		digitFont.drawText(text, centerX - narrowWidth*.5f, centerY - digitHeight*.5f);
	}

	// stop when all levels visible
	public int scrollLimit() {
		int rows = 200 + 2;
		// 200 levels plus two cells of margin; at 360x640 this is 45 × 202 - 640 = 8450.
		return screenW / 8 * rows - screenH;
	}

	// draw the levels upward from the bottom of the screen
	public void drawAll(float scroll) {

		int cell = screenW / 8;
		float inset = .15f;
		float spriteSize = screenW * inset;
		float zoom = spriteSize / bubbleSprite.srcHeight;

		// draw this many levels
		int count = 200;
		for(int level = 0; level < count; level++) {

			// level index sets horizontal position for bubble
			int xCycles = 10;
			// The horizontal path repeats every 10 levels, swinging ±40% of the width around the
			// centre.
			double oscillator = Math.sin(2*Math.PI*level / xCycles);
			float centerX = screenW * (float) (oscillator * .4f + .5);

			// bottom of screen
			float centerY = screenH - (level + 1) * cell + scroll;
			drawBubble(level, centerX, centerY, zoom);
		}
	}
}
