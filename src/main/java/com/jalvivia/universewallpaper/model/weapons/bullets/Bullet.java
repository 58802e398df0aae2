/*
 * Base bullet with a fixed 22×46 size, unscaled unlike spheres and plasma. It moves only
 * vertically, at a constant speed each subclass fixes; a negative speed moves it up toward Y=0.
 */
package com.jalvivia.universewallpaper.model.weapons.bullets;

import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;

public abstract class Bullet extends Shell {

    private final double m_VelocityY;

    public Bullet(Vec2r position, double velocityY) {
        setSize(new Vec2r(22, 46));
        setPosition(position);
        m_VelocityY = velocityY;
    }

    @Override
    public final void update(Vec2i screenSize, double timeDelta) {
        this.move(0, m_VelocityY * timeDelta);
    }
}
