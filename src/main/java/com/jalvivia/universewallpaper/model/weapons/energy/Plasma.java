/*
 * Plasma projectile that moves in a straight line by a settable velocity times timeDelta, with no
 * edge bounce. It is drawn with its own rotation, which WeaponPlasma sets for the side shots.
 */
package com.jalvivia.universewallpaper.model.weapons.energy;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Plasma extends Shell {

    private final Vec2r m_Velocity;

    public Plasma(Vec2r position) {
        this.setSize(Scale.rescale(new Vec2r(22, 46)));
        this.setPosition(position);

        m_Velocity = new Vec2r();
    }

    public final void setVelocity(Vec2r velocity) {
        m_Velocity.set(velocity);
    }

    @Override
    public final void update(Vec2i screenSize, double timeDelta) {
        this.move(m_Velocity.getX() * timeDelta, m_Velocity.getY() * timeDelta);
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        // Unlike bullets and spheres, the rotation is passed so that tilted side shots are drawn
        // at their angle.
        renderer.render("ammo_plasma.png", getPosition(), getRotation(), Scale.get());
    }
}
