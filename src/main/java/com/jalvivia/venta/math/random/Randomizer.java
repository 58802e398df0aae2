package com.jalvivia.venta.math.random;

import java.util.Random;

/**
 * Process-wide source of random values.
 */
public final class Randomizer {

    private static final Random s_Random = new Random();

    private Randomizer() {
    }

    public static boolean nextBoolean() {
        return s_Random.nextBoolean();
    }

    /**
     * @param bound exclusive upper bound, must be positive
     * @return a value in [0, bound)
     */
    public static int nextInteger(final int bound) {
        return s_Random.nextInt(bound);
    }

    /**
     * A uniform value in [0, max) scaled by max; a max of zero or less gives a value in (max, 0]
     * and never throws.
     */
    public static double nextDouble(final double max) {
        return s_Random.nextDouble() * max;
    }
}
