/*
 * An enemy ship that starts just above the top edge at a random x, falls at a fixed rescaled
 * speed, and after passing a fraction of the screen height drifts sideways at a random speed that
 * flips at either screen edge. Each update moves the hull first, then rebuilds the flame and
 * shield positions from the new hull position before advancing them and the weapon. The render
 * method draws flame, hull and shield in that order, and performAttack fires a volley of four
 * green bullets whenever the weapon reports ready.
 */
package com.jalvivia.universewallpaper.model.ships.enemies.green;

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

public final class EnemyGreen2 extends Enemy
{
	/*
	 * Private static attributes
	 */
	private static final Vec2r c_WeaponLeftNear  = Scale.rescale(new Vec2r(-63, 44));
	/**
	 * Muzzle offsets from the hull centre, rescaled once at class load; the far pair sits wider in
	 * x and higher in y than the near pair, and each left offset mirrors its right one in x.
	 */
	private static final Vec2r c_WeaponLeftFar 	 = Scale.rescale(new Vec2r(-82, 24));
	private static final Vec2r c_WeaponRightNear = Scale.rescale(new Vec2r(63, 44));
	private static final Vec2r c_WeaponRightFar  = Scale.rescale(new Vec2r(82, 24));
	/**
	 * Negative y puts the flame on the side opposite to travel, since the ship falls toward larger
	 * y.
	 */
	private static final Vec2r c_Flame = Scale.rescale(new Vec2r(0, -135));

	
	/*
	 * Private attributes
	 */
	private double 		  m_VelocityX;
	private final WeaponBullets m_Weapon;
	private final Effect  m_Flame;


	/*
	 * 
	 * Constructor
	 * 
	 */
	public EnemyGreen2()
	{
		// Size is rescaled here, so getSize() in the spawn line already matches the current scale.
		super(Scale.rescale(Definitions.c_SizeGreenEnemy2), new CountShield("shield_enemy.png", Definitions.c_HealthShieldEnemyGreen2));
		/*
		 * Put ship in top of the screen at random x coord in range [size.x/2
		 * ... W - size.x/2]
		 */
		setPosition(new Vec2r(getSize().getX() / 2 + Randomizer.nextDouble(Resolution.getWidth() - getSize().getX()), -getSize().getX() / 2));

		// Zero means the ship is still in its straight fall; render shows the centred sprite and
		// update starts the sideways drift only while this is zero.
		m_VelocityX = 0;
		m_Weapon	 = new WeaponBullets(this);
		m_Flame		 = new Effect("fire_purple_01.png", "fire_purple_02.png");
	}

	@Override
	public final void render(VentaWallpaperService.VentaRenderer renderer)
	{
		m_Flame.render(renderer);
		// The sprite follows the sign of the sideways velocity: zero gives the centred image,
		// negative the left one, positive the right one.
		if (m_VelocityX == 0)
			renderer.render("enemy_green2_centered.png", getPosition(), 0,
					Scale.get());
		else if (m_VelocityX < 0)
			renderer.render("enemy_green2_left.png", getPosition(), 0,
					Scale.get());
		else
			renderer.render("enemy_green2_right.png", getPosition(), 0,
					Scale.get());
		getShield().render(renderer);
	}

	@Override
	public final void update(Vec2i resolution, double dt)
	{
		/*
		 * Ship is moving by inertia
		 */
		move(m_VelocityX * dt, Scale.rescale(Definitions.c_VelocityEnemy) * dt);
		
		// Run after move so the flame follows this frame's position rather than last frame's.
		updateFlame();
		/*
		 * Start moving left or right if ship are on the 30% screen height by Y
		 * Start doing it randomly
		 */
		if (getPosition().getY() > resolution.getY() * Definitions.c_ThresholdEnemyPosition && m_VelocityX == 0)
			m_VelocityX = Scale.rescale(Generator.generateValue(120.0, 160.0, Randomizer.nextBoolean()));
		
		/*
		 * Change X coord of Speed if we moving left end we near left border
		 * or we moving right end we near right border,
		 * so Enemy are must move to opposite direction
		 */
		if (((m_VelocityX < 0 && getPosition().getX() <= 0) || (m_VelocityX > 0 && getPosition().getX() >= resolution.getX())))
				m_VelocityX *= -1;
		
		// The shield is re-anchored every frame 128 rescaled units below the hull centre, so it
		// tracks the ship without keeping its own velocity.
		getShield().getPosition().set(getPosition().getX(), getPosition().getY() + Scale.rescale(128));
		getShield().update(resolution, dt);
		m_Weapon.update(resolution, dt);
		m_Flame.update(resolution, dt);
	}
	
	/**
	 * Sets the flame to the hull position, then shifts it by c_Flame.
	 */
	private void updateFlame() {
		m_Flame.setPosition(getPosition());
		m_Flame.getPosition().add(c_Flame);
	}

	@Override
	public final void performAttack(Collection<Shell> shells)
	{
		// When the weapon is not ready the call adds nothing to shells.
		if (m_Weapon.isReady())
		{
			Bullet l_ShellLeftNear = m_Weapon.createGreenShell();
			l_ShellLeftNear.move(c_WeaponLeftNear);
			Bullet l_ShellLeftFar = m_Weapon.createGreenShell();
			l_ShellLeftFar.move(c_WeaponLeftFar);
			Bullet l_ShellRightNear = m_Weapon.createGreenShell();
			l_ShellRightNear.move(c_WeaponRightNear);
			Bullet l_ShellRightFar = m_Weapon.createGreenShell();
			l_ShellRightFar.move(c_WeaponRightFar);

			shells.add(l_ShellRightNear);
			shells.add(l_ShellRightFar);
			shells.add(l_ShellLeftNear);
			shells.add(l_ShellLeftFar);
			// shot is called once per volley, not once per bullet.
			m_Weapon.shot();
		}
	}

	@Override
	public final int getWeight()
	{
		// Weight specific to this ship type.
		return Definitions.c_WeightEnemyGreen2;
	}
}
