/*
 * Base for ships that carry health and a shield. A hit is absorbed by the shield while it is
 * active and costs one health point otherwise. Subclasses define their attack through
 * performAttack, which receives a collection of shells.
 */
package com.jalvivia.universewallpaper.model.ships;

import com.jalvivia.universewallpaper.model.effects.shields.Shield;
import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.model.VentaStaticObject;

import java.util.Collection;

public abstract class Ship extends VentaStaticObject {

    private final Shield m_Shield;
    private int m_Health;

    public Ship(Vec2r size, int health, Shield shield) {
        super();
        m_Shield = shield;
        setHealth(health);
        setSize(size);
    }

    public final void setHealth(int health) {
        m_Health = health;
    }

    /**
     * Returns whether the ship is still alive after the hit. E.g. with health 1 and an inactive
     * shield, health drops to 0 and the method returns false.
     */
    public final boolean hit() {
        if (m_Shield.isActive()) {
            m_Shield.hit();
        } else {
            m_Health--;
        }
        return m_Health > 0;
    }

    public final boolean isAlive() {
        return m_Health > 0;
    }

    protected final Shield getShield() {
        return m_Shield;
    }

    public abstract void performAttack(Collection<Shell> fire);
}
