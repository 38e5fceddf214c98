package com.elletec.mahjong;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.a_2;

/** Launches the Android application. */
public class AndroidLauncher extends a_2 {
	@Override
	protected void onCreate (final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final com.badlogic.gdx.backends.android.c config = new com.badlogic.gdx.backends.android.c();
		// The config is passed on unchanged, with every field left at its default.
		a(new am(), config);
	}
}
