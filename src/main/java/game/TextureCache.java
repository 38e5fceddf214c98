/*
 * Caches textures by file name and returns their list indices as ids; the ids stay stable because
 * entries are only ever appended. findOrLoad picks a texture's resolution once, on the first
 * request for that name.
 */
package game;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Texture;

class TextureCache extends GameContext {
	ArrayList<RegionEntry> entries = new ArrayList<>();

	private Texture loadTexture(String name) {
		Texture texture = null;
		try {
			texture = new Texture(name);
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		} catch (Exception e) {
			texture = null;
		}
		return texture;
	}

	private int loadScaled(String name, float scale) {
		int p = name.length();
		String img = name.substring(0, p - 4);
		String ext = name.substring(p - 3);
		Texture texture = null;
		float s = 1.0f;
		if (scale >= 2.8) {
			texture = loadTexture(img + "@3x." + ext);
			s = 3.0f;
		}
		if (texture == null && scale >= 1.8) {
			texture = loadTexture(img + "@2x." + ext);
			s = 2.0f;
		}
		if (texture == null) {
			texture = loadTexture(name);
			s = 1.0f;
		}
		if (texture == null)
			return -1;
		RegionEntry info = new RegionEntry();
		info.name = name;
		info.texture = texture;
		info.scale = s;
		entries.add(info);
		return entries.size() - 1;
	}

	public int findOrLoad(String name, float scale) {
		int count = entries.size();
		for (int i = 0; i < count; ++i) {
			RegionEntry info = entries.get(i);
			if (name.equals(info.name))
				return i;
		}
		return loadScaled(name, scale);
	}

	/**
	 * Returns null for -1 and for any other out-of-range id.
	 */
	public RegionEntry getEntry(int id) {
		if(id < 0 ) return null;
		if(id >= entries.size()) return null;
		return entries.get(id);
	}
}
