/*
 * Stateless static helpers for min and max, clamping, inclusive range checks and Euclidean
 * distance between Vec2r points.
 */
package com.jalvivia.venta.math.tools;

import com.jalvivia.venta.math.vectors.Vec2r;

/**
 * Common math helpers.
 */
public final class Mathematics {

    private Mathematics() {
    }

    public static int min(final int a, final int b) {
        return (a < b) ? a : b;
    }

    public static int max(final int a, final int b) {
        return (a > b) ? a : b;
    }

    /**
     * With NaN the comparison is false and b is returned: min(NaN, 1.0) gives 1.0, but min(1.0,
     * NaN) gives NaN.
     */
    public static double min(final double a, final double b) {
        return (a < b) ? a : b;
    }

    /**
     * E.g. clamp(1.5, 0.4, 1.0) gives 1.0 and clamp(0.2, 0.4, 1.0) gives 0.4.
     */
    public static double clamp(final double value, final double low, final double high) {
        // low is checked before high, so with low > high, clamp(0.5, 1.0, 0.0) gives 1.0.
        return (value < low) ? low : ((value > high) ? high : value);
    }

    /**
     * Both ends are included: isInRange(1.0, 0.0, 1.0) is true.
     */
    public static boolean isInRange(final double value, final double low, final double high) {
        return (value >= low) && (value <= high);
    }

    public static double distance(final Vec2r a, final Vec2r b) {
        final double dx = a.getX() - b.getX();
        final double dy = a.getY() - b.getY();

        // For example, (0, 0) and (3, 4) are 5.0 apart.
        return Math.sqrt(dx * dx + dy * dy);
    }
}
