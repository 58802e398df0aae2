package com.jalvivia.ventandroid.graphics.ui.widgets;

import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.activities.RenderActivity;

// This entity encapsulates a non-native text rendering tool in the engine to be used
// in the HUD layer or in the screen space, but not in the scene space. The label has
// a fixed location and attached text before rendering into the current state
//
// A title must be sent in the constructor and a position in the set-position
// method before rendering
public final class Label extends Widget
{
    // Text buffer to be rendered
    private String m_Title;

    // Constructor for label object, specifies a title
    public Label(String text)
    {
        // No action processor, so touch() always returns false and never vibrates. The position
        // stays at Widget's default until setPosition is called.
        super(null);
        // Save label text
        m_Title = text;
    }

    // Constructor for label object, specifies a title and location
    public Label(String text, Vec2i position)
    {
        // Call lower constructor
        this(text);

        // Set the render position
        setPosition(position);
    }

    // Sets the label text to the specified value
    public final void setValue(String text)
    {
        // Modify title
        m_Title = text;
    }

    // Renders text to the screen with the given renderer
    public final void render(RenderActivity.VentaRenderer renderer)
    {
        // Draw text
        renderer.drawText(m_Title, getPosition());
    }
}
