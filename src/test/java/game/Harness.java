package game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

/** Runs the game headless from the test thread, as GameApp is driven by a backend. */
class Harness {
	static HeadlessApplication app;
	static InputProcessor input;
	static GameApp game;
	static StateMachine machine;
	static GameState state = GameState.getInstance();

	static void boot() {
		if (app != null)
			return;
		app = new HeadlessApplication(new ApplicationAdapter() {});
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(),
				eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(),
				eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Input in = mock(Input.class);
		doAnswer(call -> input = call.getArgument(0)).when(in).setInputProcessor(any());
		Gdx.input = in;
	}

	/** A first start: no save, settings at their defaults. */
	static void freshStart() {
		boot();
		Gdx.app.getPreferences("com.elletec.mahjong").clear();
		Gdx.app.getPreferences("com.elletec.mahjong").flush();
		state.soundEnabled = true;
		state.gamesPlayed = 0;
		state.mapScroll = -1;
		state.questMode = false;
		state.questLevel = 0;
		restart();
	}

	/** Starts the program again on what is saved, up to its menu. */
	static void restart() {
		boot();
		game = new GameApp();
		game.create();
		game.resize(360, 640);
		frames(3);
		machine = (StateMachine) field(game, "gameScreen");
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++)
			game.render();
	}

	static Screen screen() {
		return machine.screen;
	}

	static void tap(int x, int y) {
		input.touchDown(x, y, 0, 0);
		input.touchUp(x, y, 0, 0);
		frames(2);
	}

	static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the board's tile at index on the play screen, left of its face's centre. */
	static void tapTile(int index) {
		FieldPainter p = (FieldPainter) field(screen(), "fieldPainter");
		Board b = state.board;
		b.setCursor(index);
		float x = p.originX - p.stepX * b.cursorLayer + (b.cursorX + 1.1f) * p.cellW * 0.5f;
		float y = p.originY - p.stepY * b.cursorLayer + (b.cursorY + 1.1f) * p.cellH * 0.5f;
		tap((int) x, (int) y);
	}

	static int selectedTile() {
		return ((FieldPainter) field(screen(), "fieldPainter")).selectedTile;
	}

	static int tileCount() {
		return tileCount(state.board);
	}

	static int tileCount(Board board) {
		int count = 0;
		for (int cell : board.cells)
			if (cell >= 0)
				count++;
		return count;
	}

	/** The newest tap region under id, as the screen registered it in its last frame. */
	static int region(int id) {
		HitRegions r = state.touchRegions;
		for (int i = r.count - 1; i >= 0; i--)
			if (r.regionIds[i] == id)
				return i;
		throw new AssertionError("no tap region " + id);
	}

	/** Taps the middle of the tap region that the screen registered under id. */
	static void tapRegion(int id) {
		HitRegions r = state.touchRegions;
		int i = region(id);
		tap(r.regionX[i] + r.regionW[i] / 2, r.regionY[i] + r.regionH[i] / 2);
	}

	/** Stacks two tiles of each of two types so that no exposed pair is left: X over Y beside Y over X. */
	static void leaveNoPair() {
		Board b = state.board;
		b.clearBoard();
		b.setCell(1, 1, 0, 0);
		b.setCell(1, 1, 1, 1);
		b.setCell(5, 1, 0, 1);
		b.setCell(5, 1, 1, 0);
	}
}
