/*
 * Controls the second player ship. It rises from below to a baseline at 85% of the screen height,
 * then sweeps the full width on a sine path while lifting above the baseline twice per sweep. It
 * fires the first ready weapon of plasma, energy spheres and bullets, using near gun offsets for
 * all of them and adding far offsets for a four-bullet volley. Update fixes the ship position
 * before placing the shield, weapons and flame. Render draws the flame, then the sprite chosen by
 * shield state, then the shield.
 */
package com.jalvivia.universewallpaper.model.ships.player.upgrades;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.effects.Effect;
import com.jalvivia.universewallpaper.model.effects.shields.CountShield;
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

public final class PlayerLevel2 extends Player {

    /**
     * This offset puts one flame straight below the centre, behind a ship that enters from below
     * moving upward.
     */
    private static final Vec2r c_Flame = Scale.rescale( new Vec2r( 0.0 , 140.0 ) );

    /**
     * The far offsets sit 74 scaled units to either side and 30 below the centre. Only the bullet
     * volley uses them.
     */
    private static final Vec2r c_WeaponRightFar = Scale.rescale( new Vec2r( -74.0 , 30.0 ) );
    private static final Vec2r c_WeaponLeftFar = Scale.rescale( new Vec2r( 74.0 , 30.0 ) );

    /**
     * The near offsets sit 45 scaled units to either side and 36 above the centre. Plasma, spheres
     * and bullets all use them.
     */
    private static final Vec2r c_WeaponRightNear = Scale.rescale( new Vec2r( 45.0 , -36.0 ) );
    private static final Vec2r c_WeaponLeftNear = Scale.rescale( new Vec2r( -45.0 , -36.0 ) );

    private final WeaponEnergySpheres m_WeaponEnergySpheres;
    private final WeaponBullets m_WeaponBullets;
    private final WeaponPlasma m_WeaponPlasma;

    private final Effect m_Flame;

    /**
     * This time drives the sine path. It grows during entry too, but is zeroed on arrival, so the
     * path starts from phase 0.
     */
    private double m_Phase = 0;

    public PlayerLevel2() {

        // The shield is a CountShield built with the player health constant, rather than the time
        // period used by the first level.
        super( Scale.rescale( Definitions.c_SizePlayer ) , new CountShield( "shield_player.png" , Definitions.c_HealthShieldPlayer2 ) );

        m_Phase = 0;

        m_WeaponEnergySpheres = new WeaponEnergySpheres( this );

        m_WeaponBullets = new WeaponBullets( this );

        m_WeaponPlasma = new WeaponPlasma( this );

        m_Flame = new Effect( "fire_blue_01.png" , "fire_blue_02.png" );
    }

    @Override
    public final void enableWeapon() {

        // Each call adds ammo to one of the two special weapons, chosen at random, and leaves
        // bullets unchanged.
        if ( Randomizer.nextBoolean() ) {
            m_WeaponEnergySpheres.addAmmo(Definitions.c_CountEnergySpheres);
        } else {
            m_WeaponPlasma.addAmmo(Definitions.c_CountPlasma);
        }
    }

    @Override
    protected final void reset() {
        // Respawn empties both special weapons but keeps bullets, so after a respawn only bullets
        // remain to fire.
        m_WeaponEnergySpheres.setAmmo(0);
        m_WeaponPlasma.setAmmo(0);
    }

    @Override
    public final void performAttack( final Collection< Shell > shells ) {

        // Perform attack.
        if ( m_WeaponPlasma.isReady() ) {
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
        // Plasma uses only the near offsets, and the middle shell keeps the position the weapon
        // gives it.
        _shellRight.move( c_WeaponRightNear );

        // Middle shell.
        final Plasma _shellMiddle = m_WeaponPlasma.createShellMiddle();

        // Left shell.
        final Plasma _shellLeft = m_WeaponPlasma.createShellLeft();
        _shellLeft.move( c_WeaponLeftNear );

        // Add to array - middle, right, left.
        shells.add( _shellMiddle );
        shells.add( _shellRight );
        shells.add( _shellLeft );

        // Let weapon know that it just shot.
        m_WeaponPlasma.shot();
    }

    private void performAttackUsingEnergySpheres( final Collection< Shell > shells ) {

        final EnergySphere _shellRight = m_WeaponEnergySpheres.createShellRight();
        // Spheres also use the near offsets only, and shot() is called once after both are added.
        _shellRight.move( c_WeaponRightNear );

        final EnergySphere _shellLeft = m_WeaponEnergySpheres.createShellLeft();
        _shellLeft.move( c_WeaponLeftNear );

        shells.add( _shellRight );
        shells.add( _shellLeft );

        // Let weapon know about it.
        m_WeaponEnergySpheres.shot();
    }

    private void performAttackUsingBullets( final Collection<Shell> shells) {

        // Up shells.
        final Bullet _shellRightNear = m_WeaponBullets.createShell();
        _shellRightNear.move( c_WeaponRightNear );

        // Each bullet is added right after it is shifted. shot() is called once, after all four
        // are in the collection.
        shells.add( _shellRightNear );

        final Bullet _shellLeftNear = m_WeaponBullets.createShell();
        _shellLeftNear.move( c_WeaponLeftNear );

        shells.add( _shellLeftNear );

        // Down shells.
        final Bullet _shellRightFar = m_WeaponBullets.createShell();
        _shellRightFar.move( c_WeaponRightFar );

        shells.add( _shellRightFar );

        final Bullet _shellLeftFar = m_WeaponBullets.createShell();
        _shellLeftFar.move( c_WeaponLeftFar );

        shells.add( _shellLeftFar );

        // Let weapon know that it just shot.
        m_WeaponBullets.shot();
    }

    @Override
    public final void update( final Vec2i resolution , final double dt ) {

        // Increase internal system phase.
        m_Phase += dt;

        // Has Player appeared on scene.
        if ( isAppears() ) {
            // Negative y moves the ship up at a constant scaled speed until it reaches the 85%
            // baseline.
            move( 0.0 , -dt * Scale.rescale(Definitions.c_VelocityPlayer) );

            // The <= test ends entry on the first frame at or past the baseline, so the ship may
            // stop up to one frame's step above it.
            if ( getPosition().getY() <= resolution.getY() * 0.85 ) {
                // It was 'new' Player!
                setAppeared();

                // Set internal state for Player.
                m_Phase = 0;
            }
        } else {
            // x = w/2 + (W - w)/2 * (sin + 1) ranges from w/2 to W - w/2. With W 1080 and w 200,
            // phase 0 gives 540 and pi/2 gives 980, so the sweep starts at the screen centre.
            final double _x = getWidth() / 2.0 + ( resolution.getX() - getWidth() ) * 0.5 * ( Math.sin( m_Phase ) + 1 );
            // y = 0.85H - 0.4h * |sin| equals the baseline when the ship crosses the centre and
            // rises by 0.4 ship heights at each side. For example, a 200-high ship lifts 80 units
            // at both ends of the sweep.
            final double _y = resolution.getY() * 0.85 - getHeight() * 0.4 * Math.abs( Math.sin( m_Phase ) );

            getPosition().set( _x , _y );
        }

        // The shield sits a scaled 128 above the ship centre and is placed after this frame's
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

        // Setup flame...
        m_Flame.update( resolution , dt );
        // The flame is placed last in update, at the final ship position plus its fixed offset.
        m_Flame.setPosition( getPosition() );
        m_Flame.getPosition().add( c_Flame );
    }
    
    @Override
    public final void render( final VentaWallpaperService.VentaRenderer renderer) {

        // Render flame.
        m_Flame.render( renderer );

        // Render player
        if ( isShieldActive() ) {
            // The sprite depends only on shield state, and the player is always drawn with
            // rotation 0.
            renderer.render("player_shield_02.png", getPosition(), 0.0, Scale.get());
        } else {
            renderer.render("player_02.png", getPosition(), 0.0, Scale.get());
        }

        // Render shield.
        getShield().render(renderer);
    }
}
