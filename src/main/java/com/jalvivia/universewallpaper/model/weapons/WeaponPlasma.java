/*
 * Plasma weapon with a three-way spread. Each shell is built by createShell at the weapon position
 * and given a rescaled velocity, and the side shells also get a rotation. As in Weapon, ammo
 * starts at zero until it is set or added.
 */
package com.jalvivia.universewallpaper.model.weapons;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.weapons.common.Weapon;
import com.jalvivia.universewallpaper.model.weapons.energy.Plasma;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.model.VentaStaticObject;

public final class WeaponPlasma extends Weapon<Plasma> {

    public WeaponPlasma(VentaStaticObject parent) {
        super(parent, Definitions.c_PeriodPlayerAttackPlasma);
    }

    /**
     * Create weapon shell (plasma) at the weapon position
     *
     * @return weapon shell (plasma)
     */
    @Override
    public final Plasma createShell() {
        return new Plasma(getPosition());
    }

    public final Plasma createShellRight() {
        final Plasma plasma = createShell();
        // Before rescale the vector is (160, −226.3), a speed of 160·√3 ≈ 277 per second, a little
        // slower than the middle shell's 320. The rotation of 30 is what Plasma.render draws with.
        plasma.setVelocity(Scale.rescale(new Vec2r(160, -160 * Math.sqrt(2))));
        plasma.setRotation(30);
        return plasma;
    }

    public final Plasma createShellMiddle() {
        final Plasma plasma = createShell();
        // Straight up at 320 per second before rescale, and no rotation is set.
        plasma.setVelocity(Scale.rescale(new Vec2r(0, -320)));
        return plasma;
    }

    public final Plasma createShellLeft() {
        final Plasma plasma = createShell();
        // Mirror of the right shell, with X negated and rotation −30.
        plasma.setVelocity(Scale.rescale(new Vec2r(-160, -160 * Math.sqrt(2))));
        plasma.setRotation(-30);
        return plasma;
    }
}
