/*
 * Checks HitRegions: later regions win where regions overlap, the low edges are inside and the
 * high edges outside, and regions past the capacity are dropped.
 */
package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HitRegionsTest {
	@Test
	public void theNewestRegionWinsWithinItsEdgesUpToTheLimit() {
		Harness.boot();
		HitRegions regions = new HitRegions();
		regions.addRegion(1, 10, 10, 5, 5);
		regions.addScaledRegion(2, 12.9f, 12.9f, 10f, 10f);
		assertEquals(1, regions.hitTest(10, 10));
		assertEquals(2, regions.hitTest(12, 12));
		assertEquals(1, regions.hitTest(14, 11));
		assertEquals(-1, regions.hitTest(15, 10));
		assertEquals(-1, regions.hitTest(22, 21));
		for (int i = 0; i < 998; i++)
			regions.addRegion(3, 100, 100, 5, 5);
		regions.addRegion(4, 0, 0, 100, 100);
		assertEquals(3, regions.hitTest(100, 100));
		assertEquals(2, regions.hitTest(12, 12));
		regions.clear();
		assertEquals(-1, regions.hitTest(10, 10));
	}
}
