/*
 * A mutable pair of ints. set, setY and the instance add change the vector in place, so every
 * holder of the instance sees the change. The static add and diff and toVec2r build new objects.
 */
package com.jalvivia.venta.math.vectors;

/**
 * Mutable two-dimensional vector of integer values.
 */
public final class Vec2i {

    private int m_X;
    private int m_Y;

    public Vec2i() {
        this(0, 0);
    }

    public Vec2i(final int x, final int y) {
        m_X = x;
        m_Y = y;
    }

    /**
     * Copies the values, so later changes to either vector do not reach the other.
     */
    public Vec2i(final Vec2i other) {
        this(other.getX(), other.getY());
    }

    public int getX() {
        return m_X;
    }

    public int getY() {
        return m_Y;
    }

    public void setY(final int y) {
        m_Y = y;
    }

    public void set(final int x, final int y) {
        m_X = x;
        m_Y = y;
    }

    /**
     * int arithmetic wraps on overflow: adding 1 to Integer.MAX_VALUE gives Integer.MIN_VALUE.
     */
    public void add(final int dx, final int dy) {
        m_X += dx;
        m_Y += dy;
    }

    /**
     * @return a new vector (v.x + dx, v.y + dy)
     */
    public static Vec2i add(final Vec2i v, final int dx, final int dy) {
        return new Vec2i(v.getX() + dx, v.getY() + dy);
    }

    /**
     * @return a new vector (v.x - dx, v.y - dy)
     */
    public static Vec2i diff(final Vec2i v, final int dx, final int dy) {
        return new Vec2i(v.getX() - dx, v.getY() - dy);
    }

    /**
     * Every int fits a double exactly, so no value is lost.
     */
    public Vec2r toVec2r() {
        return new Vec2r(m_X, m_Y);
    }

    @Override
    public String toString() {
        // Prints like "(3, -4)", the same shape as Vec2r's text but without decimals.
        return "(" + m_X + ", " + m_Y + ")";
    }
}
