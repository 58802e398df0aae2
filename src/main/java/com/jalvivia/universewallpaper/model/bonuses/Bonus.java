/*
 * A falling pickup that wraps a two-texture Effect: it drifts sideways, bounces off the left and
 * right screen edges, and moves toward larger Y at a fixed rescaled speed. The constructor places
 * the effect at the shared start point and sizes it, then copies its scale and size onto this
 * object. Each update moves and animates the effect first, then copies its position here. hasLeft
 * reports when the pickup has dropped past the screen height.
 */
package com.jalvivia.universewallpaper.model.bonuses;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.effects.Effect;
import com.jalvivia.venta.math.random.Generator;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

public abstract class Bonus extends VentaStaticObject {
	private double m_VelocityX;
	private final Effect m_Sphere;
	
	public Bonus(Effect effect) {
		// Horizontal speed is picked by Generator from 160 to 240 with a random boolean passed
		// along, then rescaled once here rather than on each frame; the bounce check below handles
		// either sign.
		m_VelocityX = Scale.rescale(Generator.generateValue(160.0, 240.0, Randomizer.nextBoolean()));
		m_Sphere = effect;
		m_Sphere.setPosition(new Vec2r(Definitions.getPositionInitialX(), Definitions.c_PositionInitialY));
		m_Sphere.setSize(new Vec2r(Definitions.c_SizeBonus));
		m_Sphere.setScale(0.6);
		setScale(m_Sphere.getScale());
		setSize(m_Sphere.getSize());
	}

	@Override
	public final void update(Vec2i screenSize, double dtime) {
		// Only the vertical step is rescaled on each frame, because the horizontal speed was
		// rescaled at construction.
		m_Sphere.move(m_VelocityX * dtime, Scale.rescale(Definitions.c_VelocityBonus * dtime));
		m_Sphere.update(screenSize, dtime);
		
		// The direction test stops the speed flipping again on every frame while the sphere is
		// still past the edge: at x = -3 with speed -200 it becomes 200, and next frame x <= 0 no
		// longer matches.
		if ((m_VelocityX < 0 && m_Sphere.getPosition().getX() <= 0) || (m_VelocityX > 0 && m_Sphere.getPosition().getX() >= screenSize.getX())) {
			m_VelocityX *= -1;
		}
		
		setPosition(m_Sphere.getPosition());
	}
	
	public final boolean hasLeft(int height) {
		// The 64-pixel margin below the height lets the sprite clear the screen before it counts
		// as gone.
		return (m_Sphere.getPosition().getY() > height + 64);
	}
	
	@Override
	public final void render(VentaWallpaperService.VentaRenderer renderer) {
		m_Sphere.render(renderer);
	}
}
