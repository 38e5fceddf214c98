/*
 * Draws a board of stacked tiles over five layers and maps screen points back to board cells.
 * fitTo must run before paint or pick, because it sets the scaled cell sizes, layer steps and
 * origin that both of them use. Grid positions are in half-cell units, and each higher layer is
 * drawn one step further up and left. paint draws each layer's shadows before its tiles, then a
 * fading copy of the tile set up by highlight.
 */
package game;

/** Field Painter */
public class FieldPainter extends SpriteRenderer {
	/**
	 * Theme source for the tile sprites and the tile size and inset values copied in loadTileSet.
	 */
	TileSet tileSet = new TileSet();
	public float cellW;
	public float cellH;
	float stepX;
	float stepY;
	float scale3;
	/**
	 * -1 means no selection; any other value is compared with Board.toIndex in drawTile.
	 */
	public int selectedTile;
	int tileWidth;
	int tileHeight;
	float originX = 0;
	float originY = 0;
	public float insetX;
	public float insetY;
	Sprite[] sprites = new Sprite[45];
	private MapBoundsCalculator boundsCalculator = new MapBoundsCalculator();
	Sprite shadowSprite = null;
	
	private int hoverIndex;
	private int pressIndex;
	private int highlightType;
	private float highlightAlpha;
	
	
	public FieldPainter(){
		logEvent("FieldPainter:ctor");
		shadowSprite = loadSprite("shadow.png");
		reset();
	}

	private void drawCell(int x, int y, int z, Board board, boolean shadow) {
		int type = board.getCell(x, y, z);
		if(type < 0) return;
		drawTile(x, y, z, board, shadow, type, 1.0f);
	}

	/**
	 * hw*2 equals cellW, so the sprite's bottom-right corner lands on the cell's bottom-right
	 * corner. A highlight below 1 fades the sprite, shrinks it and nudges it right and down: at
	 * 0.9, hl is 0.1, which gives alpha 0.9 and a scale of 0.95 times scale3.
	 */
	private void drawTile(int x, int y, int z, Board board, boolean shadow, int type, float highlight){
		if(type < 0) return;
		float hw = cellW * 0.5f;
		float hh = cellH * 0.5f;
		float ax = originX + x*hw - z*stepX;
		float ay = originY + y*hh - z*stepY;
		Sprite sprite;
		// The shadow is two cells wide and starts half a cell left of and above the anchor, so it
		// is centred on the cell.
		if(shadow){
			sprite = shadowSprite;
			sprite.fitTo(cellW*2, cellH*2);
			sprite.alpha = 1;
			drawSprite(sprite, ax + hw*2 - cellW*1.5f, ay + hh*2 - cellH*1.5f);
			return;
		}
		sprite = sprites[type];
		float hl = 1 - highlight;
		sprite.setScale(scale3 *(1 - hl*0.5f));
		sprite.alpha = 1*highlight;
		drawSprite(sprite
			, ax + hw*2 - sprite.srcWidth*scale3 + hw*hl*0.5f
			, ay + hh*2 - sprite.srcHeight*scale3 + hh*hl*0.75f);
		int c = board.toIndex(x, y, z);
		if(selectedTile == c){
			// Overlay is placed using the tile sprite's size
			Sprite overlay = sprites[36];
			overlay.setScale(scale3 );
			overlay.alpha = 0.3f;
			drawSprite(overlay
				, ax + hw*2 - sprite.srcWidth*scale3
				, ay + hh*2 - sprite.srcHeight*scale3);
		}
	}

	/**
	 * Walks 53 by 20 positions along diagonals: x=0 runs from column -19, row 19 to column 0, row
	 * 0, and each later x shifts the diagonal one column right. This order decides which tiles
	 * paint over which.
	 */
	private void drawLayer(int z, Board board, boolean shadow){
		for(int x = 0; x < 53; ++x)
			for(int y = 0; y < 20; ++y)
				drawCell(-19 + x +y, 19 - y, z, board, shadow);
	}

	public void loadTileSet(){
		if(state.questMode){
			// Quest mode cycles themes 1 to 4 every 50 levels: questLevel 120 gives theme 3.
			int t = (state.questLevel/50)%4 +1;
			tileSet.setTheme(t);
		}else{
			tileSet.setZenTheme();
		}
		tileWidth = tileSet.tileWidth;
		tileHeight = tileSet.tileHeight;
		insetX = tileSet.uStep;
		insetY = tileSet.vStep;
		//Update active sprites
		for(int i = 0; i < 45; ++i)
			sprites[i] = tileSet.tiles[i];
	}

	public void reset(){
		selectedTile = -1;
		loadTileSet();
		hoverIndex = pressIndex = -1;
		highlightAlpha = 0;
	}

	/**
	 * Using the smaller ratio keeps the whole map inside the box: bounds of 400 by 300 in an 800
	 * by 900 box give scale 2 and a margin of 150 at top and bottom. computeSteps first resets the
	 * sizes to unscaled values, so repeated calls don't compound the scale.
	 */
	public void fitTo(Board board, float x, float y, float w, float h){
		computeSteps();
		Bounds bounds = boundsCalculator.computeBounds(board, cellW, cellH, stepX, stepY);
		float ssW = w / bounds.getWidth();
		float ssH = h / bounds.getHeight();
		float scale = (ssH < ssW)? ssH : ssW;
		float fw = bounds.getWidth() * scale;
		float fh = bounds.getHeight() * scale;
		originX = x + (w - fw)*0.5f - bounds.x*scale;
		originY = y + (h - fh)*0.5f - bounds.y*scale;
		scale3 = scale;
		scaleAll();
	}

	/**
	 * Checks layers from the top down, undoing each layer's shift first. A tile at half-cell
	 * column px spans px to px+2, so columns cx-1 and cx are tried, and rows the same way: hw=20
	 * and fx=45 test columns 1 and 2. Returns -2 if only blocked tiles were hit and -1 if no tile
	 * was hit.
	 */
	public int pick(int x, int y, Board board){
		float hw = cellW * 0.5f;
		float hh = cellH * 0.5f;
		int result = -1;
		for(int z = 4; z >=0; --z){
			float fx = x - originX + stepX * z;
			float fy = y - originY + stepY * z;
			int cx = (int)(fx/hw);
			int cy = (int)(fy/hh);
			for(int dy = -1; dy < 1; ++dy)
				for(int dx = -1; dx < 1; ++dx){
					int px = dx + cx;
					int py = dy + cy;
					if(board.getCell(px,py,z) < 0) continue;
					if(board.isExposed(px,py,z)) 
						return board.toIndex(px,py,z);
					else result = -2; //tile is blocked
				}
		}
		return result;
	}

	public void highlight(Board board, int hoverIndex, int pressIndex){
		highlightType = board.getCellAt(hoverIndex);
		this.hoverIndex = hoverIndex;
		this.pressIndex = pressIndex;
		highlightAlpha = 0.9f;
	}

	/**
	 * Redraws both tiles with the hover tile's type; alpha drops by 0.08 on each call, and drawing
	 * stops once alpha is below 0.1.
	 */
	public void fadeHighlight(Board board){
		if(highlightAlpha < 0.1f) return;
		if(hoverIndex >= 0){
			board.setCursor(hoverIndex);
			drawTile(board.cursorX, board.cursorY, board.cursorLayer
			, board, false, highlightType, highlightAlpha);
		}
		if(pressIndex >=0){
			board.setCursor(pressIndex);
			drawTile(board.cursorX, board.cursorY, board.cursorLayer
			, board, false, highlightType, highlightAlpha);
		}
		highlightAlpha -= 0.08f;
	}

	public void paint(Board board) {
		for (int z = 0; z < 5; ++z) {
			drawLayer(z, board, true);
			drawLayer(z, board, false);
		}
		fadeHighlight(board);
	}

	private void computeSteps(){
		stepX = tileWidth*insetX;
		stepY = tileHeight*insetY;
		cellW = tileWidth*(1 - insetX);
		cellH = tileHeight*(1 - insetY);
	}

	private void scaleAll(){
		stepX *= scale3;
		stepY *= scale3;
		cellW *= scale3;
		cellH *= scale3;
	}
}
