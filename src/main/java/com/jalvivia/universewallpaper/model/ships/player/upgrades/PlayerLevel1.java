/*
 * Controls the first player ship. It rises from below the screen to a baseline at 80% of the
 * screen height, then follows a sine path that sweeps the full width while swinging vertically at
 * twice that frequency. It carries three weapons: performAttack fires the first ready one in the
 * order plasma, energy spheres, bullets, and enableWeapon and reset manage ammo for the first two.
 * Update fixes the ship position first, then places the shield, weapons and flames relative to it.
 * Render draws the flames, then the ship sprite chosen by shield state, then the shield.
 */
package com.jalvivia.universewallpaper.model.ships.player.upgrades;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.effects.Effect;
import com.jalvivia.universewallpaper.model.effects.shields.TimeShield;
import com.jalvivia.universewallpaper.model.ships.player.Player;
import com.jalvivia.universewallpaper.model.weapons.WeaponBullets;
import com.jalvivia.universewallpaper.model.weapons.WeaponEnergySpheres;
import com.jalvivia.universewallpaper.model.weapons.WeaponPlasma;
import com.jalvivia.universewallpaper.model.weapons.bullets.Bullet;
import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.universewallpaper.model.weapons.energy.EnergySphere;
import com.jalvivia.universewallpaper.model.weapons.energy.Plasma;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

import java.util.Collection;

public final class PlayerLevel1 extends Player {

    /**
     * Positive y puts the flames below the centre, behind a ship that enters from below moving
     * upward.
     */
    private static final Vec2r c_FlameLeft = Scale.rescale( new Vec2r( -20.0 , 140.0 ) );
    private static final Vec2r c_FlameRight = Scale.rescale( new Vec2r( 20.0 , 140.0 ) );

    /**
     * These gun offsets sit 76 scaled units to either side of the centre, scaled once at class
     * initialisation.
     */
    private static final Vec2r c_WeaponLeft = Scale.rescale( new Vec2r( -76.0, 0.0 ) );
    private static final Vec2r c_WeaponRight = Scale.rescale( new Vec2r( 76.0, 0.0 ) );

    private final WeaponEnergySpheres m_WeaponEnergySpheres;
    private final WeaponBullets m_WeaponBullets;
    private final WeaponPlasma m_WeaponPlasma;

    private final Effect m_FlameRight;
    private final Effect m_FlameLeft;

    /**
     * This time drives the sine path. It grows during entry too, but is zeroed on arrival, so the
     * path always starts from phase 0.
     */
    private double m_Phase = 0;

    public PlayerLevel1() {
        // The shield is a TimeShield built with the active-period constant. Player's constructor
        // enables it, so the shielded sprite shows while entering.
        super(Scale.rescale(Definitions.c_SizePlayer), new TimeShield("shield_player.png", Definitions.c_PeriodPlayerShieldActive));

        m_WeaponEnergySpheres = new WeaponEnergySpheres(this);

        m_WeaponBullets = new WeaponBullets(this);

        m_WeaponPlasma = new WeaponPlasma(this);

        m_FlameRight = new Effect( "fire_blue_01.png" , "fire_blue_02.png" );
        m_FlameLeft = new Effect( "fire_blue_01.png" , "fire_blue_02.png" );
    }

    @Override
    public final void render( final VentaWallpaperService.VentaRenderer renderer ) {

        // Render right and left flames.
        m_FlameRight.render( renderer );
        m_FlameLeft.render( renderer );

        // Render player
        if ( isShieldActive() ) {
            // The sprite depends only on shield state, and the player is always drawn with
            // rotation 0.
            renderer.render("player_shield_01.png", getPosition() , 0.0 , Scale.get() );
        } else {
            renderer.render("player_01.png", getPosition() , 0.0 , Scale.get() );
        }

        // Render shield.
        getShield().render( renderer );
    }

    @Override
    public final void update( final Vec2i resolution , final double dt ) {

        // Increase internal system phase.
        m_Phase += dt;

        // Has Player appeared on scene.
        if ( isAppears() ) {
            // Negative y moves the ship up at a constant scaled speed until it reaches the
            // baseline.
            move( 0.0 , -dt * Scale.rescale(Definitions.c_VelocityPlayer) );

            // The <= test ends entry on the first frame at or past the baseline, so the ship may
            // stop up to one frame's step above it.
            if ( getPosition().getY() <= resolution.getY() * 0.8 ) {
                // It was 'new' Player!
                setAppeared();

                // Set internal state for Player.
                m_Phase = 0;
            }
        } else {
            // x = w/2 + (W - w)/2 * (sin + 1) ranges from w/2 to W - w/2. With W 1080 and w 200,
            // phase 0 gives 540, pi/2 gives 980 and 3pi/2 gives 100. Because the phase was zeroed
            // on arrival, the sweep starts at the screen centre.
            final double _x = getWidth() / 2.0 + ( resolution.getX() - getWidth() ) * 0.5 * ( Math.sin( m_Phase ) + 1 );
            // y swings half a ship height either side of the baseline at double the x frequency,
            // tracing a figure eight. At phase 0 it equals the baseline, where entry stopped.
            final double _y = resolution.getY() * 0.8 + getHeight() * 0.5 * Math.sin( m_Phase * 2 );

            getPosition().set( _x , _y );
        }
        
        // The shield sits a scaled 128 above the ship centre and is placed only after this frame's
        // position is final.
        getShield().getPosition().set( getPosition().getX() , getPosition().getY() - Scale.rescale(128) );
        getShield().update( resolution , dt );

        // Update weapon.
        m_WeaponEnergySpheres.update( resolution , dt );
        m_WeaponBullets.update( resolution , dt );
        m_WeaponPlasma.update( resolution , dt );

        // Update flames of player.
        updateFlame( resolution , dt );
    }

    private void updateFlame( final Vec2i resolution , final double dt ) {

        // Setup flame right...
        m_FlameRight.update( resolution , dt );
        // Flames are placed last in update, from the final position, at the ship position plus
        // their fixed offsets.
        m_FlameRight.setPosition( getPosition() );
        m_FlameRight.getPosition().add( c_FlameRight );

        // Setup Flame left...
        m_FlameLeft.update( resolution , dt );
        m_FlameLeft.setPosition( getPosition() );
        m_FlameLeft.getPosition().add( c_FlameLeft );
    }

    @Override
    public final void enableWeapon() {

        // Each call adds ammo to one of the two special weapons, chosen at random. Bullets get
        // nothing.
        if ( Randomizer.nextBoolean() ) {
            m_WeaponEnergySpheres.addAmmo(Definitions.c_CountEnergySpheres);
        } else {
            m_WeaponPlasma.addAmmo(Definitions.c_CountPlasma);
        }
    }
    
    @Override
    protected final void reset() {
        // Respawn clears the ammo of both special weapons. Bullets are left untouched, so they
        // remain the fallback weapon.
        m_WeaponEnergySpheres.setAmmo(0);
        m_WeaponPlasma.setAmmo(0);
    }
    
    @Override
    public final void performAttack( final Collection< Shell > shells ) {

        // Perform attack.
        if ( m_WeaponPlasma.isReady() ) {
            // At most one weapon fires per call, in priority plasma, spheres, bullets. Nothing
            // happens if none is ready.
            performAttackUsingPlasma( shells );
        } else
        if ( m_WeaponEnergySpheres.isReady() ) {
            performAttackUsingEnergySpheres( shells );
        } else
        if ( m_WeaponBullets.isReady() ) {
            performAttackUsingBullets( shells );
        }
    }

    private void performAttackUsingPlasma( final Collection< Shell > shells ) {

        // Right shell.
        final Plasma _shellRight = m_WeaponPlasma.createShellRight();
        // The side plasma shells are shifted to the guns, while the middle one stays where the
        // weapon creates it.
        _shellRight.move( c_WeaponRight );

        // Middle shell.
        final Plasma _shellMiddle = m_WeaponPlasma.createShellMiddle();

        // Left shell.
        final Plasma _shellLeft = m_WeaponPlasma.createShellLeft();
        _shellLeft.move( c_WeaponLeft );

        // Add to array - middle, right, left.
        shells.add( _shellMiddle );
        shells.add( _shellRight );
        shells.add( _shellLeft );

        // Let weapon know that it just shot.
        m_WeaponPlasma.shot();
    }

    private void performAttackUsingEnergySpheres( final Collection< Shell > shells ) {

        final EnergySphere _shellRight = m_WeaponEnergySpheres.createShellRight();
        _shellRight.move( c_WeaponRight );

        final EnergySphere _shellLeft = m_WeaponEnergySpheres.createShellLeft();
        _shellLeft.move( c_WeaponLeft );

        // Both spheres are added before shot() is called once for the pair.
        shells.add( _shellRight );
        shells.add( _shellLeft );

        // Let weapon know about it.
        m_WeaponEnergySpheres.shot();
    }

    private void performAttackUsingBullets( final Collection< Shell > shells ) {

        // Right shell.
        final Bullet _shellRight = m_WeaponBullets.createShell();
        // Each bullet of the pair is shifted by the same gun offsets used for the special weapons.
        _shellRight.move( c_WeaponRight );

        // Left shell.
        final Bullet _shellLeft = m_WeaponBullets.createShell();
        _shellLeft.move( c_WeaponLeft );

        // Add to array - right, left.
        shells.add( _shellRight );
        shells.add( _shellLeft );

        // Let weapon know that it just shot.
        m_WeaponBullets.shot();
    }
}
