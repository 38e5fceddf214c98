/*
 * Starts the game on the desktop through the LWJGL3 backend, with a 360 by 640 portrait window
 * that runs GameApp.
 */
package com.elletec.mahjong;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import game.GameApp;

/** Launches the desktop application. */
public class DesktopLauncher {
	public static void main (final String[] arg) {
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(360, 640);
		new Lwjgl3Application(new GameApp(), config);
	}
}
