package app.common.util.text;

/**
 * Joins a message prefix and a value into one string.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * A null prefix or value appears as the text "null", by string concatenation.
     */
    public static String format(String prefix, Object value) {
        return prefix + value;
    }
}
