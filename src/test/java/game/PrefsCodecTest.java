/*
 * Writes a tag and numbers through PrefsCodec, saves, and reads them back, covering digit-count
 * boundaries, negatives, the largest int, a boolean, reads past the end and a mismatched tag.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class PrefsCodecTest {
	@Test
	public void numbersRoundTripAcrossTheirEncodingsEdges() {
		Harness.boot();
		PrefsCodec codec = new PrefsCodec();
		codec.writeString("K");
		codec.writeInt(100);
		codec.save();
		// a count, then base-80 digits, least significant first
		assertEquals("K#D1", Gdx.app.getPreferences("com.elletec.mahjong").getString("com.elletec.mahjong"));

		int[] values = { 0, 79, 80, -1, -80, 6399, 6400, Integer.MAX_VALUE };
		codec.writeString("K");
		for (int v : values)
			codec.writeInt(v);
		codec.writeBool(true);
		codec.save();
		assertTrue(codec.verify("K"));
		for (int v : values)
			assertEquals(v, codec.readInt());
		assertTrue(codec.readBool());
		// past the end reads as zero
		assertEquals(0, codec.readInt());
		// A tag that differs from the saved "K" fails verification.
		assertFalse(codec.verify("KX"));
	}
}
