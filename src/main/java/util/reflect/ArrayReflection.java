/*
 * Static helpers that set elements in, or create, arrays whose type is known only at run time.
 */
package util.reflect;

import java.lang.reflect.Array;

/**
 * This class aggregates methods in java.lang.reflect.Array
 */
public final class ArrayReflection {

    public static void setElement (final Object array, final int index, final Object value) {
        Array.set(array, index, value);
    }

    /**
     * New elements start as null, zero or false.
     */
    public static Object newArray (final Class type, final int size) {
        return Array.newInstance(type, size);
    }

}
