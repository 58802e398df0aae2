package com.jalvivia.ventandroid.model;

import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;

/**
 * Abstract base class for a dynamic graphical object.
 */
public abstract class VentaDynamicObject extends VentaStaticObject
{
	/**
	 * The four-argument constructor stores the passed vector itself, so a caller that keeps
	 * changing it also changes this object's velocity.
	 */
	private final Vec2r m_Velocity;
	private double m_AngularVelocity;

	/**
	 * Creates a new dynamic object.
	 */
	public VentaDynamicObject()
	{
		this(new Vec2r());
	}

	/**
	 * Creates a new dynamic object.
	 * 
	 * @param position
	 *            The position of the object.
	 */
	public VentaDynamicObject(final Vec2r position)
	{
		this(position, new Vec2r(), 0.0);
	}

	/**
	 * Creates a new dynamic object.
	 * 
	 * @param position
	 *            The position of the object.
	 * @param velocity
	 *            The velocity of the object.
	 */
	public VentaDynamicObject(final Vec2r position, final Vec2r velocity)
	{
		this(position, velocity, 0.0);
	}

	/**
	 * Creates a new dynamic object.
	 * 
	 * @param position
	 *            The position of the object.
	 * @param velocity
	 *            The velocity of the object.
	 * @param angularVelocity
	 *            The angular velocity (rotation) of the object.
	 */
	public VentaDynamicObject(final Vec2r position, final Vec2r velocity, final double angularVelocity)
	{
		// The implicit super constructor has already placed the object at a new origin vector;
		// this line replaces that position.
		this.setPosition(position);
		m_AngularVelocity = angularVelocity;
		m_Velocity = velocity;
	}

	/*
	 * (non-Javadoc)
	 * @see com.jalvivia.ventandroid.model.IRenderable#update(com.jalvivia.venta.math.vectors.Vec2i, double)
	 */
	@Override
	public final void update(final Vec2i resolution, final double dt)
	{
		// Position and angle advance by velocity times the time step, e.g. velocity (100, 0) with
		// dt 0.016 moves 1.6 along x. Update is final, so subclasses cannot add their own
		// per-frame step here.
		this.move(m_Velocity.getX() * dt, m_Velocity.getY() * dt);
		this.rotate(m_AngularVelocity * dt);
	}

	/**
	 * Gets the velocity of the object.
	 * 
	 * @return The velocity of the object.
	 */
	public final Vec2r getVelocity()
	{
		return m_Velocity;
	}

	/**
	 * Sets the velocity of the object.
	 * 
	 * @param velocity
	 *            The velocity of the object.
	 */
	public final void setVelocity(final Vec2r velocity)
	{
		m_Velocity.set(velocity);
	}

	/**
	 * Gets the angular velocity of the object.
	 * 
	 * @return The angular velocity of the object.
	 */
	public final double getAngularVelocity()
	{
		return m_AngularVelocity;
	}

	/**
	 * Sets the angular velocity of the object.
	 * 
	 * @param angularVelocity
	 *            The angular velocity of the object.
	 */
	public final void setAngularVelocity(final double angularVelocity)
	{
		m_AngularVelocity = angularVelocity;
	}
}
