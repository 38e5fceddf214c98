/*
 * Draws a bitmap font cut from a grid texture. The constructor gives each character of letters the
 * next cell in row-major order and builds a sprite for all 256 codes. Codes not in letters keep
 * cell (0,0). drawText and textWidth advance by the same factor times glyphWidth times textScale,
 * so measured text lines up with drawn text.
 */
package game;

class GlyphFont extends SpriteRenderer {
	int rows, columns;

	// pixel offsets
	int[] glyphU = new int[256];
	int[] glyphV = new int[256];
	Sprite[] glyphs = new Sprite[256];
	float[] advance = new float[256];

	// pixel scaling
	int glyphWidth, glyphHeight;
	float textScale;

	public GlyphFont(String filename, int pColumns, int pRows, String letters) {
		int id = textureId(filename);

		columns = pColumns;
		glyphWidth = regionWidth(id) / columns;

		rows = pRows;
		glyphHeight = regionHeight(id) / rows;

		// no scaling yet
		textScale = 1f;

		// calculate index table
		for(int i = 0; i < 256; i++) {
			glyphU[i] = 0;
			glyphV[i] = 0;
		}

		int row = 0;
		int col = 0;
		for(int i = 0; i < letters.length(); i++) {
			char c = letters.charAt(i);
			// Wraps to the next row once col reaches columns. With 5 columns, '7' at index 7 lands
			// at col 2, row 1.
			glyphU[c] = col * glyphWidth;
			glyphV[c] = row * glyphHeight;
			col += 1;
			if (col >= columns) {
				row += 1;
				col = 0;
			}
		}

		// create all possible sprites
		for(int i = 0; i < 256; i++) {
			glyphs[i] = newSprite(id, glyphU[i], glyphV[i], glyphWidth, glyphHeight);
			advance[i] = 1f;
		}
	}

	// draw a string with this font
	public void drawText(String text, float x, float y) {
		float cursor = x;
		for(int i = 0; i < text.length(); i++) {

			// The mask keeps the table index within 0..255.
			int index = text.charAt(i) & 0xFF;
			Sprite glyph = glyphs[index];
			glyph.setScale(textScale);
			drawSprite(glyph, cursor, y);
			cursor += advance[index] * glyphWidth * textScale;
		}
	}

	// target digit font height
	public void setScale(float newHeight) {
		// A target height of 20 with glyphHeight 40 gives scale 0.5.
		textScale = newHeight / glyphHeight;
	}

	// adjust kerned spacing per-character
	public void setAdvance(String string, float factor) {
		for(int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			// The factor is a fraction of glyphWidth, so 1 means a full cell.
			advance[c] = factor;
		}
	}

	// calculate width with space between characters
	public float textWidth(String text) {
		float sum = 0;
		for(int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			sum += advance[c] * glyphWidth * textScale;
		}
		return sum;
	}

}
