package game;

import java.util.ArrayList;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/** Loads and plays sound effects. */
public class SoundBank extends GameContext {

	// loaded sounds, indexed by the id returned from loadSound
	ArrayList<Sound> sounds = new ArrayList<>();
	public boolean soundEnabled = true;
	ArrayList playing = new ArrayList();

	public int loadSound(String filename) {
		Sound sound = Gdx.audio.newSound(Gdx.files.internal(filename));
		sounds.add(sound);
		// The id is the list position and stays valid because nothing is ever removed.
		return sounds.size() - 1;
	}

	// play a loaded sound at full volume
	public void playSound(int i) {
		// Out-of-range ids and muted sound return without error.
		if (i < 0) return;
		if (i >= sounds.size()) return;
		if (!soundEnabled) return;
		Sound sound = sounds.get(i);
		sound.play(1f);
	}

}
