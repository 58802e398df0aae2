package com.jalvivia.universewallpaper.model.ships.enemies.green;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Resolution;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.effects.Effect;
import com.jalvivia.universewallpaper.model.effects.shields.TimeShield;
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

/**
 * Weight-1 enemy: drops straight down from above the screen, then drifts sideways and bounces
 * between the left and right edges.
 */
public final class EnemyGreen1 extends Enemy
{
	/*
	 * Private static attributes
	 */
	private static final Vec2r c_WeaponLeft	 = Scale.rescale(new Vec2r(-36, 44));
	/**
	 * Muzzle offsets from the ship centre, mirrored in x. Each new shell is moved by one of these.
	 */
	private static final Vec2r c_WeaponRight = Scale.rescale(new Vec2r(36, 44));
	
	/**
	 * Flame offset from the ship centre. Y grows downward here: ships start at negative y and move
	 * with positive y. So -135 puts the flame above the ship.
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
	public EnemyGreen1()
	{
		super(Scale.rescale(Definitions.c_SizeGreenEnemy1), new TimeShield("shield_enemy.png", Definitions.c_PeriodEnemyShieldActive));
		/*
		 * Put ship in top of the screen at random x coord in range [size.x/2 .. W - size.x/2]
		 */
		setPosition(new Vec2r(getSize().getX() / 2 + Randomizer.nextDouble(Resolution.getWidth() - getSize().getX()), -getSize().getX() / 2));

		// Zero x velocity means the ship has not started drifting yet. Both update and render test
		// for exactly 0.
		m_VelocityX = 0;
		m_Weapon	=  new WeaponBullets(this);
		m_Flame		=  new Effect("fire_purple_01.png", "fire_purple_02.png");
	}

	@Override
	public final void render(VentaWallpaperService.VentaRenderer renderer)
	{
		// Flame is drawn first so the hull covers it. Shield is drawn last so it sits on top.
		m_Flame.render(renderer);
		if (m_VelocityX == 0)
			renderer.render("enemy_green1_centered.png", getPosition(), 0, Scale.get());
		else if (m_VelocityX < 0)
			renderer.render("enemy_green1_left.png", getPosition(), 0, Scale.get());
		else
			renderer.render("enemy_green1_right.png", getPosition(), 0, Scale.get());
		getShield().render(renderer);
	}

	@Override
	public final void update(Vec2i resolution, double dt)
	{
		/*
		 * Ship is moving by inertia
		 */
		move(m_VelocityX * dt, Scale.rescale(Definitions.c_VelocityEnemy) * dt);
		
		// Flame follows this frame's position. Drifting starts once y passes 30% of screen height,
		// e.g. y > 576 on a 1920-high screen. The side is picked at random.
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
		
		// Shield sits 128 rescaled units below the ship. It is repositioned before its own update.
		getShield().getPosition().set(getPosition().getX(), getPosition().getY() + Scale.rescale(128));
		getShield().update(resolution, dt);
		m_Weapon.update(resolution, dt);
		m_Flame.update(resolution, dt);
	}
	
	private void updateFlame() {
		m_Flame.setPosition(getPosition());
		m_Flame.getPosition().add(c_Flame);
	}

	@Override
	public final void performAttack(Collection<Shell> shells)
	{
		// One volley fires two shells. shot() is called once, after both are added.
		if (m_Weapon.isReady())
		{
			Bullet l_ShellLeft = m_Weapon.createGreenShell();
			l_ShellLeft.move(c_WeaponLeft);
			Bullet l_ShellRight = m_Weapon.createGreenShell();
			l_ShellRight.move(c_WeaponRight);

			shells.add(l_ShellRight);
			shells.add(l_ShellLeft);
			m_Weapon.shot();
		}
	}

	@Override
	public final int getWeight()
	{
		return Definitions.c_WeightEnemyGreen1;
	}
}
