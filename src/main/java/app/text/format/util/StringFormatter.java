package app.text.format.util;

/**
 * String helpers for Java callers.
 */
public final class StringFormatter {

    private StringFormatter() {}

    /**
     * A null argument appears as "null" in the result.
     */
    public static String concat(String a, String b) {
        return a + b;
    }
}
