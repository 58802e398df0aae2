package com.jalvivia.venta.utility;

/**
 * Checks of values.
 */
public final class ValidationUtility {

    private ValidationUtility() {
    }

    /**
     * @return true for null or ""
     */
    public static boolean isEmpty(final String value) {
        return (value == null) || value.isEmpty();
    }
}
