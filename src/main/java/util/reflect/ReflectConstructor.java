/*
 * Wraps one reflected constructor so callers build instances and catch a single checked
 * ReflectionException instead of four reflection exceptions; each failure message names the
 * declaring class.
 */
package util.reflect;

import java.lang.reflect.InvocationTargetException;

/**
 * This class aggregates methods in java.lang.reflect.Constructor
 */
public final class ReflectConstructor {

    private final java.lang.reflect.Constructor constructor;

    /**
     * Package-private, so instances come only from code in this package.
     */
    ReflectConstructor (final java.lang.reflect.Constructor constructor) {
        this.constructor = constructor;
    }

    public void setAccessible (final boolean flag) {
        constructor.setAccessible(flag);
    }

    public Class getDeclaringClass () {
        return constructor.getDeclaringClass();
    }

    /**
     * The varargs go straight through as the constructor's argument array; an exception thrown
     * inside the constructor arrives as InvocationTargetException and is rewrapped with it as the
     * cause.
     */
    public Object newInstance (final Object... args) throws ReflectionException {
        try {
            return constructor.newInstance(args);
        } catch (final IllegalArgumentException ex) {
            throw new ReflectionException("Illegal argument(s) supplied to constructor for class: "
                    + getDeclaringClass().getName(), ex);
        } catch (final InstantiationException ex) {
            throw new ReflectionException("Could not instantiate instance of class: "
                    + getDeclaringClass().getName(), ex);
        } catch (final IllegalAccessException ex) {
            throw new ReflectionException("Could not instantiate instance of class: "
                    + getDeclaringClass().getName(), ex);
        } catch (final InvocationTargetException ex) {
            throw new ReflectionException("Exception occurred in constructor for class: "
                    + getDeclaringClass().getName(), ex);
        }
    }

}
