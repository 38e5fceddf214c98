/*
 * Board keeps five layers of a 34 by 20 grid flattened into one int array, where -1 marks an empty
 * cell and any other value is a tile type. The constructor clears the grid and shuffles a
 * 144-entry deck, then stamps five 30 by 16 text patterns, and each 'x' takes the next deck value.
 * Every index-based method goes through setCursor, which writes the shared cursor fields, so each
 * call overwrites the cursor left by the last one. The pairing and exposure tests read cells
 * through getCell, which treats any spot off the grid as empty.
 */
package game;

class Board extends GameContext
{
	/**
	 * This is the next deck entry that loadLayer hands out; it stops at 143, so further placements
	 * reuse the last entry.
	 */
	private int deckIndex;
	private int placedCount;

	public int cursorX;
	public int cursorY;
	public int cursorLayer;

	// 34 x 20 cells per layer, 5 layers
	public int cells[] = new int[3400];

	/**
	 * clearBoard fills this with types 0 to 35, four copies each, and shuffleTiles refills its
	 * first entries.
	 */
	private int deck[] = new int[144];

	public Board()
	{
		logEvent("Field created");

		loadPattern();
	}

	public boolean sameTile(int x1, int y1, int layer1, int x2, int y2, int layer2)
	{
		// One position is never a pair with itself.
		if (x1 == x2 && y1 == y2 && layer1 == layer2)
		{
			return false;
		}

		int type1 = getCell(x1, y1, layer1);
		int type2 = getCell(x2, y2, layer2);

		// An empty cell never matches; without this, two empty cells would compare -1 == -1 and
		// pass.
		if (type1 < 0)
		{
			return false;
		}

		return type1 == type2;
	}

	public boolean sameTileAt(int index1, int index2)
	{
		// The first position is copied out before the second setCursor overwrites the cursor.
		setCursor(index1);

		int x1 = cursorX;
		int y1 = cursorY;
		int layer1 = cursorLayer;

		setCursor(index2);

		return sameTile(x1,y1,layer1,cursorX,cursorY,cursorLayer);
	}

	public boolean isExposedAt(int index)
	{
		setCursor(index);

		return isExposed(cursorX,cursorY,cursorLayer);
	}

	public boolean isExposed(int x, int y, int layer)
	{
		if (getCell(x, y, layer) < 0)
		{
			return false;
		}

		// covered by any tile on the layer above
		for(int c=-1; c < 2; c++)
		{
			for (int a=-1; a < 2; a++)
			{
				// For example, a tile at (10,5) on layer 0 is covered by any tile on layer 1 with
				// x from 9 to 11 and y from 4 to 6.
				if (getCell(x + a, y + c, layer + 1) >= 0)
				{
					return false;
				}
			}
		}

		// free if at least one side has no neighbour
		boolean l1 = getCell(x - 2, y - 1, layer) >= 0;
		// Neighbours are looked for two columns away, in rows y-1 to y+1; the || chains make l3
		// and r3 true if any left or any right cell is filled.
		boolean l2 = getCell(x - 2, y + 0, layer) >= 0 || l1;
		boolean l3 = getCell(x - 2, y + 1, layer) >= 0 || l2;
		boolean r1 = getCell(x + 2, y - 1, layer) >= 0;
		boolean r2 = getCell(x + 2, y + 0, layer) >= 0 || r1;
		boolean r3 = getCell(x + 2, y + 1, layer) >= 0 || r2;

		return !l3 || !r3;
	}

	public int getCell(int x,int y,int layer)
	{
		// A cell outside its layer's 34 x 20 is empty, not a cell of another row or layer.
		if (x < 0 || x >= 34 || y < 0 || y >= 20)
		{
			return -1;
		}

		// For example, (3,2,1) gives 3 + (2 + 20) * 34 = 751.
		int index = x + ((y + (layer * 20)) * 34);

		// A layer outside 0 to 4 can still push the index off the array, so these checks return -1
		// for it.
		if (index < 0)
		{
			return -1;
		}

		if (index >= 3400)
		{
			return -1;
		}

		return cells[index];
	}

	public void clearBoard()
	{
		for (int n = 0; n < 3400; n++)
		{
			cells[n] = -1;
		}

		// 36 types times 4 copies fill all 144 deck slots.
		for (int n = 0; n < 36; n++)
		{
			for (int i = 0; i < 4; i++)
			{
				deck[n * 4 + i] = n;
			}
		}

		deckIndex = 0;
		placedCount = 0;

		for (int n = 0; n < 144; n++)
		{
			int swap = randomInt(0, 143);
			int value = deck[swap];

			deck[swap] = deck[n];
			deck[n] = value;
		}
	}

	public void clearCell(int x,int y,int layer)
	{
		setCell(x, y, layer, -1);
	}

	public void clearAt(int index)
	{
		setCursor(index);
		clearCell(cursorX,cursorY,cursorLayer);
	}

	public void setCursor(int index)
	{
		// 680 is 34 * 20, the cell count of one layer. Index 751 gives layer 1 and remainder 71,
		// so y is 2 and x is 3, which inverts the toIndex example.
		int layerOffset = 680;

		int n = index / layerOffset;

		cursorLayer = n;

		index -= cursorLayer * layerOffset;

		cursorY = index / 34;
		cursorX = index % 34;
	}

	public int toIndex(int x,int y, int layer)
	{
		// This has no bounds check; it matches getCell's flat index.
		return x + ((y + (layer * 20)) * 34);
	}

	public int getCellAt(int index)
	{
		setCursor(index);

		return getCell(cursorX,cursorY,cursorLayer);
	}

	public boolean isEmpty()
	{
		for (int n = 0; n < 3400; n++)
		{
			if (cells[n] >= 0)
			{
				return false;
			}
		}

		return true;
	}

	public void loadPattern()
	{
		clearBoard();

	 	loadLayer(0,".................................x.x.x.x.x.x.x.x.x.x.x.x.........................................x.x.x.x.x.x.x.x...........................................x.x.x.x.x.x.x.x.x.x........--....................--....--!x.x.x.x.x.x.x.x.x.x.x!x----!x--....................--!x!x..!x.x.x.x.x.x.x.x.x.x.x!x.......................................x.x.x.x.x.x.x.x.x.x...........................................x.x.x.x.x.x.x.x.........................................x.x.x.x.x.x.x.x.x.x.x.x....");
		loadLayer(1,"...................................................................................................x.x.x.x.x.x.................................................x.x.x.x.x.x.................................................x.x.x.x.x.x.................................................x.x.x.x.x.x.................................................x.x.x.x.x.x.................................................x.x.x.x.x.x......................................................................");
		loadLayer(2,".................................................................................................................................................................x.x.x.x.....................................................x.x.x.x.....................................................x.x.x.x.....................................................x.x.x.x....................................................................................................................................");
		loadLayer(3,"...............................................................................................................................................................................................................................x.x.........................................................x.x..................................................................................................................................................................................................");
		loadLayer(4,"..............................................................................................................................................................................................................................................................x.................................................................................................................................................................................................................................");

	}

	public void shuffleTiles()
	{
		int count = 0;

		// Only filled cells are counted, so the tiles left on the board are dealt again.
		for (int n = 0; n < 3400; n++)
		{
			if (cells[n] >= 0)
			{
				count++;
			}
		}

		if (count <= 0)
		{
			return;
		}

		// The count is capped at the deck size.
		if (count > 144)
		{
			count = 144;
		}

		for (int n = 0; n < count; n++)
		{
			// Four consecutive entries share one value. For example, n = 21 gives type 5, so type1
			// = 1, type2 = 1, and the value is 10.
			int type = n / 4;
			int type1 = type / 4;
			int type2 = type % 4;

			deck[n] = type1 + (type2 * 9);
		}

		for (int n = 0; n < count; n++)
		{
			// The swap stays within the first count entries, so values built past count are never
			// dealt.
			int swap = randomInt(0, count-1);
			int value = deck[swap];

			deck[swap] = deck[n];
			deck[n] = value;
		}

		int index = 0;

		// Filled cells are refilled in array order; a filled cell found after the deck runs out is
		// cleared.
		for (int n = 0; n < 3400; n++)
		{
			if (cells[n] >= 0)
			{
				if (count > 0)
				{
					cells[n] = deck[index];

					index++;
					count--;
				}
				else
				{
					cells[n] = -1;
				}
			}
		}
	}

	public void setCell(int x,int y,int layer,int type)
	{
		// Only the flat index is bounds-checked; for example, (34,0,0) writes index 34, which
		// getCell reads as (0,1,0).
		int index = (x + ((y + (layer * 20)) * 34));

		if (index < 0 || index >= 3400)
		{
			return;
		}

		cells[index] = type;
	}

	public void loadLayer(int layer, String tiles)
	{
		// pattern rows are 30 characters wide, 16 rows
		for (int y = 0; y < 16; y++)
		{
			for (int x = 0; x < 30; x++)
			{
				char nextChar = tiles.charAt((y * 30) + x);

				if (nextChar == 'x')
				{
					// placedCount rises for every 'x', even after deckIndex stops at 143.
					setCell(x, y, layer, deck[deckIndex]);

					if (deckIndex < 143)
					{
					 	deckIndex++;
					}

					placedCount++;
				}
			}
		}
	}
}
