package com.jalvivia.ventandroid.model;

import com.jalvivia.venta.math.shapes.Box2r;
import com.jalvivia.venta.math.tools.Mathematics;
import com.jalvivia.venta.math.vectors.Vec2r;

/**
 * Abstract base class for a static graphical object.
 */
public abstract class VentaStaticObject implements IRenderable
{
	/**
	 * Position and size live in the bounding box; the position is treated as the centre (see
	 * contains). The scale is kept separately and never changes the stored size.
	 */
	private final Box2r m_BoundingBox;
	private double m_Angle;
	private double m_Scale;

	/**
	 * Creates a new static object.
	 */
	public VentaStaticObject()
	{
		this(new Vec2r());
	}

	/**
	 * Creates a new static object.
	 * 
	 * @param position
	 *            The position of the object.
	 */
	public VentaStaticObject(final Vec2r position)
	{
		this(position, 0.0);
	}

	/**
	 * Creates a new static object.
	 * 
	 * @param position
	 *            The position of the object.
	 * @param angle
	 *            The rotation of the object.
	 */
	public VentaStaticObject(final Vec2r position, final double angle)
	{
		this(position, angle, 1.0);
	}

	/**
	 * Creates a new static object.
	 * 
	 * @param position
	 *            The position of the object.
	 * @param angle
	 *            The rotation of the object.
	 * @param scale
	 *            The scale of the object. Default is 1.0.
	 */
	public VentaStaticObject(final Vec2r position, final double angle, final double scale)
	{
		// The box starts with zero size, so until setSize is called contains only matches the
		// exact position.
		m_BoundingBox = new Box2r(position, new Vec2r());
		m_Angle = angle;
		m_Scale = scale;
	}

	/**
	 * Sets the position of the object.
	 * 
	 * @param position
	 *            The position of the object.
	 */
	public final void setPosition(final Vec2r position)
	{
		m_BoundingBox.setPosition(position);
	}

	/**
	 * Sets the position of the object.
	 * 
	 * @param x
	 *            The position along the x-axis of the object.
	 * @param y
	 *            The position along the y-axis of the object.
	 */
	public final void setPosition(final double x, final double y)
	{
		// Writes into the box's position vector in place, so vectors returned earlier by
		// getPosition see the new values.
		m_BoundingBox.getPosition().set(x, y);
	}

	/**
	 * Gets the position of the object.
	 * 
	 * @return The position of the object.
	 */
	public final Vec2r getPosition()
	{
		// Returns the live vector, not a copy; changing it moves the object.
		return m_BoundingBox.getPosition();
	}

	/**
	 * Moves the object by the given movement vector.
	 * 
	 * @param direction
	 *            The movement vector.
	 */
	public final void move(final Vec2r direction)
	{
		this.move(direction.getX(), direction.getY());
	}

	/**
	 * Moves the object by the given offset values along the x- and y-axes.
	 * 
	 * @param dx
	 *            The offset along the x-axis.
	 * @param dy
	 *            The offset along the y-axis.
	 */
	public final void move(final double dx, final double dy)
	{
		m_BoundingBox.getPosition().add(dx, dy);
	}

	/**
	 * Sets the rotation of the object.
	 * 
	 * @param angle
	 *            The rotation of the object.
	 */
	public final void setRotation(final double angle)
	{
		m_Angle = angle;
	}

	/**
	 * Gets the rotation of the object.
	 * 
	 * @return The rotation of the object.
	 */
	public final double getRotation()
	{
		return m_Angle;
	}

	/**
	 * Rotates the object by the given offset angle.
	 * 
	 * @param angle
	 *            The rotation offset.
	 */
	public final void rotate(final double angle)
	{
		// The angle is never wrapped, so a constant angular velocity makes it grow without bound.
		m_Angle += angle;
	}

	/**
	 * Sets the scale of the object. Values outside 0.0 to 1.0 are ignored.
	 * 
	 * @param scale
	 *            The scale of the object. Default is 1.0.
	 */
	public final void setScale(final double scale)
	{
		// An out-of-range value leaves the scale unchanged instead of being clamped.
		if (Mathematics.isInRange(scale, 0.0, 1.0))
		{
			m_Scale = scale;
		}
	}

	/**
	 * Gets the scale of the object.
	 * 
	 * @return The scale of the object. Default is 1.0.
	 */
	public final double getScale()
	{
		return m_Scale;
	}

	/**
	 * Scales the object by the given offset value. Values outside 0.0 to 1.0 are ignored.
	 * 
	 * @param ds
	 *            The scale offset.
	 */
	public final void scale(final double ds)
	{
		// Multiplying by a factor from this range can only keep or shrink the scale, e.g. 0.5
		// twice gives 0.25. Only setScale can raise it again.
		if (Mathematics.isInRange(ds, 0.0, 1.0))
		{
			m_Scale *= ds;
		}
	}

	/**
	 * Sets the size of the object.
	 * 
	 * @param size
	 *            The size of the object.
	 */
	public final void setSize(final Vec2r size)
	{
		m_BoundingBox.setSize(size);
	}

	/**
	 * Gets the size of the object.
	 * 
	 * @return The size of the object.
	 */
	public final Vec2r getSize()
	{
		return m_BoundingBox.getSize();
	}

	/**
	 * Gets the width of the object.
	 * 
	 * @return The width of the object.
	 */
	public final double getWidth()
	{
		return m_BoundingBox.getSize().getX();
	}

	/**
	 * Gets the height of the object.
	 * 
	 * @return The height of the object.
	 */
	public final double getHeight()
	{
		return m_BoundingBox.getSize().getY();
	}

	/**
	 * Determines whether the object contains the given point.
	 * 
	 * @param point
	 *            The point to check.
	 * @return <code>true</code>, if the object contains the point, otherwise <code>false</code>.
	 */
	public final boolean contains(final Vec2r point)
	{
		return this.contains(point.getX(), point.getY());
	}

	/**
	 * Determines whether the object contains the given point.
	 * 
	 * @param x
	 *            x-position of the point to check.
	 * @param y
	 *            y-position of the point to check.
	 * @return <code>true</code>, if the object contains the point, otherwise <code>false</code>.
	 */
	public final boolean contains(final double x, final double y)
	{
		// Axis-aligned test around the centre with half extents multiplied by the scale; rotation
		// is ignored and edges count as inside. E.g. position (100, 50), size (40, 20), scale 0.5
		// accepts x in [90, 110] and y in [45, 55].
		return (x >= (m_BoundingBox.getPosition().getX() - m_Scale * (m_BoundingBox.getSize().getX() * 0.5)))
				&& (x <= (m_BoundingBox.getPosition().getX() + m_Scale * (m_BoundingBox.getSize().getX() * 0.5)))
				&& (y >= (m_BoundingBox.getPosition().getY() - m_Scale * (m_BoundingBox.getSize().getY() * 0.5)))
				&& (y <= (m_BoundingBox.getPosition().getY() + m_Scale * (m_BoundingBox.getSize().getY() * 0.5)));
	}
}
