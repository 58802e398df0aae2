/*
 * Drives one yellow enemy ship with two flames and a two-gun bullet weapon. It starts above the
 * top edge at a random x and descends at a constant scaled speed. After it passes a height
 * threshold it also gets a horizontal speed that bounces between the screen edges. Each update
 * moves the ship first, then places the flames and shield from the new position. Render picks the
 * sprite from the sign of the horizontal speed.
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

public final class EnemyYellow1 extends Enemy {

    /**
     * These offsets are added to each new shell's position. They are scaled once, when the class
     * is initialised, so they use the scale in effect when the class is first used.
     */
    private static final Vec2r c_WeaponLeft = Scale.rescale(new Vec2r(-80.0, 44.0));
    private static final Vec2r c_WeaponRight = Scale.rescale(new Vec2r(80.0, 44.0));

    /**
     * Negative y puts the flames above the ship's centre, which is behind a ship that travels down
     * the screen.
     */
    private static final Vec2r c_FlameLeft = Scale.rescale(new Vec2r(-25.0, -150.0));
    private static final Vec2r c_FlameRight = Scale.rescale(new Vec2r(25.0, -150.0));

    private final Effect m_FlameRight;
    private final Effect m_FlameLeft;

    private final WeaponBullets m_Weapon;

    /**
     * This stays zero until the ship passes the threshold. After that, update only negates it at
     * the screen edges.
     */
    private double m_VelocityX;

    public EnemyYellow1() {

        super( Definitions.c_SizeYellowEnemy1 , new CountShield("shield_enemy.png", Definitions.c_HealthShieldEnemyYellow1) );

        // Setup start position for Enemy.
        final double _x = getWidth() / 2.0 + Randomizer.nextDouble( Resolution.getWidth() - getWidth() );
        // x is half a ship width plus a random offset bounded by screen width minus ship width.
        // For example, a 1080 screen and a 200 ship give 100 plus an offset bounded by 880. y puts
        // the centre half a height above the top edge.
        final double _y = -getHeight() / 2.0;

        setPosition( new Vec2r( _x , _y ) );

        // Setup flames for ship.
        m_FlameRight = new Effect( "fire_purple_01.png" , "fire_purple_02.png" );
        m_FlameLeft = new Effect( "fire_purple_01.png" , "fire_purple_02.png" );

        m_VelocityX = 0;

        // Add weapon.
        m_Weapon = new WeaponBullets( this );
    }

    @Override
    public final void render( final VentaWallpaperService.VentaRenderer renderer ) {

        // Render left and right flames
        m_FlameRight.render( renderer );
        m_FlameLeft.render( renderer );

        // Render Enemy.
        if ( m_VelocityX == 0 ) {
            // A zero speed occurs only before the threshold, so the centred sprite shows during
            // the straight first descent.
            renderer.render("enemy_yellow1_centered.png", getPosition(), getRotation(), Scale.get());
        } else {
            if ( m_VelocityX < 0 ) {
                renderer.render("enemy_yellow1_left.png", getPosition(), getRotation(), Scale.get());
            } else {
                renderer.render("enemy_yellow1_right.png", getPosition(), getRotation(), Scale.get());
            }
        }

        getShield().render( renderer );
    }

    @Override
    public final void update(final Vec2i resolution, final double dt) {

        // Update position for Enemy.
        // Vertical speed is constant and positive. Y grows downward, so the ship never stops
        // descending.
        move( m_VelocityX * dt, Scale.rescale(Definitions.c_VelocityEnemy) * dt );

        // Update flames.
        updateFlame(resolution, dt);

        // Check if we need to update X velocity [ left or right ].
        if ( getPosition().getY() > resolution.getY() * Definitions.c_ThresholdEnemyPosition ) {
            // The zero check makes the speed draw happen once. After it, only the edge test below
            // changes the value, unless the generator returned zero.
            if ( m_VelocityX == 0 ) {
                // Generator gets bounds 120 and 160 and a random boolean, and the result is
                // rescaled before use.
                m_VelocityX = Scale.rescale(Generator.generateValue(120.0, 160.0, Randomizer.nextBoolean()));
            }
        }
        
        // Reverse X direction at the screen edges.
        if ( ( m_VelocityX < 0 && getPosition().getX() <= 0 ) || ( m_VelocityX > 0 && getPosition().getX() >= resolution.getX() ) ) {
            // Checking the sign as well as the position flips the speed once per edge. If the ship
            // is still past the edge on the next frame, its speed already points inward, so it is
            // not negated again.
            m_VelocityX *= -1;
        }

        // Update Shield.
        getShield().getPosition().set( getPosition().getX() , getPosition().getY() + Scale.rescale(128) );
        // The shield sits a scaled 128 below the ship centre and is placed before its own update,
        // so it works from this frame's position.
        getShield().update(resolution, dt);

        // Update weapon.
        m_Weapon.update(resolution, dt);
    }

    private void updateFlame(final Vec2i resolution, final double dt) {

        // Update right flame.
        m_FlameRight.update(resolution, dt);
        m_FlameRight.setPosition( getPosition() );
        m_FlameRight.getPosition().add( c_FlameRight );

        // Update left flame.
        m_FlameLeft.update(resolution, dt);
        m_FlameLeft.setPosition( getPosition() );
        m_FlameLeft.getPosition().add( c_FlameLeft );
    }

    @Override
    public final void performAttack( final Collection< Shell > shells ) {

        // This fires only when the weapon is ready. It creates two yellow shells shifted to the
        // left and right guns, adds them right then left, and calls shot() once for the pair.
        if ( m_Weapon.isReady() ) {
            final Bullet _left = m_Weapon.createYellowShell();
            _left.move( c_WeaponLeft );
            final Bullet _right = m_Weapon.createYellowShell();
            _right.move( c_WeaponRight );

            shells.add( _right );
            shells.add( _left );

            m_Weapon.shot();
        }
    }

    @Override
    public final int getWeight() {
        return Definitions.c_WeightEnemyYellow1;
    }
}
