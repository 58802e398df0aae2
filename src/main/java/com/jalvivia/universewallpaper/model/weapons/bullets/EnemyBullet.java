/*
 * Enemy bullets share a positive rescaled speed of 320, so they travel down the screen.
 */
package com.jalvivia.universewallpaper.model.weapons.bullets;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.vectors.Vec2r;

public abstract class EnemyBullet extends Bullet {

    public EnemyBullet(Vec2r position) {
        super(position, Scale.rescale(320));
    }
}
