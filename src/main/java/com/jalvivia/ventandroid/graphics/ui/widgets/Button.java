package com.jalvivia.ventandroid.graphics.ui.widgets;

import com.jalvivia.ventandroid.activities.RenderActivity;
import com.jalvivia.ventandroid.graphics.ui.common.IAction;

// This entity encapsulates a clickable icon which can be used in the
// HUD layer to send interactions between the user and the system
public final class Button extends Widget
{
    // Button's icon to be rendered
    private final String m_Icon;

    // Constructor for button object, takes the icon and the action
    // processor
    public Button(String icon, IAction actionProcessor)
    {
        // Initialize widget base with action handled
        super(actionProcessor);

        // Assign icon
        m_Icon = icon;
    }

    // Renders an icon to the screen
    @Override
    public final void render(RenderActivity.VentaRenderer renderer)
    {
        // Ask renderer to draw icon
        renderer.drawSprite(m_Icon, getPosition());
    }
}
