package game;

import com.badlogic.gdx.utils.TimeUtils;

/** Wall clock time source. */
public class TimeSource extends GameContext {
	// seconds since a fixed epoch, with fractional milliseconds
	public double seconds() {
		long millis = TimeUtils.millis();
		long secs = millis / 1000;// truncate milliseconds
		long offset = 978998400L;
		// The leftover milliseconds become a fraction; 1234 ms gives 1 s plus 0.234.
		double timeOfDay = (millis - secs*1000) * .001;

		return secs - offset + timeOfDay;
	}

	public int dayIndex() {
		// 86400 seconds per day, truncated to whole days.
		return (int) (seconds() / (60 * 60 * 24));
	}
}
