/*
 * Produces a bonus at most once every c_PeriodBonusAppears seconds (24 by default). A Randomizer
 * coin flip picks either a ProtectionBonus or a WeaponBonus, and Scene can change the period
 * through setPeriod.
 */
package com.jalvivia.universewallpaper.factories;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.model.bonuses.Bonus;
import com.jalvivia.universewallpaper.model.bonuses.ProtectionBonus;
import com.jalvivia.universewallpaper.model.bonuses.WeaponBonus;
import com.jalvivia.venta.math.random.Randomizer;

public final class BonusFactory extends AbstractFactory<Bonus> {

    public BonusFactory() {
        super(Definitions.c_PeriodBonusAppears);
    }

    @Override
    protected Bonus createItem() {
        return Randomizer.nextBoolean() ? new ProtectionBonus() : new WeaponBonus();
    }
}
