package com.jalvivia.universewallpaper.common;

import com.jalvivia.venta.math.vectors.Vec2i;

/**
 * Process-wide screen size. It must be set before anything reads it.
 */
public final class Resolution {

    private static final Vec2i s_Resolution = new Vec2i();

    public static void set(int width, int height) {
        Resolution.s_Resolution.set(width, height);
    }

    public static int getWidth() {
        return Resolution.s_Resolution.getX();
    }

    public static int getHeight() {
        return Resolution.s_Resolution.getY();
    }

}
