/*
 * Sphere projectile that moves by a settable velocity times timeDelta and reflects its horizontal
 * speed at the side edges. Its size is rescaled, and it is drawn unrotated at global scale.
 */
package com.jalvivia.universewallpaper.model.weapons.energy;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class EnergySphere extends Shell {

    private final Vec2r m_Velocity;

    public EnergySphere(Vec2r position) {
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

        // Bounce off the left and right screen edges
        if (m_Velocity.getX() < 0 && this.getPosition().getX() <= 0 ||
                m_Velocity.getX() > 0 && this.getPosition().getX() >= screenSize.getX()) {
            // The sign checks stop repeated flips. For example, a sphere at X=−3 moving left flips
            // once to move right; on the next frame it is still at X≤0 but moving right, so it is
            // left alone.
            m_Velocity.setX(-m_Velocity.getX());
        }
    }

    @Override
    public void render(VentaWallpaperService.VentaRenderer renderer) {
        renderer.render("ammo_sphere.png", getPosition(), 0, Scale.get());
    }
}
