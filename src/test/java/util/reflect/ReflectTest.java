/*
 * Checks that ReflectMethod and ReflectConstructor wrap a throw from the invoked code in a
 * ReflectionException. Its message must end with the method or class name, and its cause must be
 * the InvocationTargetException holding the original throwable.
 */
package util.reflect;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

public class ReflectTest {
	/**
	 * A single shared instance lets assertSame prove that the original throwable is kept through
	 * both wrappings.
	 */
	static final IllegalStateException FAULT = new IllegalStateException("fault");

	public static class Faulty {
		public Faulty(boolean fail) {
			if (fail)
				throw FAULT;
		}

		public void explode() {
			throw FAULT;
		}
	}

	@Test
	public void aFailureInsideAMethodOrConstructorIsNamedWithItsCauseKept() throws Exception {
		try {
			new ReflectMethod(Faulty.class.getMethod("explode")).invoke(new Faulty(false));
			fail();
		} catch (ReflectionException e) {
			assertTrue(e.getMessage().endsWith("explode"));
			assertSame(FAULT, ((InvocationTargetException) e.getCause()).getCause());
		}
		try {
			new ReflectConstructor(Faulty.class.getConstructor(boolean.class)).newInstance(true);
			fail();
		} catch (ReflectionException e) {
			assertTrue(e.getMessage().endsWith(Faulty.class.getName()));
			assertSame(FAULT, ((InvocationTargetException) e.getCause()).getCause());
		}
	}
}
