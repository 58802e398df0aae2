/*
 * Enemy bullet drawn with the purple sprite at its position, unrotated, at global scale; its
 * movement comes entirely from EnemyBullet.
 */
package com.jalvivia.universewallpaper.model.weapons.bullets;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class GreenBullet extends EnemyBullet {

    public GreenBullet(Vec2r position) {
        super(position);
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        renderer.render("bullet_purple.png", this.getPosition(), 0, Scale.get());
    }
}
