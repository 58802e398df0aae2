package com.jalvivia.universewallpaper.model.weapons.common;

import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

/**
 * Invisible launcher that follows its parent and rate-limits shots; callers check shot() before
 * creating shells.
 */
public abstract class Weapon<S extends Shell> extends VentaStaticObject {

    private final double m_TimeBetweenShots;
    private final VentaStaticObject m_Parent;
    private int m_Ammo;
    private double m_TimeRecharging;

    /**
     * shootingPeriod is in seconds. Ammo starts at zero, so nothing fires until setAmmo or addAmmo
     * is called.
     */
    public Weapon(VentaStaticObject parent, double shootingPeriod) {
        this.setPosition(parent.getPosition());
        m_TimeBetweenShots = shootingPeriod;
        m_Parent = parent;
        m_Ammo = 0;
    }

    /**
     * Set amount of ammo for shooting
     *
     * @param ammo amount of shots
     */
    public final void setAmmo(int ammo) {
        m_Ammo = ammo;
    }

    /**
     * Add amount of ammo
     *
     * @param ammo amount of shots to add
     */
    public final void addAmmo(int ammo) {
        // Unlimited ammo keeps the marker value, as in shot().
        if (m_Ammo != Integer.MAX_VALUE) {
            m_Ammo += ammo;
        }
    }

    /**
     * Check is enough ammo for shooting
     *
     * @return true is shoot is available
     */
    public final boolean hasAmmo() {
        // Integer.MAX_VALUE is the unlimited-ammo marker.
        return m_Ammo == Integer.MAX_VALUE || m_Ammo > 0;
    }

    /**
     * Check is ready for new shot
     *
     * @return true is weapon is ready to shoot
     */
    public final boolean isRecharged() {
        return m_TimeRecharging <= 0;
    }

    /**
     * Check weapon is ready for new shot
     *
     * @return true if ready
     */
    public final boolean isReady() {
        return (hasAmmo() && isRecharged());
    }

    /**
     * Try to shoot
     *
     * @return true if shoot was successful
     */
    public final boolean shot() {
        if (isReady()) {
            // Unlimited ammo is never decremented, so it keeps the marker value.
            if (m_Ammo != Integer.MAX_VALUE) {
                --m_Ammo;
            }
            // Restart the full cooldown; any overshoot below zero from earlier frames is
            // discarded.
            m_TimeRecharging = m_TimeBetweenShots;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Create weapon shell at the weapon position
     *
     * @return weapon shell
     */
    public abstract S createShell();

    /**
     * Update logic for animation and objects affected by game logic
     *
     * @param screenSize (width & height)
     * @param timeDelta  - in seconds
     */
    @Override
    public void update(Vec2i screenSize, double timeDelta) {
        // Stop counting once the timer reaches zero or below, so the value stays close to zero.
        if (m_TimeRecharging > 0) {
            m_TimeRecharging -= timeDelta;
        }
        // Track the parent every frame so new shells spawn at the ship's current position and
        // rotation.
        this.setPosition(m_Parent.getPosition());
        this.setRotation(m_Parent.getRotation());
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        // Nothing to render
    }
}
