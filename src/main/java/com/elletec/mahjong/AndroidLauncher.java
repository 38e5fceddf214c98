/*
 * Starts the libGDX game on Android by passing a new GameApp and a default backend configuration
 * to AndroidApplication when the activity is created.
 */
package com.elletec.mahjong;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import game.GameApp;

/** Launches the Android application. */
public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The configuration keeps all defaults; no fields are changed before use.
		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new GameApp(), config);
	}
}
