/*
 * Draws a full-screen backdrop image centred on the screen and re-centres it on every update from
 * the resolution passed in. The larger texture is chosen when Resolution reports either dimension
 * above 2048.
 */
package com.jalvivia.universewallpaper.model.environment.background;

import com.jalvivia.universewallpaper.common.Resolution;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Background extends VentaStaticObject {

    public Background() {
        super();
        // Centres from Resolution so the image is placed before the first update runs.
        setPosition(Resolution.getWidth() / 2, Resolution.getHeight() / 2);
    }

    @Override
    public final void update(Vec2i resolution, double dt) {
        // These are integer halves, so an odd dimension rounds down.
        setPosition(resolution.getX() / 2, resolution.getY() / 2);
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        renderer.render(
                isVeryHighResolution() ? "location_big.png" : "location.png",
                getPosition(), getRotation(), Scale.get());
    }

    /**
     * Reads Resolution rather than the update's resolution argument.
     */
    private boolean isVeryHighResolution() {
        return Resolution.getWidth() > 2048 || Resolution.getHeight() > 2048;
    }
}
