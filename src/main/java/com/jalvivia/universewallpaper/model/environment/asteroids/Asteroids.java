/*
 * Keeps a pool of at most Definitions.c_CountAsteroids asteroids. Each update advances every
 * asteroid and removes those that have left the screen, then adds at most one new asteroid just
 * above the top edge near the horizontal centre. Render draws them in list order.
 */
package com.jalvivia.universewallpaper.model.environment.asteroids;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.random.Generator;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

import java.util.ArrayList;
import java.util.Iterator;

public final class Asteroids extends VentaStaticObject {

    private ArrayList<Asteroid> m_Asteroids = new ArrayList<Asteroid>();

    public Asteroids() {
        super();
        setSize(Scale.rescale(Definitions.c_SizeAsteroid));
    }

    @Override
    public final void update(Vec2i resolution, double dt) {
        // Removing through the iterator lets asteroids be dropped mid-loop without a
        // ConcurrentModificationException.
        Iterator<Asteroid> iterator = m_Asteroids.iterator();
        while (iterator.hasNext()) {
            Asteroid asteroid = iterator.next();
            asteroid.update(resolution, dt);
            if (asteroid.hasLeft(resolution)) {
                iterator.remove();
            }
        }
        // Only one asteroid is added per update, so an emptied pool refills over several frames.
        if (m_Asteroids.size() < Definitions.c_CountAsteroids) {
            // x is the screen centre plus a Generator value between one and two asteroid widths,
            // with a random flag. y is half a height plus a random fraction of a height above the
            // top, e.g. between -150 and -50 for a height of 100.
            m_Asteroids.add(new Asteroid(new Vec2r(resolution.getX() / 2
                    + Generator.generateValue(getSize().getX(),
                            getSize().getX() * 2, Randomizer.nextBoolean()),
                    -getSize().getY() / 2.0
                            - Randomizer.nextDouble(getSize().getY()))));
        }
    }

    @Override
    public void render(VentaWallpaperService.VentaRenderer renderer) {
        for (Asteroid asteroid : m_Asteroids) {
            asteroid.render(renderer);
        }
    }
}
