/*
 * A shield that absorbs a fixed number of hits: enable refills the count, each hit flashes the
 * shield and uses one, and it stays active while hits remain. It keeps no timed state of its own.
 */
package com.jalvivia.universewallpaper.model.effects.shields;

public final class CountShield extends Shield {	
	private final int m_ShieldHits;
	private int m_ShieldHealth;
	
	public CountShield(String texture, int shieldHits) {
		super(texture);
		
		m_ShieldHealth = shieldHits;
		m_ShieldHits = shieldHits;
	}
	
	@Override
	public final boolean isActive() {
		return m_ShieldHealth > 0;
	}
	
	@Override
	public final void enable() {
		m_ShieldHealth = m_ShieldHits;
	}
	
	@Override
	public final void hit() {
		show();
		
		// The guard holds the count at zero; a hit on a spent shield still flashes it.
		if (m_ShieldHealth > 0) {
			--m_ShieldHealth;
		}
	}
	
	@Override
	public final void update(double dtime) {
		
	}
}
