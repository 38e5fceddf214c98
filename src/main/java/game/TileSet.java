package game;

// draw themed tiles
public class TileSet extends SpriteRenderer {
	int tileWidth, tileHeight;
	float uStep, vStep;
	/**
	 * 45 slots: theme sets use 40 and the zen set uses 42.
	 */
	Sprite[] tiles = new Sprite[5*8+5];
	private int themeId = -1;

	// pick one of several themes
	public void setTheme(int themeIndex) {
		// A theme that is already loaded is not rebuilt.
		if (themeId == themeIndex) return;

		// choose texture scale based on screen size
		int scale = screenW > 512 ? 2 : 1;
		if (screenW > 1400) scale = 4;
		String theme = "sea";
		// Any value other than 2, 3 or 4 falls back to "sea".
		if (themeIndex == 2) theme = "beach";
		if (themeIndex == 3) theme = "city";
		if (themeIndex == 4) theme = "space";

		// 2 pixel border
		String filename = "ts-"+theme+"-"+scale+".png";

		// compute per-tile sizes
		int id = textureId(filename);
		// Eight columns share 11 units of padding: 2 on each side and 7 gaps of 1. At scale 2 that
		// is (size - 22) / 8.
		tileWidth = (regionWidth(id)-scale*11) / 8;
		tileHeight = (regionHeight(id)-scale*7) / 5;

		// extract tiles from background png
		for(int row = 0; row < 5; row++)
		for(int col = 0; col < 8; col++) {
			// 2px padding on left and top
			tiles[row*8+col] = newSprite(id,
				scale*2+(tileWidth+scale) * col,
				scale*2+(tileHeight+scale) * row,
				tileWidth, tileHeight);
		}
		uStep = .10887097f;
		vStep = .08035714f;
		themeId = themeIndex;
	}

	// load the zen tile set
	public void setZenTheme() {
		// themeId 0 marks the zen set as loaded.
		if (themeId == 0) return;

		// choose from base path + resolution
		int scale = screenW > 512 ? 2 : 1;
		if (screenW > 1400) scale = 4;

		// 2 pixel border
		String filename = "ts-zen-"+scale+".png";

		// compute per-tile sizes
		int id = textureId(filename);
		// Seven columns with 10 units of padding; six rows with 8.
		tileWidth = (regionWidth(id)-scale*10) / 7;
		tileHeight = (regionHeight(id)-scale*8) / 6;

		// extract tiles from background png
		for(int row = 0; row < 6; row++)
		for(int col = 0; col < 7; col++) {
			// 2px padding on left and top
			tiles[row*7+col] = newSprite(id,
				scale*2+(tileWidth+scale) * col,
				scale*2+(tileHeight+scale) * row,
				tileWidth, tileHeight);
		}
		uStep = .08571429f;
		vStep = .058139537f;
		themeId = 0;
	}

}
