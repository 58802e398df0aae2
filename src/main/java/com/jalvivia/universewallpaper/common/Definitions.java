/*
 * Collects the game's tuning values in one place: update and spawn periods, object counts, speeds,
 * sprite sizes, shield health, enemy weights, and the preference and purchase keys. All members
 * are static final fields apart from isDebug and getPositionInitialX, which reads the current
 * Resolution each time it is called. Periods that reach AbstractFactory are seconds, because that
 * class measures elapsed time as milliseconds times 0.001.
 */
package com.jalvivia.universewallpaper.common;

import com.jalvivia.venta.math.vectors.Vec2r;

public final class Definitions {

    public static final int c_PositionFarAway = 25000;

    // GENERAL
    public static final double c_PeriodUpdate = 0.030d;
    /**
     * A compile-time false, so isDebug and every value derived from it are fixed when the class is
     * initialised.
     */
    private static final boolean c_Debug = false;

    public static boolean isDebug() {
        return Definitions.c_Debug;
    }

    // VERSION & PURCHASES
    public static final String c_PreferenceVersion = "wallpaper_version";
    /**
     * Evaluated once at class initialisation. With c_Debug false it is the real product id;
     * setting c_Debug to true swaps in the Google Play static test product, which reports a
     * successful purchase.
     */
    public static final String c_PurchaseUnlock = isDebug() ? "android.test.purchased" : "wallpaper_full_unlock";

    // RESOLUTION
    public static final double c_ResolutionBase = 1080;

    // BONUS
    public static final double c_DeviationBonusVelocity = 0.2d;
    public static final int c_SizeBonus = 128;

    /**
     * PlayerFactory.levelUp refills lives to this value and each player death spends one. So a
     * boss kill buys nine upgraded replacements, and the tenth falls back to level 1.
     */
    public static final int c_CountPlayerLifes = 10;
    public static final double c_PeriodPlayerAttackBullets = 2.0d;
    public static final double c_PeriodPlayerAttackPlasma = 0.5d;
    public static final double c_PeriodPlayerAttackSpheres = 1.5d;

    // LOCATIONS
    public static final String c_LocationGreen = "location_green";
    public static final String c_LocationBlue = "location_blue";
    public static final String c_LocationWhite = "location_white";
    public static final String c_LocationRed = "location_red";

    // DUST
    public static final int c_CountDust = 100;
    public static final int c_PositionDust = 80;
    public static final double c_VelocityDust = 280d;

    // PLANET
    public static final double c_VelocityPlanet = 40d;
    public static final Vec2r c_SizePlanet = new Vec2r(512.0);

    // ASTEROIDS
    public static final int c_CountAsteroids = 5;
    public static final Vec2r c_SizeAsteroid = new Vec2r(100.0, 150.0);
    public static final int c_AngularVelocityAsteroidMin = 25;
    public static final int c_AngularVelocityAsteroidMax = 60;

    // PLAYER
    /**
     * Read at each call, so it follows the resolution that the wallpaper engine sets.
     */
    public static int getPositionInitialX() {
        return Resolution.getWidth() / 2;
    }
    public static final int c_PositionInitialY = -200;
    public static final Vec2r c_SizePlayer = new Vec2r(256.0);
    public static final double c_VelocityPlayer = 160d;

    public static final int c_CountPlasma = 5;
    public static final int c_CountEnergySpheres = 10;

    public static final double c_DurationFrameFlame = 0.1d;
    public static final double c_DurationFrameSphere = 0.2d;
    public static final double c_DurationFrameShield = 0.3d;

    // WEAPONS
    public static final double c_VelocityBullet = 320d;
    public static final double c_VelocityPlasma = 160d;
    public static final double c_VelocitySphere = 260d;

    // PLAYER SHIELD
    public static final int c_HealthShieldPlayer1 = 1;
    public static final int c_HealthShieldPlayer2 = 20;
    public static final double c_PeriodPlayerShieldActive = 16.0d;

    // BONUSES
    public static final double c_VelocityBonus = 200d;
    /**
     * Default number of seconds between bonus spawns used by BonusFactory; Scene.setBonusesPeriod
     * can replace it at run time.
     */
    public static final double c_PeriodBonusAppears = 24.0d;

    // ENEMIES
    public static final int c_CountEnemiesRequired4Boss = 10;
    public static final double c_VelocityEnemy = 120.0d;
    /**
     * Default number of seconds between enemy spawns used by EnemyFactory; Scene.setEnemiesPeriod
     * can replace it at run time.
     */
    public static final double c_PeriodEnemyAppears = 4.0d;
    public static final double c_PeriodEnemyAttack = 2.0d;
    public static final double c_ThresholdEnemyPosition = 0.3d;
    public static final double c_PeriodEnemyShieldActive = 5.0d;

    // ENEMIES: SHIELDS
    public static final int c_HealthShieldEnemyYellow1 = 2;
    public static final int c_HealthShieldEnemyYellow2 = 4;

    public static final int c_HealthShieldEnemyGreen1 = 0;
    public static final int c_HealthShieldEnemyGreen2 = 2;
    public static final int c_HealthShieldEnemyGreenBoss = 5;

    public static final int c_CountGreenEnemy2ShieldHits = 2;
    public static final int c_CountGreenEnemyBossShieldHits = 4;

    public static final int c_WeightEnemyGreen1 = 1;
    public static final int c_WeightEnemyGreen2 = 2;
    public static final int c_WeightEnemyGreenBoss = 10;
    public static final int c_WeightEnemyYellow1 = 3;
    public static final int c_WeightEnemyYellow2 = 4;

    // ENEMIES: SIZES
    public static final Vec2r c_SizeGreenBoss = new Vec2r(400.0, 211.0);

    public static final Vec2r c_SizeGreenEnemy1 = new Vec2r(256.0);
    public static final Vec2r c_SizeGreenEnemy2 = new Vec2r(256.0);

    public static final Vec2r c_SizeYellowEnemy1 = new Vec2r(256.0, 246.0);
    public static final Vec2r c_SizeYellowEnemy2 = new Vec2r(256.0, 256.0);

}
