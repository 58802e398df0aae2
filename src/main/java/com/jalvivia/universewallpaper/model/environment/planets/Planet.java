/*
 * A single planet that scrolls down at a fixed rescaled speed. Once it is fully below the screen,
 * it is moved to a random x just above the top with a freshly picked texture. Unless Version
 * reports the full version, the texture is always the first entry.
 */
package com.jalvivia.universewallpaper.model.environment.planets;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Resolution;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.common.Version;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Planet extends VentaStaticObject {

    private static final String c_Planets[] = {"planet_01.png",
        "planet_02.png",
        "planet_03.png",
        "planet_04.png"};

    /**
     * Picks randomly only in the full version and uses index 0 otherwise.
     */
    private String m_Texture = c_Planets[Version.isFull() ? Randomizer
            .nextInteger(c_Planets.length) : 0];

    public Planet() {
        getPosition().set(Resolution.getWidth() / 2, 0.0);
        setSize(Scale.rescale(Definitions.c_SizePlanet));
    }

    @Override
    public final void update(Vec2i resolution, double dt) {
        // The speed is scaled by dt, so the distance moved does not depend on the frame rate.
        move(0.0, Scale.rescale(Definitions.c_VelocityPlanet) * dt);
        if (getPosition().getY() > resolution.getY() + getSize().getY()) {
            // The x range keeps the whole planet inside the width, e.g. a width of 1080 and size
            // 200 give x between 100 and 980. y of minus half the height places it just above the
            // top.
            getPosition().set(getSize().getX() / 2.0
                    + Randomizer.nextDouble(
                            resolution.getX() - getSize().getX()),
                    -getSize().getY() / 2.0);
            m_Texture = c_Planets[Version.isFull() ? Randomizer
                    .nextInteger(c_Planets.length) : 0];
        }
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        // Rotation is always 0, so planets are never drawn turned.
        renderer.render(m_Texture, getPosition(), 0.0, Scale.get());
    }
}
