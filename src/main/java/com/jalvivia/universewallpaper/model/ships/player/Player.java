package com.jalvivia.universewallpaper.model.ships.player;

import com.jalvivia.universewallpaper.common.Resolution;
import com.jalvivia.universewallpaper.model.bonuses.Bonus;
import com.jalvivia.universewallpaper.model.bonuses.ProtectionBonus;
import com.jalvivia.universewallpaper.model.effects.shields.Shield;
import com.jalvivia.universewallpaper.model.ships.Ship;
import com.jalvivia.venta.math.vectors.Vec2r;

/**
 * Base for player ships. It starts below the screen and flies in while isAppears() is true. The
 * shield is enabled on spawn and on every respawn.
 */
public abstract class Player extends Ship {

    private boolean m_IsAppears;

    /**
     * Y of screen height plus ship height puts the whole ship below the bottom edge at start.
     */
    public Player( final Vec2r size , final Shield shield ) {

        // Call parent constructor.
        super( size , 1 , shield );

        // Setup start position below the screen.
        setPosition( Resolution.getWidth() / 2 , Resolution.getHeight() + size.getY() );

        // Make shield active.
        getShield().enable();

        // Set as new player.
        m_IsAppears = true;
    }

    public final void setAppeared() {
        m_IsAppears = false;
    }

    public final boolean isAppears() {
        return m_IsAppears;
    }

    public final boolean isShieldActive() {
        return getShield().isActive();
    }

    // Resetup player attributes.
    public final void respawn( final int x, final int y ) {

        // Update player position.
        getPosition().set( x , y );

        // Make shield active.
        getShield().enable();

        // Set player as 'new'.
        m_IsAppears = true;

        // Perform other actions.
        reset();
    }

    /**
     * Any bonus that is not a ProtectionBonus counts as a weapon bonus.
     */
    public final void applyBonus( final Bonus bonus ) {

        // Active Shield or Weapon.
        if ( bonus instanceof ProtectionBonus ) {
            enableShield();
        } else {
            enableWeapon();
        }
    }

    public final void enableShield() {
        getShield().enable();
    }

    /**
     * Called last in respawn, after position, shield and the appear flag are set.
     */
    protected abstract void reset();
    public abstract void enableWeapon();
}
