/*
 * A mutable integer pair, used to convert touch coordinates in place.
 */
package game;

class Point {
	int x;
	int y;

	public void set(int x0, int y0) {
		x = x0;
		y = y0;
	}

	public Point() {
		set(0, 0);
	}

	public Point(int x0, int y0) {
		set(x0, y0);
	}
}
