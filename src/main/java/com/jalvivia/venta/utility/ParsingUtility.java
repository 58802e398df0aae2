package com.jalvivia.venta.utility;

/**
 * Conversions of parsed values.
 */
public final class ParsingUtility {

    private ParsingUtility() {
    }

    /**
     * @param value a Number or a numeric String
     * @return the integer value
     * @throws IllegalArgumentException on null or any other value
     */
    public static int toInteger(final Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }

        if (value instanceof String) {
            return Integer.parseInt(((String) value).trim());
        }

        throw new IllegalArgumentException("Not an integer: " + value);
    }

    public static String toString(final Object value) {
        return String.valueOf(value);
    }
}
