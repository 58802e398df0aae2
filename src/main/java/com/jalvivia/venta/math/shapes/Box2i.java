package com.jalvivia.venta.math.shapes;

import com.jalvivia.venta.math.vectors.Vec2i;

/**
 * Box of integer values; the position is its top-left corner. Positions and sizes are copied in.
 */
public class Box2i {

    private final Vec2i m_Position;
    private final Vec2i m_Size;

    public Box2i(final Vec2i position, final Vec2i size) {
        m_Position = new Vec2i(position);
        m_Size = new Vec2i(size);
    }

    public Vec2i getPosition() {
        return m_Position;
    }

    public void setPosition(final Vec2i position) {
        m_Position.set(position.getX(), position.getY());
    }

    /**
     * Edges are included: a 10x10 box at (0, 0) contains (10, 10) but not (11, 10).
     *
     * @param point point to test
     * @return true if the point lies in the box
     */
    public boolean contains(final Vec2i point) {
        return (point.getX() >= m_Position.getX()) && (point.getX() <= m_Position.getX() + m_Size.getX())
                && (point.getY() >= m_Position.getY()) && (point.getY() <= m_Position.getY() + m_Size.getY());
    }
}
