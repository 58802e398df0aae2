/*
 * Player bullet moving up at a rescaled speed of 320, the negated enemy speed, and drawn with the
 * blue sprite, unrotated, at global scale.
 */
package com.jalvivia.universewallpaper.model.weapons.bullets;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class PlayerBullet extends Bullet {

    public PlayerBullet(Vec2r position) {
        super(position, -Scale.rescale(320));
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        renderer.render("bullet_blue.png", this.getPosition(), 0, Scale.get());
    }
}
