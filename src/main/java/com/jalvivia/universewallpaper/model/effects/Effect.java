/*
 * A sprite that draws a primary texture on every frame and lays a secondary texture over it that
 * switches on and off. update adds up elapsed time and flips the overlay; render draws both at
 * this object's position and rotation, scaled by its own scale times the global Scale factor.
 */
package com.jalvivia.universewallpaper.model.effects;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Effect extends VentaStaticObject {
	private final String m_TexturePrimary;
	private final String m_TextureSecondary;
	
	private boolean m_IsSecondaryTextureVisible;
	private double m_FrameDuration;
	
	public Effect(String primary, String secondary) {
		m_TextureSecondary = secondary;
		m_TexturePrimary = primary;
	}
	
	@Override
	public final void update(Vec2i screenSize, double dtime) {
		m_FrameDuration += dtime;
		
		// Flips every 0.1 seconds. Resetting to 0 drops leftover time, so a 0.15 step gives one
		// flip and loses the extra 0.05.
		if (m_FrameDuration >= 0.1) {
			m_IsSecondaryTextureVisible = !m_IsSecondaryTextureVisible;
			m_FrameDuration = 0;
		}
	}
	
	@Override
	public final void render(VentaWallpaperService.VentaRenderer renderer) {
		// Primary is drawn first so the secondary lands on top.
		renderer.render(m_TexturePrimary, getPosition(), getRotation(), getScale() * Scale.get());
		
		if (m_IsSecondaryTextureVisible) {
			renderer.render(m_TextureSecondary, getPosition(), getRotation(), getScale() * Scale.get());
		}
	}
}
