package game;

public class HitRegions extends SpriteRenderer {
	/**
	 * At most 1000 regions per frame; later ones are silently dropped.
	 */
	int[] regionX = new int[1000];
	int[] regionY = new int[1000];
	int[] regionW = new int[1000];
	int[] regionH = new int[1000];
	int[] regionIds = new int[1000];
	int count;

	public HitRegions() { clear(); }

	// rect given as floats
	public void addScaledRegion(int id, float rx, float ry, float zw, float zh) {
		// Casts truncate toward zero, so 12.9 becomes 12.
		addRegion(id, (int) rx, (int) ry, (int) zw, (int) zh);
	}
	// custom rect
	public void addSizedRegion(int id, float rx, float ry, int zw, int zh) {
		addRegion(id, (int) rx, (int) ry, zw, zh);
	}

	// tap targets are id, x, y, w, h
	public void addRegion(int id, int rx, int ry, int rw, int rh) {
		if (count >= 1000) return;
		regionX[count] = rx;
		regionY[count] = ry;
		regionW[count] = rw;
		regionH[count] = rh;
		regionIds[count] = id;
		count += 1;
	}

	public void clear() {
		// Only the count is reset; old entries are overwritten as new regions are added.
		count = 0;
	}

	// search the list and return hit
	public int hitTest(int u, int v) {
		// most recently added regions are tested first
		for (int i = count-1; i >= 0; i--) {
			// Left and top edges are inclusive, right and bottom exclusive; x = 10, w = 5 hits
			// 10..14.
			if (u >= regionX[i] &&
				v >= regionY[i] &&
				u < regionX[i] + regionW[i] &&
				v < regionY[i] + regionH[i]) {
				return  regionIds[i];
			}
		}
		return -1;
	}

}
