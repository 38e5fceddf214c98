package game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.h_2;
import com.badlogic.gdx.graphics.g2d.j_2;
import o.l_2;
import p.n_2;
import p.n_2.a_2;

public class SpriteRenderer extends GameContext {
	private int red;
	private int green;
	private int blue;
	public int screenW;
	public int screenH;
	private float offsetX;
	private float offsetY;
	private float scale;
	private float scaleY;
	private final n_2 shapes = new n_2();
	private final h_2 batch = new h_2();
	private final BitmapFont font = new BitmapFont();
	Sprite blankSprite = new Sprite();
	private j_2 region = new j_2();
	private boolean scaleToFit = true;
	private int clearColor = 0xffff00;
	
	public SpriteRenderer() {
		// The viewport uses a 360x640 design size. Passing false maps one design unit to one
		// pixel.
		setScaleToFit(false);
	}
	private void setViewport(int w, int h) {
		offsetX = 0;
		offsetY = 0;
		if (scaleToFit) {
			screenW = w;
			screenH = h;
			// Letterboxing uses the smaller axis ratio for both axes and splits the spare space.
			// For a 720x1600 state, the ratios are 2 and 2.5, so scale is 2 and offsetY is 160.
			scale = state.width / (float) w;
			scaleY = state.height / (float) h;
			if (scale < scaleY) {
				scaleY = scale;
			} else {
				scale = scaleY;
			}
			offsetX = (float) Math.ceil((state.width - scale * w) * 0.5f);
			offsetY = (float) Math.ceil((state.height - scaleY * screenH) * 0.5f);
		} else {
			scale = 1.0f;
			scaleY = 1.0f;
			screenW = state.width;
			screenH = state.height;
		}
	}
	void fillBackground() {
		shapes.B(a_2.Filled);
		shapes.setColor(red / 255.0f, green / 255.0f, blue / 255.0f, 1.0f);
		shapes.E(0, 0, state.width, state.height);
		shapes.c();
	}

	void clear(int color) {
		setColor(color);
		fillBackground();
	}

	public Sprite newSprite(int gid, int x, int y, int w, int h) {
		return new Sprite(gid, x, y, w, h);
	}

	public Sprite loadSprite(String name) {
		Sprite sprite = new Sprite();
		// The id is found or loaded at the larger current scale, so a denser file variant can be
		// chosen.
		int id = textWidth(name);
		sprite.setRegion(id, 0, 0, regionHeight(id), regionWidth(id));
		return sprite;
	}

	public void drawSprite(Sprite sprite, float x, float y) {
		if (sprite == null)
			return;
		int id = sprite.id;
		RegionEntry info = state.assets.getEntry(id);
		if (info == null)
			return;
		l_2 texture = info.texture;
		if (texture == null)
			return;

		float h = texture.Q();
		float w = texture.O();
		region.o(texture);
		float s = info.scale;
		// info.scale is the density of the loaded file. Source rectangles are in base units, so
		// they are multiplied by it before becoming texture fractions.
		float x1 = (sprite.srcX + sprite.srcWidth) * s;
		float y1 = (sprite.srcY + sprite.srcHeight) * s;
		float du = 1.0f / h;
		float dv = 1.0f / w;
		region.k(sprite.srcX * s * du, sprite.srcY * s * dv, x1 * du, y1 * dv);
		float pivotX = sprite.originX * sprite.scaleX * scale;
		float pivotY = sprite.originY * sprite.scaleY * scaleY;
		float width = sprite.srcWidth * sprite.scaleX;
		float height = sprite.srcHeight * sprite.scaleY;
		batch.p();
		batch.setColor(1, 1, 1, sprite.alpha);
		if (sprite.rotation == 0) {
			// Callers use a top-left origin while the batch draws from bottom-left, hence
			// state.height - (y + height).
			batch.s(region, x * scale - pivotX + offsetX, state.height - (y + height) * scaleY + pivotY - offsetY, width * scale, height * scaleY);
		} else {
			float ax = 0;
			float ay = height * scaleY - pivotY;
			// Negated because the y flip reverses the turning direction.
			float r = -sprite.normalizeRotation();
			batch.f(region, offsetX + x * scale - pivotX, (-offsetY + state.height) - (y + height) * scaleY + pivotY, pivotX + ax, ay, width * scale, height * scaleY, 1, 1, r);
		}
		batch.c();
	}

	public void drawSpriteAt(Sprite sprite, int x, int y) {
		drawSprite(sprite, x, y);
	}

	public void fillRect(float x, float y, float w, float h) {
		shapes.B(a_2.Filled);
		shapes.setColor(red / 255.0f, green / 255.0f, blue / 255.0f, 1.0f);
		shapes.E(offsetX + x * scale, -offsetY + (state.height - (y + h) * scaleY), w * scale, h * scaleY);
		shapes.c();
	}

	public void fillRectAt(int x, int y, int w, int h) {
		fillRect(x, y, w, h);
	}

	public int textWidth(String name) {
		float s = (scaleY > scale) ? scaleY : scale;
		return state.assets.findOrLoad(name, s);
	}

	public int regionWidth(int id) {
		return (int) regionWidthF(id);
	}

	public int regionHeight(int id) {
		return (int) regionHeightF(id);
	}


	public float regionWidthF(int index) {
		RegionEntry info = state.assets.getEntry(index);
		if (info == null)
			return 0;
		l_2 texture = info.texture;
		if (texture == null)
			return 0;
		// The size is reported in base units: a 200-pixel @2x texture gives 100. An unknown id or
		// a failed load gives 0.
		return texture.O() / info.scale;
	}
	
	public float regionHeightF(int index) {
		RegionEntry info = state.assets.getEntry(index);
		if (info == null)
			return 0;
		l_2 texture = info.texture;
		if (texture == null)
			return 0;
		return texture.Q() / info.scale;
	}

	public void setScaleToFit(boolean value) {
		scaleToFit = value;
		setViewport(360, 640);
	}

	public void setColor(int color) {
		// Color is 0xRRGGBB: 0x3366CC gives red 51, green 102, blue 204.
		clearColor = color;
		blue = color & 0xff;
		green = (color >> 8) & 0xff;
		red = (color >> 16) & 0xff;
	}

	public void toLocal(Point value) {
		// Converts screen pixels to design units, truncating toward zero. Without scaleToFit the
		// two already match.
		if (!scaleToFit)
			return;
		value.x = (int) ((value.x - offsetX) / scale);
		value.y = (int) ((value.y - offsetY) / scaleY);
	}
}
