/*
 * A boss enemy that first slides straight down the horizontal centre of the screen, then loops on
 * a figure-eight path inside the screen width. Its size comes from Definitions without rescaling,
 * and the same raw size also bounds the path. Three flames trail at fixed offsets, a shield
 * follows 128 rescaled units below the centre, and performAttack fires six mirrored green bullets
 * per ready volley.
 */
package com.jalvivia.universewallpaper.model.ships.enemies.green;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.model.effects.Effect;
import com.jalvivia.universewallpaper.model.effects.shields.CountShield;
import com.jalvivia.universewallpaper.model.ships.enemies.Enemy;
import com.jalvivia.universewallpaper.model.weapons.WeaponBullets;
import com.jalvivia.universewallpaper.model.weapons.bullets.Bullet;
import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

import java.util.Collection;

public final class EnemyGreenBoss extends Enemy {
	/*
	 * Private static attributes
	 */
	private static final Vec2r c_WeaponRightFar = Scale.rescale(new Vec2r(131, 35));
	private static final Vec2r c_WeaponLeftFar = Scale.rescale(new Vec2r(-131, 35));
	private static final Vec2r c_WeaponRightMiddle = Scale.rescale(new Vec2r(105, 40));
	private static final Vec2r c_WeaponLeftMiddle = Scale.rescale(new Vec2r(-105, 40));
	private static final Vec2r c_WeaponRightNear = Scale.rescale(new Vec2r(65, 45));
	private static final Vec2r c_WeaponLeftNear = Scale.rescale(new Vec2r(-65, 45));
	private static final Vec2r c_FlameMiddle = Scale.rescale(new Vec2r(0, -125));
	private static final Vec2r c_FlameRight = Scale.rescale(new Vec2r(40, -135));
	private static final Vec2r c_FlameLeft = Scale.rescale(new Vec2r(-40, -135));

	/*
	 * Private attributes
	 */
	private final Effect m_FlameMiddle;
	private final Effect m_FlameRight;
	private final Effect m_FlameLeft;
	private final WeaponBullets m_Weapon;

	/**
	 * True only until the first frame that takes the path branch; it never becomes true again.
	 */
	private boolean m_IsAppearing;
	/**
	 * Path parameter, starting at 0 and growing by dt each path frame.
	 */
	private double m_Phase;

	/*
	 * Constructor
	 */
	public EnemyGreenBoss() {
		super(Definitions.c_SizeGreenBoss, new CountShield("shield_enemy.png", Definitions.c_HealthShieldEnemyGreenBoss));

		m_FlameMiddle = new Effect("fire_purple_01.png", "fire_purple_02.png");
		m_FlameRight = new Effect("fire_purple_01.png", "fire_purple_02.png");
		m_FlameLeft = new Effect("fire_purple_01.png", "fire_purple_02.png");
		m_Weapon = new WeaponBullets(this);
		m_IsAppearing = true;
		m_Phase = 0;
	}

	@Override
	public final void update(Vec2i resolution, double dt) {
		// The appearing branch runs while the boss is above the threshold line; once the path
		// branch runs, the flag keeps it there even if y later goes above that line.
		if (m_IsAppearing && getPosition().getY() < Definitions.c_ThresholdEnemyPosition * resolution.getY()) {
			/*
			 * Appearing
			 */
			getPosition().setX(resolution.getX() / 2);
			move(0, Scale.rescale(Definitions.c_VelocityEnemy) * dt);
		} else {
			/*
			 * Finish appearing and starts movement in Lissajou curves of border form
			 */
			double l_X = (Definitions.c_SizeGreenBoss.getX() / 2 + 0.5 * (resolution.getX() - Definitions.c_SizeGreenBoss.getX()) * (Math.sin(m_Phase) + 1));
			// At phase 0, sin 0 = 0 puts y on the threshold line where the descent stopped; sin 2φ
			// makes two vertical swings per horizontal swing, giving the figure-eight.
			double l_Y = (Definitions.c_ThresholdEnemyPosition * resolution.getY() + 0.5 * Definitions.c_SizeGreenBoss.getY() * Math.sin(2 * m_Phase));
			getPosition().set(l_X, l_Y);
			m_IsAppearing = false;
			// A full loop takes 2π units of accumulated dt.
			m_Phase += dt;
		}
		// Flames are placed after the hull position is final for this frame.
		updateFlame(resolution, dt);
		getShield().getPosition().set(getPosition().getX(), getPosition().getY() + Scale.rescale(128));
		getShield().update(resolution, dt);
		m_Weapon.update(resolution, dt);
	}
	
	private void updateFlame(Vec2i resolution, double dt) {
		updateFlame(resolution, dt, m_FlameMiddle, c_FlameMiddle);
		updateFlame(resolution, dt, m_FlameRight, c_FlameRight);
		updateFlame(resolution, dt, m_FlameLeft, c_FlameLeft);
	}
	/**
	 * Each flame is set to the hull position, shifted by its offset and advanced in the same call.
	 */
	private void updateFlame(Vec2i resolution, double dt, Effect flame, Vec2r offset) {
		flame.setPosition(getPosition());
		flame.getPosition().add(offset);
		flame.update(resolution, dt);
	}
	
	@Override
	public final void render(VentaWallpaperService.VentaRenderer renderer) {
		// Flames are drawn before the hull so the hull covers them, and the shield is drawn last,
		// on top.
		m_FlameMiddle.render(renderer);
		m_FlameRight.render(renderer);
		m_FlameLeft.render(renderer);
		renderer.render("enemy_green_boss.png", getPosition(), 0, Scale.get());
		getShield().render(renderer);
	}

	@Override
	public final void performAttack(Collection<Shell> shells) {
		// Three pairs of bullets mirrored in x, each added to shells right after it is offset.
		if (m_Weapon.isReady()) {
			Bullet l_ShellRightFar = m_Weapon.createGreenShell();
			l_ShellRightFar.move(c_WeaponRightFar);
			shells.add(l_ShellRightFar);
			
			Bullet l_ShellLeftFar = m_Weapon.createGreenShell();
			l_ShellLeftFar.move(c_WeaponLeftFar);
			shells.add(l_ShellLeftFar);
			
			Bullet l_ShellRightMiddle = m_Weapon.createGreenShell();
			l_ShellRightMiddle.move(c_WeaponRightMiddle);
			shells.add(l_ShellRightMiddle);
			
			Bullet l_ShellLeftMiddle = m_Weapon.createGreenShell();
			l_ShellLeftMiddle.move(c_WeaponLeftMiddle);
			shells.add(l_ShellLeftMiddle);
			
			Bullet l_ShellRightNear = m_Weapon.createGreenShell();
			l_ShellRightNear.move(c_WeaponRightNear);
			shells.add(l_ShellRightNear);
			
			Bullet l_ShellLeftNear = m_Weapon.createGreenShell();
			l_ShellLeftNear.move(c_WeaponLeftNear);
			shells.add(l_ShellLeftNear);
			
			// One shot call covers all six bullets.
			m_Weapon.shot();
		}
	}

	@Override
	public final int getWeight() {
		// Weight specific to the boss.
		return Definitions.c_WeightEnemyGreenBoss;
	}
}
