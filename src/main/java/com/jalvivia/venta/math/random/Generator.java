package com.jalvivia.venta.math.random;

import com.jalvivia.venta.math.vectors.Vec2r;

/**
 * Random values and vectors within ranges.
 */
public final class Generator {

    private Generator() {
    }

    /**
     * @param min      lower bound, included
     * @param max      upper bound, excluded
     * @param positive the sign of the result: false negates it
     * @return a value in [min, max), or in (-max, -min] when not positive
     */
    public static double generateValue(final double min, final double max, final boolean positive) {
        final double value = generateValue(min, max);

        return positive ? value : -value;
    }

    /**
     * The bounds may come in either order: (1.0, 0.5) gives a value between 0.5 and 1.0.
     */
    public static double generateValue(final double a, final double b) {
        return a + Randomizer.nextDouble(b - a);
    }

    /**
     * @return a vector of random direction whose length lies in [min, max]
     */
    public static Vec2r generateVec2r(final double min, final double max) {
        final double angle = Randomizer.nextDouble(2.0 * Math.PI);
        final double length = generateValue(min, max);

        return new Vec2r(Math.cos(angle) * length, Math.sin(angle) * length);
    }
}
