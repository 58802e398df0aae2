package com.jalvivia.venta.math.shapes;

import com.jalvivia.venta.math.vectors.Vec2r;

/**
 * Box of real values. The constructor and both setters copy the given vectors, so a box never
 * shares its position or size with the caller; the getters hand out the box's own live vectors.
 */
public class Box2r {

    private final Vec2r m_Position = new Vec2r();
    private final Vec2r m_Size = new Vec2r();

    public Box2r(final Vec2r position, final Vec2r size) {
        m_Position.set(position);
        m_Size.set(size);
    }

    public Vec2r getPosition() {
        return m_Position;
    }

    public Vec2r getSize() {
        return m_Size;
    }

    public void setPosition(final Vec2r position) {
        m_Position.set(position);
    }

    public void setSize(final Vec2r size) {
        m_Size.set(size);
    }
}
