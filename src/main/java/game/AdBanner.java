/*
 * Holds a fixed list of ad ids and shows one of them inside a phone frame. selectAd maps any
 * position onto that list and loads the ad's image. drawAd then scales the frame uniformly,
 * centres it in the given box and fits the ad into the frame's screen area. onTap passes the
 * selected id to the platform request. Until an ad is selected and its image has loaded, drawAd
 * only fills the box with red.
 */
package game;

class AdBanner extends SpriteLayer {
	private int index = 0;
	/**
	 * Only the first index slots are filled, and adCount reports that count.
	 */
	private int[] adIds = new int[100];
	private Sprite phoneSprite = null;
	private Sprite adSprite = null;
	private int selectedAd = -1;

	private void addAd(int id) {
		adIds[index] = id;
		index += 1;
	}

	// populate the list of ads
	private void initAds() {
		index = 0;
		addAd(22);
		addAd(26);
		addAd(30);
		addAd(20);
		addAd(23);
		addAd(25);
		addAd(27);
		addAd(21);
		addAd(24);
		addAd(31);
		addAd(32);
	}

	AdBanner() {
		initAds();
	}

	public void selectAd(int position) {
		// Wraps the position onto the list. For example, 13 % 11 gives 2, which is id 30. A
		// negative position leaves a remainder of zero or less, which is clamped to the first ad.
		selectedAd = position % index;
		if (selectedAd < 0) selectedAd = 0;
		adSprite = loadSprite("ad" + adIds[selectedAd] + ".jpg");
	}

	// all unique ads
	public int adCount() {
		return index;
	}

	public void onTap() {
		if (selectedAd < 0) return;
		if (selectedAd >= index) return;
		state.platform.request(adIds[selectedAd]);
	}

	public void drawAd(int l, int t, int w, int h) {
		if (null == adSprite) {
			setColor(0xff0000);
			fillRectAt(l, t, w, h);
			return;
		}

		// load the phone frame on first use
		if (null == phoneSprite) {
			phoneSprite = loadSprite("ad-phone.png");
		}

		Sprite s = phoneSprite;
		s.fitTo(w, h);
		// Keeps the smaller factor so the whole frame fits inside w by h without distortion.
		if (s.scaleX < s.scaleY) {
			s.scaleY = s.scaleX;
		} else {
			s.scaleX = s.scaleY;
		}

		// compute bounds of phone
		int width = Math.round(s.scaleX * s.srcWidth);
		int height = Math.round(s.scaleY * s.srcHeight);
		int x = l + (w-width)/2;
		int y = t + (h-height)/2;

		// integer positions
		drawSpriteAt(s, x, y);

		// place the ad inside the phone's screen
		float s2 = s.scaleX;
		float s3 = s.scaleY;
		// The ad's size and offset are in the frame's source pixels, so the same factors keep it
		// aligned at any size.
		adSprite.fitTo(s2 * 464, s3 * 702);
		drawSprite(adSprite, x + s2 * 23, y + s3 * 126);
	}
}
