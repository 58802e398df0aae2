/*
 * Pairs one explosion animation with a growing set of spinning fragments thrown from each blast
 * point. explode restarts the animation at a point and adds five fragments; update advances the
 * animation and each fragment, dropping those that have left the screen; render draws the
 * fragments, then the explosion on top. Every access to the fragment list holds that list's lock,
 * so explode can run alongside update and render on other threads.
 */
package com.jalvivia.universewallpaper.model.effects;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.environment.fragments.Fragment;
import com.jalvivia.venta.math.random.Generator;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

import java.util.ArrayList;
import java.util.Iterator;

public final class Explode extends VentaStaticObject {
	private static final String[] c_Fragments = {"fragment_01.png", "fragment_02.png", "fragment_03.png"};
	
	private final ArrayList<Fragment> m_Fragments;
	private final Explosion m_Explosion;
	
	public Explode() {
		m_Fragments = new ArrayList<>();
		m_Explosion = new Explosion();
	}
	
	@Override
    public void update(Vec2i screenSize, double dtime) {
		m_Explosion.update(screenSize, dtime);
		
		// Removing through the iterator lets fragments drop out during the same pass that moves
		// them.
		synchronized (m_Fragments) {			
			for (final Iterator<Fragment> iter = m_Fragments.iterator(); iter.hasNext();) {
				final Fragment obj = iter.next();
				obj.update(screenSize, dtime);
				
				if (hasGone(obj, screenSize)) {
					iter.remove();
				}
			}
		}
	}
	
	/**
	 * Gone means past the right or bottom edge, or more than 128 beyond the left or top; on a
	 * 1080-wide screen, x = 1081 is gone but x = -100 is kept.
	 */
	private boolean hasGone(VentaStaticObject object, Vec2i screenSize) {
		return (object.getPosition().getX() > screenSize.getX() || object.getPosition().getY() > screenSize.getY() ||
				object.getPosition().getX() < -128 || object.getPosition().getY() < -128);
	}
	
	@Override
	public final void render(VentaWallpaperService.VentaRenderer renderer) {		
		synchronized (m_Fragments) {
			for (final Fragment obj : m_Fragments) {
				obj.render(renderer);
			}
		}
		
		m_Explosion.render(renderer);		
	}
	
	public final void explode(double x, double y) {
		m_Explosion.explode(x, y);
		
		synchronized (m_Fragments) {
			// Each blast adds five fragments while earlier ones stay until they leave. There is
			// only one Explosion, though, so a new blast moves and restarts the animation.
			for (int i = 0; i < 5; ++i) {
				m_Fragments.add(generateFragment(x, y));
			}
		}
	}
	
	private Fragment generateFragment(double x, double y) {
		// The fragment texture is chosen at random from the three names.
		final Fragment fragment = new Fragment(c_Fragments[Randomizer.nextInteger(c_Fragments.length)]);
		fragment.setPosition(new Vec2r(x, y));
		// Speed bounds are rescaled to the screen; spin comes from Generator between 50 and 100
		// with a random boolean passed along.
		fragment.setVelocity(Scale.rescale(Generator.generateVec2r(100.0, 250.0)));
		fragment.setAngularVelocity(Generator.generateValue(50, 100, Randomizer.nextBoolean()));
		return fragment;
	}
}
