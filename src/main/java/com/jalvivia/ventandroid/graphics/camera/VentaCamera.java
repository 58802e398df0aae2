package com.jalvivia.ventandroid.graphics.camera;

import com.jalvivia.venta.math.shapes.Box2r;
import com.jalvivia.venta.math.vectors.Vec2r;

/**
 * Clamping order matters: the right and bottom checks run after the left and top ones, so they win
 * when the camera is larger than the allowed area. With NW x=0, SE x=100, width 150 and x=10, the
 * left check passes, then 160 > 100 sets x to -50. setCameraRestrictions does not re-clamp; the
 * new limits apply on the next move or moveTo.
 */
public final class VentaCamera extends Box2r
{
    // Camera border East-South
    private final Vec2r m_BorderSE;

    // Camera border West-North
    private final Vec2r m_BorderNW;

    // Constructor initializing the camera
    public VentaCamera(Vec2r origin, Vec2r size)
    {
        // Let superclass initialize the box values
        super(origin, size);

        // Assign default values for both borders
        this.m_BorderSE = new Vec2r(Double.MAX_VALUE, Double.MAX_VALUE);
        // SE starts at Double.MAX_VALUE, so right and bottom are effectively unbounded until
        // restrictions are set.
        this.m_BorderNW = new Vec2r();
    }

    // Validates the boundaries of the camera
    private void validateCameraPosition()
    {
        // Test fo the left border of the camera
        if (this.getPosition().getX() < m_BorderNW.getX())
        {
            // Move camera to the left border
            this.getPosition().setX(m_BorderNW.getX());
        }

        // Test fo the right border of the camera
        if (this.getPosition().getX() + this.getSize().getX() > m_BorderSE.getX())
        {
            // Move camera to the right border
            this.getPosition().setX(m_BorderSE.getX() - this.getSize().getX());
        }

        // Test fo the upper border of the camera
        if (this.getPosition().getY() < m_BorderNW.getY())
        {
            // Move camera to the upper border
            this.getPosition().setY(m_BorderNW.getY());
        }

        // Test for the lower border of the camera
        if (this.getPosition().getY() + this.getSize().getY() > m_BorderSE.getY())
        {
            // Move camera to the down border
            this.getPosition().setY(m_BorderSE.getY() - this.getSize().getY());
        }
    }

    // Moves the camera by a delta, constraining the camera frustum into a
    // limited area
    public final void move(Vec2r delta)
    {
        // Apply the movement to the position
        this.getPosition().add(delta);

        // Validate camera boundaries
        this.validateCameraPosition();
    }

    // Moves the camera to an specific position, constraining the camera
    // frustum into a limited area
    public final void moveTo(Vec2r position)
    {
        // Let superclass operate with the movement
        this.setPosition(position);

        // Validate camera boundaries
        this.validateCameraPosition();
    }

    // Modifies the camera's maximum and minimum boundaries
    public final void setCameraRestrictions(Box2r restrictions)
    {
        // Setup NW border
        m_BorderNW.set(restrictions.getPosition());

        // Setup SE border
        m_BorderSE.set(Vec2r.add(restrictions.getPosition(), restrictions.getSize()));
    }

    // Accessor to get the camera frustum
    public final Box2r getFrustum()
    {
        // Return a copy of the camera box
        return new Box2r(this.getPosition() , this.getSize());
    }
}
