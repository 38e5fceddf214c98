/*
 * Packs ints and flags into one preferences string and reads them back in the same order.
 * writeString empties the buffer to start a record, each write appends to it, and save stores it.
 * verify loads the stored string and, when the header matches, leaves the read position just after
 * it.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

class PrefsCodec extends GameContext {
	private Preferences prefs = null;
	private String data;
	private int readPos;
	private StringBuffer buffer = new StringBuffer(1024);

	public PrefsCodec() {
		prefs = Gdx.app.getPreferences("com.elletec.mahjong");
	}
	public boolean verify(String key) {
		data = prefs.getString("com.elletec.mahjong", "XXXXXXX");
		readPos = 0;
		for (int i = 0; i < key.length(); ++i)
			if (nextChar() != key.charAt(i))
				return false;
		return true;
	}
	public void save() {
		String str = buffer.toString();
		prefs.putString("com.elletec.mahjong", str);
		prefs.flush();
	}

	public void writeBool(boolean value) {
		if (value)
			writeInt(1);
		else
			writeInt(0);
	}
	/**
	 * Values 0 to 79 take one char. Negative values get a '!' prefix. Larger values get '!' plus
	 * the digit count, then base-80 digits lowest first, so 200 is written as '#', 'X', '2'.
	 */
	public void writeInt(int value) {
		if (value >= 0 && value <= 79) {
			appendChar((char) ('0' + value));
		} else if (value < 0) {
			appendChar((char) ('!'));
			writeInt(-value);
		} else {
			/// Save as digit string
			int count = 0;
			for (int d = value; d > 0; d /= 80)
				++count;
			appendChar((char) ('!' + count));
			for (int d = value; d > 0; d /= 80)
				writeInt(d % 80);
		}
	}
	public void appendChar(char c) {
		buffer.append(c);
	}
	public void writeString(String str) {
		buffer.setLength(0);
		for (int i = 0; i < str.length(); ++i)
			appendChar(str.charAt(i));
	}
	
	/**
	 * Reading past the end returns '0', so reads there yield 0 or false.
	 */
	public char nextChar() {
		if (readPos >= data.length())
			return '0';
		return data.charAt(readPos++);
	}
	public int readInt() {
		int digit = nextChar();
		if (digit >= '0')
			return digit - '0';
		if (digit == '!')
			return -readInt();
		digit -= '!'; /// Read digit string
		int result = 0;
		int mul = 1;
		for (int i = 0; i < digit; ++i) {
			result += mul * readInt();
			mul *= 80;
		}
		return result;
	}
	
	public boolean readBool() {
		return readInt() != 0;
	}

}
