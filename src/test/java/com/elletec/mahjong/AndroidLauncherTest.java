/*
 * Boots the Android launcher activity under Robolectric and checks that it registers itself as
 * libgdx's application and runs GameApp as its listener.
 */
package com.elletec.mahjong;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;

import game.GameApp;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	@Test
	public void androidStartHandsTheGameToLibgdx() {
		// setup() takes the activity through its create, start and resume steps before the checks
		// run.
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		assertSame(launcher, Gdx.app);
		assertTrue(launcher.getApplicationListener() instanceof GameApp);
	}
}
