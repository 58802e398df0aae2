/*
 * Drives one yellow enemy ship with a single flame and a four-gun bullet weapon. It starts above
 * the top edge at a random x and descends at a constant scaled speed. Past a height threshold it
 * also gets a horizontal speed that reverses at the screen edges. Update moves the ship first,
 * then places the flame and shield from the new position. Render chooses the sprite from the sign
 * of that horizontal speed.
 */
package com.jalvivia.universewallpaper.model.ships.enemies.yellow;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Resolution;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.effects.Effect;
import com.jalvivia.universewallpaper.model.effects.shields.CountShield;
import com.jalvivia.universewallpaper.model.ships.enemies.Enemy;
import com.jalvivia.universewallpaper.model.weapons.WeaponBullets;
import com.jalvivia.universewallpaper.model.weapons.bullets.Bullet;
import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.venta.math.random.Generator;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

import java.util.Collection;

public final class EnemyYellow2 extends Enemy {

    /**
     * Before scaling, the near offsets sit 47 units to the side and 32 above the centre, and the
     * far ones sit 97 units out at the centre's height. All of them are scaled once, at class
     * initialisation.
     */
    private static final Vec2r c_WeaponLeftNear = Scale.rescale( new Vec2r( -47.0 , -32.0 ) );
    private static final Vec2r c_WeaponLeftFar = Scale.rescale( new Vec2r( -97.0 , 0.0 ) );

    private static final Vec2r c_WeaponRightNear = Scale.rescale( new Vec2r( 47.0 , -32.0 ) );
    private static final Vec2r c_WeaponRightFar = Scale.rescale( new Vec2r( 97.0 , 0.0 ) );

    /**
     * This offset puts the single flame straight above the centre, behind a ship moving down the
     * screen.
     */
    private static final Vec2r c_Flame = Scale.rescale( new Vec2r( 0.0, -128.0 ) );

    private final Effect m_Flame;

    private final WeaponBullets m_Weapon;

    /**
     * This stays zero until the ship passes the threshold, then update only negates it at the
     * screen edges.
     */
    private double m_VelocityX;

    public EnemyYellow2() {

        super( Definitions.c_SizeYellowEnemy1 , new CountShield("shield_enemy.png", Definitions.c_HealthShieldEnemyYellow2) );

        // Setup start position for Enemy.
        final double _x = getWidth() / 2.0 + Randomizer.nextDouble( Resolution.getWidth() - getWidth() );
        // x is half a ship width plus a random offset bounded by screen width minus ship width.
        // For example, a 1080 screen and a 200 ship give 100 plus an offset bounded by 880. y puts
        // the centre half a height above the top edge.
        final double _y = -getHeight() / 2.0;

        setPosition( new Vec2r( _x , _y ) );

        // Setup flame for ship.
        m_Flame = new Effect( "fire_purple_01.png" , "fire_purple_02.png" );

        m_VelocityX = 0;

        // Add weapon.
        m_Weapon = new WeaponBullets( this );
    }

    @Override
    public final void render( final VentaWallpaperService.VentaRenderer renderer ) {

        // Render flame.
        m_Flame.render( renderer );

        // Render Enemy.
        if ( m_VelocityX == 0 ) {
            // A zero speed exists only before the threshold, so the centred sprite shows during
            // the straight first descent, and the side sprites show afterwards.
            renderer.render("enemy_yellow2_centered.png", getPosition() , getRotation() , Scale.get() );
        } else {
            if ( m_VelocityX < 0 ) {
                renderer.render("enemy_yellow2_left.png", getPosition() , getRotation() , Scale.get() );
            } else {
                renderer.render("enemy_yellow2_right.png", getPosition() , getRotation() , Scale.get() );
            }
        }

        getShield().render( renderer );
    }

    @Override
    public final void update( final Vec2i resolution , final double dt ) {

        // Update position for Enemy.
        // Y grows downward and the vertical speed never changes, so the ship keeps descending
        // until removed elsewhere.
        move( m_VelocityX * dt, Scale.rescale(Definitions.c_VelocityEnemy) * dt );

        // Update flames.
        updateFlame(resolution, dt);

        // Check if we need to update X velocity [ left or right ].
        if ( getPosition().getY() > resolution.getY() * Definitions.c_ThresholdEnemyPosition ) {
            // The zero check limits the speed draw to one time. Afterwards only the edge reversal
            // below changes the value, unless the generator returned zero.
            if ( m_VelocityX == 0 ) {
                // Generator receives bounds 120 and 160 and a random boolean, and its result is
                // rescaled to screen scale.
                m_VelocityX = Scale.rescale(Generator.generateValue(120.0, 160.0, Randomizer.nextBoolean()));
            }
        }

        // Reverse X direction at the screen edges.
        if ( ( m_VelocityX < 0 && getPosition().getX() <= 0 ) || ( m_VelocityX > 0 && getPosition().getX() >= resolution.getX() ) ) {
            // Testing the sign together with the position negates the speed once per edge. A ship
            // still past the edge on the next frame is already heading back, so it is not flipped
            // again.
            m_VelocityX *= -1;
        }

        // Update Shield.
        getShield().getPosition().set( getPosition().getX() , getPosition().getY() + Scale.rescale(128) );
        // The shield is placed a scaled 128 below the ship centre before its update, so it tracks
        // this frame's position.
        getShield().update(resolution, dt);

        // Update weapon.
        m_Weapon.update(resolution, dt);
    }

    private void updateFlame( final Vec2i resolution , final double dt) {

        // Update flame.
        m_Flame.update(resolution, dt);
        // The flame is re-placed after the ship has moved this frame, at the ship position plus
        // the fixed offset.
        m_Flame.setPosition( getPosition() );
        m_Flame.getPosition().add( c_Flame );
    }

    @Override
    public final void performAttack(Collection<Shell> shells) {

        // This fires only when ready. Each of the four yellow shells is added right after it is
        // shifted, in the order right near, right far, left near, left far. A single shot() then
        // covers the whole volley.
        if ( m_Weapon.isReady() ) {
            final Bullet _rightNear = m_Weapon.createYellowShell();
            _rightNear.move( c_WeaponRightNear );
            shells.add( _rightNear );

            final Bullet _rightFar = m_Weapon.createYellowShell();
            _rightFar.move( c_WeaponRightFar );
            shells.add( _rightFar );

            final Bullet _leftNear = m_Weapon.createYellowShell();
            _leftNear.move( c_WeaponLeftNear );
            shells.add( _leftNear );

            final Bullet _leftFar = m_Weapon.createYellowShell();
            _leftFar.move( c_WeaponLeftFar );
            shells.add( _leftFar );

            m_Weapon.shot();
        }
    }

    @Override
    public final int getWeight() {
        return 3;
    }
}
