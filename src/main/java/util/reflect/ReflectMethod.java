/*
 * Wraps one reflected method, turning the three checked failures of invoking it into a
 * ReflectionException whose message carries the method name.
 */
package util.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class aggregates methods in java.lang.reflect.Method
 */
public final class ReflectMethod {

    private final Method method;

    ReflectMethod (final Method method) {
        this.method = method;
    }

    public String getName () {
        return method.getName();
    }

    /**
     * For a static method Method.invoke ignores obj; the result is the return value, boxed if
     * primitive, or null for a void method.
     */
    public Object invoke (final Object obj, final Object... args) throws ReflectionException {
        try {
            return method.invoke(obj, args);
        } catch (final IllegalArgumentException ex) {
            throw new ReflectionException("Illegal argument(s) supplied to method: " + getName(), ex);
        } catch (final IllegalAccessException ex) {
            throw new ReflectionException("Illegal access to method: " + getName(), ex);
        } catch (final InvocationTargetException ex) {
            throw new ReflectionException("Exception occurred in method: " + getName(), ex);
        }
    }

}
