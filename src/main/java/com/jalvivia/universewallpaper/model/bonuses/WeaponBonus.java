/*
 * Bonus drawn with the purple sphere textures; all motion comes from Bonus.
 */
package com.jalvivia.universewallpaper.model.bonuses;

import com.jalvivia.universewallpaper.model.effects.Effect;

public final class WeaponBonus extends Bonus {
	public WeaponBonus() {
		super(new Effect("sphere_purple_01.png", "sphere_purple_02.png"));
	}
}
