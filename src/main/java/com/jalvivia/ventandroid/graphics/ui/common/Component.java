package com.jalvivia.ventandroid.graphics.ui.common;

import com.jalvivia.venta.math.shapes.Box2i;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.activities.RenderActivity;

// Object to model any kind of graphical component capable of
// processing input and being rendered
public abstract class Component extends Box2i
{
    // Visible flag for the component
    private boolean m_Visible;

    // Constructor initializing the base box and default values
    public Component(Vec2i position, Vec2i size)
    {
        // Initialize base box
        super(position, size);

        // Initialize visible flag
        this.m_Visible = true;
    }

    // Modifies the visible state of the component
    public void setVisible(boolean visible)
    {
        // Update visible flag
        this.m_Visible = visible;
    }

    // Returns true if the component is visible and therefore the user
    // can interact with it
    public final boolean isVisible()
    {
        // Return visible flag
        return m_Visible;
    }

    // Allows subclasses to handle rendering functionality
    public abstract void render(RenderActivity.VentaRenderer renderer);

    // Allows subclasses to handle touch-oriented events
    public abstract boolean touch(Vec2i touchLocation);
}
