/*
 * A RenderActivity that names two raw resources and sets a 2160x3840 world. It places two labels
 * and a sprite button, and draws one planet sprite at a fixed point on each render. Clicks, long
 * clicks and button presses are appended as text to m_Events in the order they arrive, so a driver
 * can read them back. The update and purchase hooks do nothing.
 */
package com.jalvivia.ventandroid.example;

import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.activities.RenderActivity;
import com.jalvivia.ventandroid.graphics.ui.widgets.Button;
import com.jalvivia.ventandroid.graphics.ui.widgets.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * A game's screen on the engine: a planet in a world twice the screen, a label and a button on
 * the screen, and what the player did, in order.
 */
public final class ExampleScreen extends RenderActivity {

    /**
     * Shared with LibraryExample, which presses at this exact point. The "Press" label sits at
     * (486, 1610), 4 to the left of and 110 below it.
     */
    public static final Vec2i c_ButtonPosition = new Vec2i(490, 1500);

    /**
     * Entries look like "button", "click (300.0, 700.0)" or "long click (…)", because the text
     * uses Vec2r's toString.
     */
    public final List<String> m_Events = new ArrayList<String>();

    @Override
    protected int[] getResourcesIDs() {
        return new int[] {R.raw.planets, R.raw.asteroids};
    }

    @Override
    protected void onPrepare() {
        setWorldSize(new Vec2r(2160, 3840));
        addUIComponentLocal(new Label("Hello, Venta! Tap, hold or press.", new Vec2i(40, 80)));

        // Each press of the button appends "button" once.
        Button button = new Button("asteroid_01.png", () -> m_Events.add("button"));
        button.setPosition(c_ButtonPosition);
        addUIComponentLocal(button);
        addUIComponentLocal(new Label("Press", new Vec2i(c_ButtonPosition.getX() - 4, c_ButtonPosition.getY() + 110)));
    }

    @Override
    protected void onUpdate(final long passedMillis) {
    }

    @Override
    protected void onRender(final VentaRenderer renderer) {
        renderer.drawSprite("planet_01.png", new Vec2r(284, 600));
    }

    @Override
    protected void onLongClick(final Vec2r position) {
        m_Events.add("long click " + position);
    }

    @Override
    protected void onClick(final Vec2r position) {
        m_Events.add("click " + position);
    }

    /**
     * Moves the view over the world; the camera stays inside it.
     */
    public void look(final Vec2r shift) {
        moveCamera(shift);
    }

    @Override
    protected void returnButtonPressed() {
        // The return button simply closes the activity.
        finish();
    }

    @Override
    public void onUpdate(final boolean timeChanged) {
    }

    @Override
    protected void onPurchase(final String productID, final String payload) {
    }
}
