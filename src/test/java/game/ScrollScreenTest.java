/*
 * Checks ScrollScreen's touch handling on a bare subclass that only counts taps: rubber-band drags
 * past either edge, the spring back, and touches that stop a fling.
 */
package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScrollScreenTest {
	static class Scroller extends ScrollScreen {
		int taps;

		@Override
		public void onTap(int x, int y) {
			taps++;
		}
	}

	@Test
	public void pastAnEdgeItMovesAQuarterAndSpringsBack() {
		Harness.freshStart();
		Scroller s = new Scroller();
		s.reset();
		s.maxScroll = 100;
		// With maxScroll 100, a 40-pixel drag past the top edge moves only 10, to -10. With
		// velocity cleared, one update springs 2 back toward the edge, to -8. The same holds
		// mirrored past 100.
		s.onTouchDown(0, 300);
		s.onTouchDragged(0, 340);
		assertEquals(-10, s.scrollPos, 0);
		s.onTouchUp(0, 340);
		assertEquals(0, s.taps);
		s.velocity = 0;
		s.update();
		assertEquals(-8, s.scrollPos, 0);

		s.scrollPos = 100;
		s.onTouchDown(0, 300);
		s.onTouchDragged(0, 260);
		assertEquals(110, s.scrollPos, 0);
		s.onTouchUp(0, 260);
		s.velocity = 0;
		s.update();
		assertEquals(108, s.scrollPos, 0);
	}

	@Test
	public void aTouchDuringAFastScrollOnlyStopsIt() {
		Harness.freshStart();
		Scroller s = new Scroller();
		s.reset();
		s.velocity = 10;
		s.onTouchDown(50, 50);
		s.onTouchUp(52, 60);
		assertEquals(0, s.taps);
		assertEquals(0, s.velocity, 0);
		s.onTouchDown(50, 50);
		s.onTouchUp(52, 60);
		assertEquals(1, s.taps);
	}
}
