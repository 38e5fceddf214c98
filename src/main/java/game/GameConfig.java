package game;

import java.util.Random;

// shared settings and services
public class GameConfig {
	/**
	 * These defaults hold until the resize callback stores the real size.
	 */
	public int width = 360;
	public int height = 640;

	// desktop has keypad and mouse input
	public boolean isDesktop = false;

	// application's random number generator
	public Random random = null;

	// game assets
	public TextureCache assets = null;
	public SoundBank sound = null;

	// tap regions
	public HitRegions touchRegions = null;

	// clock
	public TimeSource clock = null;

	// store and cross-promotion requests
	public Platform platform = null;
}
