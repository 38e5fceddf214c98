package game;

/**
 * Computes axis-aligned bounds of the map, including tile extents.
 *
 */
class MapBoundsCalculator extends GameContext {

	public MapBoundsCalculator() {
	}

	/**
	 * Compute map bounds given a board and scaled tile size.
	 */
	Bounds computeBounds(Board board, float tileW, float tileH, float slopeX,
			float slopeY) {
		float halfW = tileW * 0.5f;
		float halfH = tileH * 0.5f;
		// The min corner starts at the far extent (34 by 20 half tiles) and the max at zero, so
		// any filled cell tightens them. width and height hold the max corner until the end.
		Bounds bounds = new Bounds(34f * halfW, 20f * halfH, 0f, 0f);
		boolean isEmpty = true;

		for (int cellIndex = 0; cellIndex < 3400; cellIndex++) {
			// Negative cell values are skipped.
			if (board.cells[cellIndex] < 0)
				continue;
			board.setCursor(cellIndex);
			int x = board.cursorX;
			int y = board.cursorY;
			float layer = board.cursorLayer;
			float centerX = x * halfW + tileW - layer * slopeX;
			float centerY = y * halfH + tileH - layer * slopeY;
			// The min corner lies one tile plus one slope step beyond the center.
			float minX = centerX - tileW - slopeX;
			float minY = centerY - tileH - slopeY;

			if (bounds.x > minX)
				bounds.x = minX;
			if (bounds.y > minY)
				bounds.y = minY;
			if (bounds.width < centerX)
				bounds.width = centerX;
			if (bounds.height < centerY)
				bounds.height = centerY;

			isEmpty = false;
		}

		// With no filled cell, falls back to one tile at the origin.
		if (isEmpty) {
			bounds.set(0, 0, tileW, tileH);
		} else {
			bounds.set(bounds.x, bounds.y, bounds.width - bounds.x, bounds.height - bounds.y);
		}
		return bounds;
	}
}
