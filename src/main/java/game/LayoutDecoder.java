package game;

/**
 * Decodes bit-packed tile layouts into frames, one layout each, and draws a chosen frame onto a Board.
 */
public class LayoutDecoder extends GameContext
{
	private int frameCount;
	private int bitPos;

	// data[0] holds the count of payload words after it; each word carries 31 bits
	private int[] data = null;

	private int[] framePositions = new int[2000];

	private boolean atEnd()
	{
		int limit = (data[0] + 1) * 31;

		return bitPos >= limit;
	}

	/**
	 * Bits are read from the low end of each word upward, 31 per word.
	 */
	private int readBit()
	{
		int pos = bitPos;
		int wordIndex = pos / 31;
		int bitIndex = pos % 31;

		// reading past the last word yields 1 without advancing
		if (wordIndex > data[0] || wordIndex >= data.length)
		{
			return 1;
		}

		int bit = data[wordIndex] & (1<<bitIndex);

		bitPos = pos + 1;

		return (bit > 0) ? 1 : 0;
	}

	/**
	 * The first bit read becomes the most significant one, so reading 1, 0, 1 with readBits(3)
	 * gives 5.
	 */
	private int readBits(int count)
	{
		int value = 0;

		for (int n = 0; n < count; n++)
		{
			value = (value << 1) + readBit();
		}

		return value;
	}

	private void resetPosition()
	{
		// the first word is the header
		bitPos = 31;
	}

	private void decodeFrames()
	{
		resetPosition();
		frameCount = 0;

		framePositions[0] = bitPos;

		while (!atEnd() && (frameCount < 2000))
		{
			framePositions[frameCount] = bitPos;

			// A frame holds a 6-bit block count and a 3-bit cell width, then for each block a
			// 6-bit x, 5-bit y, 6-bit w, 5-bit h and w*h cells.
			int count = readBits(6);

			if (count > 32)
			{
				break;
			}

			frameCount++;

			int bits = readBits(3);

			for (int i = 0; i<count; i++)
			{
				// skip the block's position
				readBits(6);
				readBits(5);

				int w = readBits(6);
				int h = readBits(5);

				// Cell data is skipped here; for example w=3, h=2, bits=4 skips 24 bits.
				advance(w * h * bits);
			}
		}
	}

	private void advance(int n)
	{
		bitPos += n;
	}

	public int getFrameCount()
	{
		return frameCount;
	}

	public void applyFrame(Board board, int frame)
	{
		// The board is cleared first, so an out-of-range frame leaves it empty; clearing also
		// reshuffles the deck.
		board.clearBoard();

		if (frame < 0)
		{
			return;
		}

		if (frame >= frameCount)
		{
			return;
		}

		bitPos = framePositions[frame];

		int count = readBits(6);

		if (count > 32)
		{
			return;
		}

		int bits = readBits(3);
		int mask = (1<<bits) - 1;

		for (int layer = 0; layer < count; layer++)
		{
			int x = readBits(6);
			int y = readBits(5);
			int w = readBits(6);
			int h = readBits(5);

			for (int yy = 0; yy < h; yy++)
			{
				for (int xx = 0; xx < w; xx++)
				{
					int x2 = x + xx;
					int y2 = y + yy;

					// Each value is XORed with the row offset masked to the cell width; a result
					// of 0 leaves the cell empty.
					int value = readBits(bits) ^ (yy & mask);

					if (value > 0)
					{
						// The block's index is used as its layer.
						board.setCell(x2, y2, layer, value);
					}
				}
			}
		}
	}

	public void load(int[] data)
	{
		this.data = data;

		decodeFrames();
	}
}
