package game;

/**
 * Background map screen showing full-game background. Tiles are loaded lazily
 * and drawn with vertical offset.
 *
 */
class MapScreen extends SpriteRenderer {
	/** Map tile sprites, lazily loaded. */
	Sprite[] map1 = new Sprite[12];

	/**
	 * Draw one map tile at scaled width and given vertical position.
	 */
	private void drawMapTile(int mapIndex, float scale, float yBase) {
		float tileWidth = 1000f * scale;
		// Subtracts the scaled tile height (1000 source pixels). Tiles entirely off screen are
		// skipped and never loaded.
		float y = yBase - tileWidth;

		if (y > screenH)
			return;
		if (y < -tileWidth)
			return;

		if (map1[mapIndex] == null) {
			String filename = "map" + mapIndex + ".jpg";
			map1[mapIndex] = loadSprite(filename);
		}
		Sprite tile = map1[mapIndex];
		// If loading gave null, the slot stays null and loading is tried again on the next visible
		// draw.
		if (tile == null)
			return;

		tile.setScale(scale);
		drawSprite(tile, 0, y);
	}

	/**
	 * Render the full map background with a scroll-based vertical offset.
	 */
	public void renderMap(float scrollPos) {
		float tileWidth = 800f;
		float tileHeight = 1000f;
		clear(0);

		if (scrollPos < 0f)
			scrollPos = 0f;
		if (scrollPos > 1f)
			scrollPos = 1f;

		// Scales so an 800-wide tile fills the screen width. A 400-pixel screen gives 0.5 and a
		// total height of 6000.
		float normalized = screenW / tileWidth;
		float totalHeight = 12f * tileHeight * normalized;
		// scrollPos 1 gives offset 0; scrollPos 0 moves to the far end of the strip.
		float offset = (1f - scrollPos) * (totalHeight - screenH);
		float scaledTileHeight = tileHeight * normalized;

		for (int tileIndex = 0; tileIndex < 12; tileIndex++) {
			drawMapTile(tileIndex, normalized, totalHeight - tileIndex
					* scaledTileHeight - offset);
		}
	}
}
