/*
 * A spinning asteroid that drifts across the screen and reports when it has gone off screen so its
 * owner can drop it. The caller supplies the start position; texture, spin, velocity and scale are
 * randomised once at construction. It is drawn at its own scale times the global scale.
 */
package com.jalvivia.universewallpaper.model.environment.asteroids;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.random.Generator;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.model.VentaDynamicObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Asteroid extends VentaDynamicObject {

    private static final String c_Asteroids[] = {"asteroid_01.png",
        "asteroid_02.png",
        "asteroid_03.png"};

    /**
     * The texture is picked once for each instance from the three names and never changes
     * afterwards.
     */
    private String m_Texture = c_Asteroids[Randomizer.nextInteger(
            c_Asteroids.length)];

    public Asteroid(Vec2r position) {
        super();
        setAngularVelocity(Generator.generateValue(Definitions.c_AngularVelocityAsteroidMin, Definitions.c_AngularVelocityAsteroidMax,
                Randomizer.nextBoolean()));
        // Both components are rescaled. The x component is 80–120 with a random flag, so sideways
        // drift varies. The y component is 160–240 with the flag fixed to true.
        setVelocity(Scale.rescale(new Vec2r(
                Generator.generateValue(80, 120, Randomizer.nextBoolean()),
                Generator.generateValue(160, 240, true))));
        setSize(Scale.rescale(Definitions.c_SizeAsteroid));
        setScale(Generator.generateValue(1.0, 0.5));
        setPosition(position);
    }

    @Override
    public final void render(final VentaWallpaperService.VentaRenderer renderer) {
        renderer.render(m_Texture, getPosition(), getRotation(),
                getScale() * Scale.get());
    }

    /**
     * Nothing is tested against the top edge, so asteroids placed above the screen are kept until
     * they pass another edge. For example, with a height of 1920 and a size y of 100, the bottom
     * test fires once y exceeds 2020.
     */
    public final boolean hasLeft(Vec2i resolution) {
        return (getPosition().getY() > resolution.getY() + getSize().getY())
                || (getPosition().getX() > resolution.getX() + getSize().getX())
                || (getPosition().getX() < -getSize().getX());
    }
}
