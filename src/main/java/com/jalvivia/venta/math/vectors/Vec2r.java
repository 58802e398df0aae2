package com.jalvivia.venta.math.vectors;

/**
 * Mutable two-dimensional vector of real values.
 */
public final class Vec2r {

    private double m_X;
    private double m_Y;

    public Vec2r() {
        this(0.0, 0.0);
    }

    /**
     * Both components take the same value, e.g. a square size.
     *
     * @param both value of x and y
     */
    public Vec2r(final double both) {
        this(both, both);
    }

    public Vec2r(final double x, final double y) {
        m_X = x;
        m_Y = y;
    }

    public double getX() {
        return m_X;
    }

    public double getY() {
        return m_Y;
    }

    public void setX(final double x) {
        m_X = x;
    }

    public void setY(final double y) {
        m_Y = y;
    }

    public void set(final double x, final double y) {
        m_X = x;
        m_Y = y;
    }

    /**
     * Copies the components of another vector; the two stay independent.
     *
     * @param other vector to copy
     */
    public void set(final Vec2r other) {
        set(other.getX(), other.getY());
    }

    public void add(final Vec2r delta) {
        add(delta.getX(), delta.getY());
    }

    public void add(final double dx, final double dy) {
        m_X += dx;
        m_Y += dy;
    }

    /**
     * @return a new vector a + b
     */
    public static Vec2r add(final Vec2r a, final Vec2r b) {
        return new Vec2r(a.getX() + b.getX(), a.getY() + b.getY());
    }

    /**
     * @return a new vector a - b
     */
    public static Vec2r diff(final Vec2r a, final Vec2r b) {
        return new Vec2r(a.getX() - b.getX(), a.getY() - b.getY());
    }

    /**
     * Casts truncate toward zero, e.g. (1.9, -1.9) gives (1, -1).
     *
     * @return a new integer vector
     */
    public Vec2i toVec2i() {
        return new Vec2i((int) m_X, (int) m_Y);
    }

    @Override
    public String toString() {
        return "(" + m_X + ", " + m_Y + ")";
    }
}
