package util.reflect;

/**
 * Wraps an exception that occurs during reflection.
 */
public class ReflectionException extends Exception {

    /**
     * This is a checked exception, so every caller of the reflection wrappers must handle it.
     */
    public ReflectionException (final String message, final Throwable cause) {
        super(message, cause);
    }

}
