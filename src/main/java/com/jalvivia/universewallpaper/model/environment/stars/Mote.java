/*
 * A single star point drawn with the big or small texture. It falls at the shared velocity, with
 * big motes 1.5 times faster, and wraps horizontally. Once it passes below the bottom, it respawns
 * at a random x and a random height above the top. A new mote starts at the y given by
 * Definitions.c_PositionFarAway.
 */
package com.jalvivia.universewallpaper.model.environment.stars;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Mote extends VentaStaticObject {

    private final boolean m_IsBig;
    /**
     * Set to the default when the first mote is made; new motes keep a velocity set since.
     */
    private static double s_MoteVelocity = Scale.rescale(Definitions.c_VelocityDust);

    public Mote(boolean isBig) {
        super();
        getPosition().setY(Definitions.c_PositionFarAway);
        m_IsBig = isBig;
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        renderer.render(m_IsBig ? "star_big.png" : "star_small.png",
                getPosition(), 0.0, Scale.get());
    }

    @Override
    public final void update(Vec2i resolution, double dt) {
        // Java's % keeps the sign of a negative x, so one width is added first. With a width of
        // 1080, x of -30 becomes 1050, and x of 1100 becomes 20.
        if (getPosition().getX() < 0.0) {
            getPosition().setX(getPosition().getX() + resolution.getX());
        }
        getPosition().setX(getPosition().getX() % resolution.getX());
        double velocity = dt * s_MoteVelocity;
        velocity *= m_IsBig ? 1.5 : 1.0;
        move(0.0, velocity);
        // A 20-unit margin below the bottom is allowed before the mote is recycled.
        if (getPosition().getY() > resolution.getY() + 20) {
            // Subtracting a random part of the screen height staggers when recycled motes
            // re-enter.
            getPosition().set(Randomizer.nextInteger(resolution.getX()),
                    -Definitions.c_PositionDust - Randomizer.nextInteger(resolution.getY()));
        }
    }

    /**
     * Static and rescaled, so this changes the speed of every mote, existing and future.
     */
    public static void setVelocity(int velocity) {
        s_MoteVelocity = Scale.rescale(velocity);
    }
}
