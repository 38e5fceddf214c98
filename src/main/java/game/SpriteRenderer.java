/*
 * Draws sprites and filled rectangles with libGDX in a logical space whose origin is the top-left
 * corner, flipping y for libGDX's bottom-up coordinates. When scaleToFit is set, a 360 by 640
 * design space is scaled uniformly and centred in the window. Otherwise, logical units are window
 * pixels. Sprite source rectangles are in logical units and are multiplied by the texture's
 * resolution factor from TextureCache to find texels.
 */
package game;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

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
	private final ShapeRenderer shapes = new ShapeRenderer();
	private final SpriteBatch batch = new SpriteBatch();
	private final BitmapFont font = new BitmapFont();
	Sprite blankSprite = new Sprite();
	private TextureRegion region = new TextureRegion();
	private boolean scaleToFit = true;
	private int clearColor = 0xffff00;
	
	public SpriteRenderer() {
		setScaleToFit(false);
	}
	/**
	 * The smaller ratio wins so that the design space fits. A 720 by 1600 window gives ratios of 2
	 * and 2.5, so both become 2, with offsetX 0 and offsetY 160.
	 */
	private void setViewport(int w, int h) {
		offsetX = 0;
		offsetY = 0;
		if (scaleToFit) {
			screenW = w;
			screenH = h;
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
	/**
	 * Covers the whole window and ignores the fit offsets.
	 */
	void fillBackground() {
		shapes.begin(ShapeType.Filled);
		shapes.setColor(red / 255.0f, green / 255.0f, blue / 255.0f, 1.0f);
		shapes.rect(0, 0, state.width, state.height);
		shapes.end();
	}

	void clear(int color) {
		setColor(color);
		fillBackground();
	}

	public Sprite newSprite(int gid, int x, int y, int w, int h) {
		return new Sprite(gid, x, y, w, h);
	}

	/**
	 * The region spans the whole image in logical units; a texture that failed to load gives a 0
	 * by 0 region.
	 */
	public Sprite loadSprite(String name) {
		Sprite sprite = new Sprite();
		int id = textureId(name);
		sprite.setRegion(id, 0, 0, regionWidth(id), regionHeight(id));
		return sprite;
	}

	/**
	 * Each sprite opens and closes its own batch. UVs are texel coordinates divided by the texture
	 * size, so a sprite at srcX 10 on a factor-2 texture 512 wide starts at u = 20/512.
	 */
	public void drawSprite(Sprite sprite, float x, float y) {
		if (sprite == null)
			return;
		int id = sprite.id;
		RegionEntry info = state.assets.getEntry(id);
		if (info == null)
			return;
		Texture texture = info.texture;
		if (texture == null)
			return;

		float w = texture.getWidth();
		float h = texture.getHeight();
		region.setTexture(texture);
		float s = info.scale;
		float x1 = (sprite.srcX + sprite.srcWidth) * s;
		float y1 = (sprite.srcY + sprite.srcHeight) * s;
		float du = 1.0f / w;
		float dv = 1.0f / h;
		region.setRegion(sprite.srcX * s * du, sprite.srcY * s * dv, x1 * du, y1 * dv);
		float pivotX = sprite.originX * sprite.scaleX * scale;
		float pivotY = sprite.originY * sprite.scaleY * scaleY;
		float width = sprite.srcWidth * sprite.scaleX;
		float height = sprite.srcHeight * sprite.scaleY;
		batch.begin();
		batch.setColor(1, 1, 1, sprite.alpha);
		if (sprite.rotation == 0) {
			batch.draw(region, x * scale - pivotX + offsetX, state.height - (y + height) * scaleY + pivotY - offsetY, width * scale, height * scaleY);
		} else {
			float ax = 0;
			float ay = height * scaleY - pivotY;
			// The angle is negated because y is flipped between logical space and libGDX space.
			float r = -sprite.normalizeRotation();
			batch.draw(region, offsetX + x * scale - pivotX, (-offsetY + state.height) - (y + height) * scaleY + pivotY, pivotX + ax, ay, width * scale, height * scaleY, 1, 1, r);
		}
		batch.end();
	}

	public void drawSpriteAt(Sprite sprite, int x, int y) {
		drawSprite(sprite, x, y);
	}

	public void fillRect(float x, float y, float w, float h) {
		shapes.begin(ShapeType.Filled);
		shapes.setColor(red / 255.0f, green / 255.0f, blue / 255.0f, 1.0f);
		shapes.rect(offsetX + x * scale, -offsetY + (state.height - (y + h) * scaleY), w * scale, h * scaleY);
		shapes.end();
	}

	public void fillRectAt(int x, int y, int w, int h) {
		fillRect(x, y, w, h);
	}

	/**
	 * Uses the larger axis scale when choosing which resolution TextureCache loads.
	 */
	public int textureId(String name) {
		float s = (scaleY > scale) ? scaleY : scale;
		return state.assets.findOrLoad(name, s);
	}

	public int regionHeight(int id) {
		return (int) regionHeightF(id);
	}

	public int regionWidth(int id) {
		return (int) regionWidthF(id);
	}


	public float regionHeightF(int index) {
		RegionEntry info = state.assets.getEntry(index);
		if (info == null)
			return 0;
		Texture texture = info.texture;
		if (texture == null)
			return 0;
		// Gives the height in logical units: a 200-pixel @2x texture with scale 2 gives 100.
		return texture.getHeight() / info.scale;
	}
	
	public float regionWidthF(int index) {
		RegionEntry info = state.assets.getEntry(index);
		if (info == null)
			return 0;
		Texture texture = info.texture;
		if (texture == null)
			return 0;
		return texture.getWidth() / info.scale;
	}

	public void setScaleToFit(boolean value) {
		scaleToFit = value;
		setViewport(360, 640);
	}

	/**
	 * Reads the colour as 0xRRGGBB, so 0xff8000 gives red 255, green 128 and blue 0.
	 */
	public void setColor(int color) {
		clearColor = color;
		blue = color & 0xff;
		green = (color >> 8) & 0xff;
		red = (color >> 16) & 0xff;
	}

	/**
	 * Inverts the fit mapping without flipping y, because libGDX touch coordinates already start
	 * at the top.
	 */
	public void toLocal(Point value) {
		if (!scaleToFit)
			return;
		value.x = (int) ((value.x - offsetX) / scale);
		value.y = (int) ((value.y - offsetY) / scaleY);
	}
}
