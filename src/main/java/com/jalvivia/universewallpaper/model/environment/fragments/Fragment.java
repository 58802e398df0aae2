/*
 * A moving sprite whose texture the caller fixes at construction. It is drawn at the global scale
 * with its current position and rotation, while its movement comes from the dynamic base object.
 */
package com.jalvivia.universewallpaper.model.environment.fragments;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.ventandroid.model.VentaDynamicObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Fragment extends VentaDynamicObject {

    private final String m_Texture;

    public Fragment(String texture) {
        super();
        m_Texture = texture;
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        renderer.render(m_Texture, getPosition(), getRotation(), Scale.get());
    }
}
