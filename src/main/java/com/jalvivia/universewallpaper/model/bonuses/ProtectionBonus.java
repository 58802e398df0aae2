/*
 * Bonus drawn with the blue sphere textures; all motion comes from Bonus.
 */
package com.jalvivia.universewallpaper.model.bonuses;

import com.jalvivia.universewallpaper.model.effects.Effect;

public final class ProtectionBonus extends Bonus {
	public ProtectionBonus() {
		super(new Effect("sphere_blue_01.png", "sphere_blue_02.png"));
	}
}
