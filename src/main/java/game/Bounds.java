package game;

/**
 * An axis-aligned box: min corner x, y and its size.
 */
class Bounds {
	float x, y, width, height;

	public Bounds(float x, float y, float width, float height) {
		set(x, y, width, height);
	}

	public void set(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
