/*
 * Base for shields that keeps being active, which each subclass decides, apart from being visible.
 * show sets a countdown and the shield draws only while it is above zero. update ticks that
 * countdown, then passes dtime to the subclass update.
 */
package com.jalvivia.universewallpaper.model.effects.shields;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public abstract class Shield extends VentaStaticObject {		
	private final String m_Texture;
	private double m_ShieldHitTime;
	
	public Shield(String texture) {
		m_ShieldHitTime = 0;
		m_Texture = texture;
	}
	
	@Override
	public final void render(VentaWallpaperService.VentaRenderer renderer) {
		if (m_ShieldHitTime > 0) {
			renderer.render(m_Texture, getPosition(), 0.0, Scale.get());
		}
	}
	
	@Override
	public final void update(Vec2i screenSize, double dtime) {
		if (m_ShieldHitTime > 0) {
			m_ShieldHitTime -= dtime;
		}
		
		// Runs on every frame whether or not the flash is showing, so subclass timers keep
		// counting down.
		update(dtime);
	}
	
	public final void show() {
		m_ShieldHitTime = Definitions.c_DurationFrameShield;
	}
	
	public abstract boolean isActive();
	public abstract void enable();
	public abstract void hit();
	public abstract void update(double dtime);
}
