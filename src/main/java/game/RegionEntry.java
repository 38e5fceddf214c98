/*
 * Holds one cached texture together with its file name and resolution factor.
 */
package game;

class RegionEntry extends GameContext {
	public com.badlogic.gdx.graphics.Texture texture;
	public float scale;
	public String name;
}
