package com.jalvivia.ventandroid.graphics.ui.widgets;

import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.VentaManager;
import com.jalvivia.ventandroid.graphics.ui.common.Component;
import com.jalvivia.ventandroid.graphics.ui.common.IAction;

// General widget API
public abstract class Widget extends Component
{
    // Internal button on-click handler
    private final IAction m_ActionProcessor;

    // Constructor for widget object, takes an optional action processor
    protected Widget(IAction actionProcessor)
    {
        // Initialize component base with default values
        super(new Vec2i(), new Vec2i());

        // Assign action processor
        m_ActionProcessor = actionProcessor;
    }

    // Processes a click event on a widget control, the containing variant
    // should be notified if it returns true
    public final boolean touch(Vec2i touchLocation)
    {
        // Event handled
        boolean handled = false;

        // Validate processor instance and handler
        if (m_ActionProcessor != null && m_ActionProcessor.onTouch())
        {
            // Apply feedback
            VentaManager.getInstance().getVibrationManager().vibrate();

            // Notifies that an event occurred
            handled = true;
        }

        // Return state of operation
        return handled;
    }
}
