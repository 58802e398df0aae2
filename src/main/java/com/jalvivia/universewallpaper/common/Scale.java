/*
 * Holds one process-wide scale factor and applies it to doubles, ints and vectors. set clamps its
 * input to 0.4..1.0, so set(2.0) stores 1.0 and set(0.1) stores 0.4.
 */
package com.jalvivia.universewallpaper.common;

import com.jalvivia.venta.math.tools.Mathematics;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;

public final class Scale {

    private static double s_Scale = 1.0d;

    public static void set(double scale) {
        Scale.s_Scale = Mathematics.clamp(scale, 0.4, 1.0);
    }

    public static double get() {
        return Scale.s_Scale;
    }

    public static double rescale(double value) {
        return Scale.s_Scale * value;
    }

    public static int rescale(int value) {
        // The cast truncates toward zero, so at scale 0.5 a value of 255 becomes 127; the Vec2i
        // form inherits this.
        return (int) (Scale.s_Scale * value);
    }

    public static Vec2i rescale(Vec2i value) {
        return new Vec2i(Scale.rescale(value.getX()), Scale.rescale(value.getY()));
    }

    public static Vec2r rescale(Vec2r value) {
        return new Vec2r(Scale.rescale(value.getX()), Scale.rescale(value.getY()));
    }

}
