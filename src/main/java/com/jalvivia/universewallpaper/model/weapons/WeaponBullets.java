/*
 * Bullet weapon with unlimited ammo and a two-second recharge. It builds upward player bullets or
 * downward enemy bullets at the weapon position, which Weapon.update copies from the parent each
 * frame.
 */
package com.jalvivia.universewallpaper.model.weapons;

import com.jalvivia.universewallpaper.model.weapons.bullets.Bullet;
import com.jalvivia.universewallpaper.model.weapons.bullets.GreenBullet;
import com.jalvivia.universewallpaper.model.weapons.bullets.PlayerBullet;
import com.jalvivia.universewallpaper.model.weapons.bullets.YellowBullet;
import com.jalvivia.universewallpaper.model.weapons.common.Weapon;
import com.jalvivia.ventandroid.model.VentaStaticObject;

public final class WeaponBullets extends Weapon<Bullet> {

    public WeaponBullets(VentaStaticObject ship) {
        // The period is in seconds, since Weapon.update subtracts timeDelta from the recharge
        // time.
        super(ship, 2);

        // Weapon treats Integer.MAX_VALUE as unlimited: shot() and addAmmo() leave it unchanged.
        setAmmo(Integer.MAX_VALUE);
    }

    @Override
    public final Bullet createShell() {
        return new PlayerBullet(getPosition());
    }

    public final Bullet createYellowShell() {
        return new YellowBullet(getPosition());
    }

    public final Bullet createGreenShell() {
        return new GreenBullet(getPosition());
    }
}
