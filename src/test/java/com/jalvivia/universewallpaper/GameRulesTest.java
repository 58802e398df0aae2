/*
 * Checks game rules on model objects directly: which enemy kinds the factory spawns in the free
 * and full versions, when a boss appears, and how new positions follow the latest screen width. It
 * also covers motes taking the dust velocity, player level after a boss kill, shields, and the
 * weapons a player fires. Version and Resolution are set through static calls, so each test sets
 * the version it needs and screen() fixes a 1080 by 1920 screen before every test.
 */
package com.jalvivia.universewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Resolution;
import com.jalvivia.universewallpaper.common.Version;
import com.jalvivia.universewallpaper.factories.EnemyFactory;
import com.jalvivia.universewallpaper.factories.PlayerFactory;
import com.jalvivia.universewallpaper.model.bonuses.Bonus;
import com.jalvivia.universewallpaper.model.bonuses.WeaponBonus;
import com.jalvivia.universewallpaper.model.environment.stars.Dust;
import com.jalvivia.universewallpaper.model.environment.stars.Mote;
import com.jalvivia.universewallpaper.model.ships.enemies.Enemy;
import com.jalvivia.universewallpaper.model.ships.enemies.green.EnemyGreen1;
import com.jalvivia.universewallpaper.model.ships.enemies.green.EnemyGreen2;
import com.jalvivia.universewallpaper.model.ships.enemies.green.EnemyGreenBoss;
import com.jalvivia.universewallpaper.model.ships.player.Player;
import com.jalvivia.universewallpaper.model.ships.player.upgrades.PlayerLevel1;
import com.jalvivia.universewallpaper.model.ships.player.upgrades.PlayerLevel2;
import com.jalvivia.universewallpaper.model.weapons.WeaponBullets;
import com.jalvivia.universewallpaper.model.weapons.bullets.PlayerBullet;
import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.universewallpaper.model.weapons.energy.EnergySphere;
import com.jalvivia.universewallpaper.model.weapons.energy.Plasma;
import com.jalvivia.venta.math.vectors.Vec2i;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GameRulesTest {

    @Before
    public void screen() {
        // Resolution is global, so it is reset before each test; spawnsFollowTheLatestWidth widens
        // it to 2160.
        Resolution.set(1080, 1920);
    }

    /**
     * Builds count enemies and keeps only their distinct classes, so the result tells which kinds
     * can spawn, not how often.
     */
    private static Set<Class<?>> spawn(final EnemyFactory factory, final int count) {
        Set<Class<?>> kinds = new HashSet<Class<?>>();
        for (int i = 0; i < count; i++) {
            kinds.add(factory.build().getClass());
        }
        return kinds;
    }

    private static EnemyFactory factory(final boolean bosses, final int kills) {
        EnemyFactory factory = new EnemyFactory();
        // The factory is configured and given kills calls to enemyDestroyed() before it builds
        // anything, since the boss rule depends on the kill count.
        factory.setPeriod(-1.0);
        factory.setBossesEnabled(bosses);
        for (int i = 0; i < kills; i++) {
            factory.enemyDestroyed();
        }
        return factory;
    }

    @Test
    public void freeVersionSpawnsOnlyTheFirstGreenEnemy() {
        Version.setFull(false);
        // In the free version 200 builds give only EnemyGreen1, even with bosses enabled and 50
        // kills. In the full version without bosses they give four distinct kinds.
        assertEquals(Set.of(EnemyGreen1.class), spawn(factory(true, 50), 200));

        Version.setFull(true);
        assertTrue(spawn(factory(false, 0), 200).size() == 4);
    }

    @Test
    public void bossComesAfterMoreThanTenKillsWhenEnabled() {
        Version.setFull(true);
        // Ten kills are not enough, and disabled bosses block a boss even at eleven kills. With
        // both conditions met, exactly one boss appears in 300 builds, so it comes once rather
        // than on every build.
        assertFalse(spawn(factory(true, 10), 300).contains(EnemyGreenBoss.class));
        assertFalse(spawn(factory(false, 11), 300).contains(EnemyGreenBoss.class));

        EnemyFactory factory = factory(true, 11);
        int bosses = 0;
        for (int i = 0; i < 300; i++) {
            bosses += (factory.build() instanceof EnemyGreenBoss) ? 1 : 0;
        }
        assertEquals(1, bosses);
    }

    @Test
    public void spawnsFollowTheLatestWidth() {
        // Loaded and updated under the first width, as a settings screen may do before the
        // wallpaper sizes the screen.
        Definitions.isDebug();
        // An enemy is updated under the 1080 width first, and only then is the width doubled to
        // 2160.
        new EnemyGreen2().update(new Vec2i(1080, 1920), 0.0);
        Resolution.set(2160, 1920);

        Bonus bonus = new WeaponBonus();
        bonus.update(new Vec2i(2160, 1920), 0.0);
        // 1080.0 is half of the new 2160 width, so the bonus is placed from the latest width.
        assertEquals(1080.0, bonus.getPosition().getX(), 0.0);

        // Each of twenty new enemies must sit at least half its width from the left edge, and at
        // least one must land past x 1080, which a 1080-wide range would not allow.
        double farthest = 0.0;
        for (int i = 0; i < 20; i++) {
            Enemy enemy = new EnemyGreen2();
            assertTrue(enemy.getPosition().getX() >= enemy.getSize().getX() / 2);
            farthest = Math.max(farthest, enemy.getPosition().getX());
        }
        assertTrue(farthest > 1080.0);
    }

    @Test
    public void newMotesKeepTheDustVelocity() {
        Vec2i screen = new Vec2i(1080, 1920);
        // The mote is created and updated before the Dust exists. After a later Dust sets velocity
        // 0, the mote must not move during an update of 1.0.
        Mote mote = new Mote(false);
        mote.update(screen, 0.0);
        Dust dust = new Dust();
        dust.setDustVelocity(0);
        dust.setDustCount(150);
        dust.update(screen, 0.0);

        double y = mote.getPosition().getY();
        mote.update(screen, 1.0);
        assertEquals(y, mote.getPosition().getY(), 0.0);
    }

    @Test
    public void bossKillMakesTheNextRespawnsLevelTwo() throws Exception {
        // A fresh factory builds level 1. After levelUp() the next nine respawns stay level 2, and
        // after the tenth destruction it falls back to level 1.
        PlayerFactory factory = new PlayerFactory();
        assertTrue(build(factory) instanceof PlayerLevel1);

        factory.levelUp();
        for (int i = 0; i < 9; i++) {
            factory.playerDestroyed();
            assertTrue(build(factory) instanceof PlayerLevel2);
        }
        factory.playerDestroyed();
        assertTrue(build(factory) instanceof PlayerLevel1);
    }

    private static Player build(final PlayerFactory factory) throws InterruptedException {
        // Every build is preceded by a 2 ms sleep, so no two builds in this test run back to back.
        Thread.sleep(2L);
        return factory.build();
    }

    @Test
    public void shieldsAbsorbHits() {
        // EnemyGreen2 absorbs two hits and the third gets through. EnemyGreen1 absorbs one hit,
        // but after an update with 5.1 elapsed the next hit gets through and it is dead.
        Enemy counted = new EnemyGreen2();
        assertTrue(counted.hit());
        assertTrue(counted.hit());
        assertFalse(counted.hit());

        Enemy timed = new EnemyGreen1();
        assertTrue(timed.hit());
        timed.update(new Vec2i(1080, 1920), 5.1);
        assertFalse(timed.hit());
        assertFalse(timed.isAlive());
    }

    @Test
    public void weaponBonusAddsSpheresOrPlasma() {
        // Unarmed, a level-1 player fires two shells, the first a PlayerBullet.
        Player player = new PlayerLevel1();
        List<Shell> shells = new ArrayList<Shell>();
        player.performAttack(shells);
        assertEquals(2, shells.size());
        assertTrue(shells.get(0) instanceof PlayerBullet);

        Player armed = new PlayerLevel1();
        armed.enableWeapon();
        shells.clear();
        armed.performAttack(shells);
        // After enableWeapon() the attack is either two shells led by an EnergySphere or three led
        // by Plasma, so both outcomes pass.
        assertTrue((shells.size() == 2 && shells.get(0) instanceof EnergySphere)
                || (shells.size() == 3 && shells.get(0) instanceof Plasma));

        WeaponBullets unlimited = new WeaponBullets(player);
        unlimited.addAmmo(10);
        // Bullets built on the unarmed player must still fire after 10 ammo is added.
        assertTrue(unlimited.shot());
    }
}
