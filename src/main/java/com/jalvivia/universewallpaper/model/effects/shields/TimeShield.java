/*
 * A shield that stays active for a set period after enable; hits only flash it and do not shorten
 * the time. Before the first enable the remaining time is zero, so it is inactive.
 */
package com.jalvivia.universewallpaper.model.effects.shields;

public final class TimeShield extends Shield {	
	private final double m_ShieldPeriod;	
	private double m_ShieldHealth;
	
	public TimeShield(String texture, double shieldPeriod) {
		super(texture);
		
		m_ShieldPeriod = shieldPeriod;
	}
	
	@Override
	public final void update(double dtime) {
		// The last step can take the time slightly below zero; isActive only checks for above
		// zero.
		if (m_ShieldHealth > 0) {
			m_ShieldHealth -= dtime;
		}
	}
	
	@Override
	public final boolean isActive() {
		return m_ShieldHealth > 0;
	}
	
	@Override
	public final void enable() {
		m_ShieldHealth = m_ShieldPeriod;
	}
	
	@Override
	public final void hit() {
		show();
	}
}
