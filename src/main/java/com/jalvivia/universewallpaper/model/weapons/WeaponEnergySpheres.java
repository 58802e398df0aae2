/*
 * Energy-sphere weapon whose side shells fly diagonally upward and later bounce off the side
 * edges. The firing period comes from Definitions, and ammo starts at zero as in Weapon, so it can
 * fire only after ammo is set or added.
 */
package com.jalvivia.universewallpaper.model.weapons;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.weapons.common.Weapon;
import com.jalvivia.universewallpaper.model.weapons.energy.EnergySphere;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.model.VentaStaticObject;

public final class WeaponEnergySpheres extends Weapon<EnergySphere> {

    public WeaponEnergySpheres(VentaStaticObject ship) {
        super(ship, Definitions.c_PeriodPlayerAttackSpheres);
    }

    /**
     * Create weapon shell (energy sphere) at the weapon position
     *
     * @return weapon shell (energy sphere)
     */
    @Override
    public final EnergySphere createShell() {
        return new EnergySphere(getPosition());
    }

    public final EnergySphere createShellRight() {
        final EnergySphere sphere = createShell();
        // Before rescale the velocity is 640 right and 320 up per second, a 2:1 diagonal; the left
        // variant only negates X.
        sphere.setVelocity(Scale.rescale(new Vec2r(640, -320)));
        return sphere;
    }

    public final EnergySphere createShellLeft() {
        final EnergySphere sphere = createShell();
        sphere.setVelocity(Scale.rescale(new Vec2r(-640, -320)));
        return sphere;
    }
}
