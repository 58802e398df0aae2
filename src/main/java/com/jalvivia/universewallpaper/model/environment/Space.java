/*
 * Holds the four scenery layers and drives them as one object. update advances the background,
 * dust and planet, and the asteroids only when enabled. render draws background, planet,
 * asteroids, then dust, so dust ends up on top. The setters pass dust settings on to the dust
 * layer or switch the asteroids on or off.
 */
package com.jalvivia.universewallpaper.model.environment;

import com.jalvivia.universewallpaper.model.environment.asteroids.Asteroids;
import com.jalvivia.universewallpaper.model.environment.background.Background;
import com.jalvivia.universewallpaper.model.environment.planets.Planet;
import com.jalvivia.universewallpaper.model.environment.stars.Dust;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Space extends VentaStaticObject {
    private final Background m_Background;
    private final Asteroids m_Asteroids;
    private final Planet m_Planet;
    private final Dust m_Dust;

    /**
     * Starts true; switching it off both freezes and hides the asteroids.
     */
    private boolean m_IsAsteroidsEnabled;

    public Space() {
        m_Background = new Background();
        m_Asteroids = new Asteroids();
        m_Planet = new Planet();
        m_Dust = new Dust();
        m_IsAsteroidsEnabled = true;
    }

    @Override
    public final void update(Vec2i resolution, double dtime) {
        m_Background.update(resolution, dtime);
        m_Dust.update(resolution, dtime);
        m_Planet.update(resolution, dtime);

        // Skipped asteroids keep their state and resume from where they stopped when enabled
        // again.
        if (m_IsAsteroidsEnabled) {
            m_Asteroids.update(resolution, dtime);
        }
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        // Drawn back to front, so each later layer covers the earlier ones.
        m_Background.render(renderer);
        m_Planet.render(renderer);

        if (m_IsAsteroidsEnabled) {
            m_Asteroids.render(renderer);
        }

        // Dust is drawn last so it passes over the planet and asteroids.
        m_Dust.render(renderer);
    }

    public final void setAsteroidsEnabled(boolean enabled) {
        m_IsAsteroidsEnabled = enabled;
    }

    public final void setDustVelocity(int velocity) {
        m_Dust.setDustVelocity(velocity);
    }

    public final void setDustCount(int count) {
        m_Dust.setDustCount(count);
    }
}
