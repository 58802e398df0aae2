/*
 * Plays a seven-frame, half-second one-shot animation at a chosen point: explode moves it there
 * and restarts it, update advances the frames, and render draws the current frame unrotated at the
 * global scale.
 */
package com.jalvivia.universewallpaper.model.effects;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.common.Animation;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public final class Explosion extends VentaStaticObject {
	private final Animation m_Explosion;
	
	public Explosion() {
		m_Explosion = new Animation(0.5,
				"explosion_01.png",
				"explosion_02.png",
				"explosion_03.png",
				"explosion_04.png",
				"explosion_05.png",
				"explosion_06.png",
				"explosion_07.png");
	}
	
	public final void explode(double x, double y) {
		// Sets the existing position vector in place.
		getPosition().set(x, y);
		m_Explosion.play();
	}
	
	@Override
	public final void update(Vec2i screenSize, double dtime) {
		m_Explosion.update(dtime);
	}
	
	@Override
	public final void render(VentaWallpaperService.VentaRenderer renderer) {
		// The sprite name is null once the animation has finished, and is passed to the renderer
		// as it is.
		renderer.render(m_Explosion.getSpriteName(), getPosition(), 0.0, Scale.get());
	}
}
