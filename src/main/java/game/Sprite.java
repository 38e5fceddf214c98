package game;

class Sprite {
	// region in the texture
	int id;
	float srcX, srcY, srcWidth, srcHeight;

	// fill a rectangle from srcWidth x srcHeight
	float scaleX, scaleY;

	float originX, originY;
	float rotation;
	float alpha;

	/**
	 * Returns a copy in 0..360; -30 gives 330, while 720 stops at 360, not 0.
	 */
	float normalizeRotation() {
		float r1 = rotation;
		while(r1 < 0) r1 += 360;
		while(r1 > 360) r1 -= 360;
		return r1;
	}

	public Sprite(int pId, int x, int y, int w, int h) {
		setRegion(pId, x, y, w, h);
	}
	public Sprite() {}
	public void setRegion(int pId, float x, float y, float w, float h) {
		id = pId;
		srcX = x;
		srcY = y;
		srcWidth = w;
		srcHeight = h;
		// Changing the region also clears scale, alpha, rotation and origin.
		reset();
	}

	// reset scale, alpha, rotation, origin, but leave position intact
	public void reset() {

		// unit scale
		scaleX = 1;
		scaleY = 1;

		// no rotation
		rotation = 0f;

		// not transparent
		alpha = 1f;

		originX = 0;
		originY = 0;
	}

	public void fitTo(float w, float h) {
		scaleX = w / srcWidth;
		scaleY = h / srcHeight;
	}

	// set origin relative to the source texture
	void setPivot(float nx, float ny) {
		// -1..1 maps to 0..srcWidth and 0..srcHeight
		originX = srcWidth * ((1f + nx)/2f);
		// setPivot(0, -1) gives originX = srcWidth/2 and originY = 0.
		originY = srcHeight * ((1f + ny)/2f);
	}
	void centerOrigin() {
		originX = srcWidth * .5f;
		originY = srcHeight * .5f;
	}

	public void setScale(float pScale) {
		scaleX = pScale;
		scaleY = pScale;
	}

}
