package com.jalvivia.ventandroid.graphics.ui.widgets;

import com.jalvivia.ventandroid.activities.RenderActivity;

// This entity encapsulates a texture-referenced icon which can be used in the
// HUD layer or in the screen space to draw images without worrying about
// new in the main loop or caring the screen location in the game parameters
//
// An image must be sent in the constructor and a position in the
// set-position method before rendering
public final class Icon extends Widget
{
    // current icon-texture to be rendered
    private final String m_Texture;

    // Constructor for icon object, takes the texture name
    public Icon(String texture)
    {
        // Initialize general widget
        super(null);

        // Initialize icon texture
        m_Texture = texture;
    }

    // Renders icon to the screen with the given renderer
    public final void render(RenderActivity.VentaRenderer renderer)
    {
        // Ask render to draw sprite
        renderer.drawSprite(m_Texture, getPosition());
    }
}
