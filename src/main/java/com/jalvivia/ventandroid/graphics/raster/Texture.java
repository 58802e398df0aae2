package com.jalvivia.ventandroid.graphics.raster;

import android.graphics.Rect;

import com.jalvivia.venta.math.vectors.Vec2i;

/**
 * The size is taken once from the rectangle at construction. Rect(10, 20, 74, 52) gives width
 * 74-10=64 and height 52-20=32.
 */
public final class Texture
{
    // Sprite texture ID
    private final int m_ResourceID;

    // Sprite rectangle to extract from texture
    private final Rect m_Rectangle;

    // Size of the sprite
    private final Vec2i m_Size;

    // Constructor initializing a texture set
    public Texture(int resourceID, Rect rectangle)
    {
        // Assign variables
        this.m_ResourceID = resourceID;
        // The Rect is stored and returned as the same instance, so changing it later does not
        // update m_Size.
        this.m_Rectangle = rectangle;

        // Create and initialize size
        this.m_Size = new Vec2i(rectangle.width(), rectangle.height());
    }

    // Returns a reference ID point to the asset which represents
    // the texture of the sprite
    public final int getResourceID()
    {
        // Return resource ID
        return m_ResourceID;
    }

    // Access to the rectangle to be extracted from the texture
    public final Rect getRectangle()
    {
        // Return rectangle instance
        return m_Rectangle;
    }

    // Accessor to get the size of the sprite
    public final Vec2i getSize()
    {
        // Return size vector
        return m_Size;
    }

    // Accessor to get the width of the sprite
    public final int getWidth()
    {
        // Return size x-component
        return m_Size.getX();
    }

    // Accessor to get the height of the sprite
    public final int getHeight()
    {
        // Return size y-component
        return m_Size.getY();
    }
}
