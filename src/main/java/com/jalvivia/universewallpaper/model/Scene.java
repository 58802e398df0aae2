/*
 * Owns the wallpaper's game world and advances and draws it: the space background, the player,
 * enemies ordered by weight, bonuses, shells in flight and explosions. render, update and click
 * all hold one lock, so a tap cannot change the lists while a frame walks them. Each update spawns
 * from the rate-limited factories, moves everything and resolves shell and bonus contacts with a
 * centre-distance test. It reports kills and deaths back to the factories that decide boss spawns
 * and player upgrades. The setters pass preference values on to Space and the factories.
 */
package com.jalvivia.universewallpaper.model;

import com.jalvivia.universewallpaper.comparators.EnemiesComparator;
import com.jalvivia.universewallpaper.factories.BonusFactory;
import com.jalvivia.universewallpaper.factories.EnemyFactory;
import com.jalvivia.universewallpaper.factories.PlayerFactory;
import com.jalvivia.universewallpaper.model.bonuses.Bonus;
import com.jalvivia.universewallpaper.model.bonuses.ProtectionBonus;
import com.jalvivia.universewallpaper.model.effects.Explode;
import com.jalvivia.universewallpaper.model.environment.Space;
import com.jalvivia.universewallpaper.model.ships.Ship;
import com.jalvivia.universewallpaper.model.ships.enemies.Enemy;
import com.jalvivia.universewallpaper.model.ships.enemies.green.EnemyGreenBoss;
import com.jalvivia.universewallpaper.model.ships.player.Player;
import com.jalvivia.universewallpaper.model.ships.player.upgrades.PlayerLevel1;
import com.jalvivia.universewallpaper.model.weapons.bullets.PlayerBullet;
import com.jalvivia.universewallpaper.model.weapons.common.Shell;
import com.jalvivia.universewallpaper.model.weapons.energy.EnergySphere;
import com.jalvivia.universewallpaper.model.weapons.energy.Plasma;
import com.jalvivia.venta.math.tools.Mathematics;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.structures.sortedarray.SortedArray;
import com.jalvivia.ventandroid.model.IRenderable;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

import java.util.ArrayList;
import java.util.Iterator;

public final class Scene implements IRenderable {

    /**
     * Lock shared by render, update and click, which all walk and change the same lists.
     */
    private final Object m_Sync = new Object();

    private final Space m_Space;

    private final PlayerFactory m_PlayerFactory;

    /**
     * Starts as a PlayerLevel1 built directly. After each death it is replaced by whatever
     * m_PlayerFactory builds.
     */
    private Player m_Player;

    private final EnemyFactory m_EnemyFactory;

    /**
     * Ordered by EnemiesComparator; drawing, updating and hit tests all walk it in that order.
     */
    private final SortedArray<Enemy> m_Enemies;

    private final BonusFactory m_BonusFactory;

    private final ArrayList<Bonus> m_Bonuses;

    private boolean m_IsBonusesEnabled;

    /**
     * Holds shells from both sides. Player and enemy performAttack calls append to it, and
     * isPlayerShell tells the two kinds apart by class.
     */
    private final ArrayList<Shell> m_Shells;

    private final Explode m_Explode;

    public Scene() {
        super();
        this.m_Space = new Space();

        this.m_PlayerFactory = new PlayerFactory();
        this.m_Player = new PlayerLevel1();

        this.m_EnemyFactory = new EnemyFactory();
        this.m_Enemies = new SortedArray<Enemy>(new EnemiesComparator());

        this.m_BonusFactory = new BonusFactory();
        this.m_Bonuses = new ArrayList<Bonus>();
        this.m_IsBonusesEnabled = true;

        this.m_Shells = new ArrayList<Shell>();

        this.m_Explode = new Explode();
    }

    @Override
    public void render(final VentaWallpaperService.VentaRenderer renderer) {
        // Draw order sets the layering: space first, then shells, the player, enemies and bonuses,
        // with explosions on top.
        synchronized (this.m_Sync) {
            this.m_Space.render(renderer);

            this.renderBullets(renderer);
            this.m_Player.render(renderer);
            this.renderEnemies(renderer);
            // With bonuses disabled they are neither drawn nor updated, and no new ones spawn. Any
            // already in the list stay where they were until bonuses are enabled again.
            if (this.m_IsBonusesEnabled) {
                this.renderBonuses(renderer);
            }

            this.m_Explode.render(renderer);
        }
    }

    private void renderBullets(final VentaWallpaperService.VentaRenderer renderer) {
        for (final Shell shell : this.m_Shells) {
            shell.render(renderer);
        }
    }

    private void renderEnemies(final VentaWallpaperService.VentaRenderer renderer) {
        for (final Ship enemy : this.m_Enemies) {
            enemy.render(renderer);
        }
    }

    private void renderBonuses(final VentaWallpaperService.VentaRenderer renderer) {
        for (final Bonus bonus : this.m_Bonuses) {
            bonus.render(renderer);
        }
    }

    @Override
    public void update(final Vec2i displaySize, final double tick) {
        // The player attacks before shells are processed, so the shells it fires this tick are
        // moved and hit-tested in the same tick.
        synchronized (this.m_Sync) {
            this.m_Space.update(displaySize, tick);

            this.updatePlayer(displaySize, tick);
            this.updateEnemies(displaySize, tick);
            this.updateShells(displaySize, tick);
            if (this.m_IsBonusesEnabled) {
                this.updateBonuses(displaySize, tick);
            }

            this.m_Explode.update(displaySize, tick);
        }
    }

    private void updatePlayer(final Vec2i displaySize, final double tick) {
        this.m_Player.update(displaySize, tick);
        this.m_Player.performAttack(this.m_Shells);
    }

    private void updateEnemies(final Vec2i displaySize, final double tick) {
        // build returns null until the spawn period has passed, so most ticks add nothing.
        final Enemy newEnemy = this.m_EnemyFactory.build();
        if (newEnemy != null) {
            this.m_Enemies.add(newEnemy);
        }

        final Iterator<Enemy> iterator = this.m_Enemies.iterator();
        while (iterator.hasNext()) {
            final Enemy enemy = iterator.next();
            // An enemy that has passed the display height is dropped without counting as
            // destroyed, so it does not advance the boss counter.
            if (enemy.hasLeft(displaySize.getY())) {
                iterator.remove();
            } else {
                enemy.performAttack(this.m_Shells);
                enemy.update(displaySize, tick);
            }
        }
    }

    private void updateShells(final Vec2i displaySize, final double tick) {
        final Iterator<Shell> shellsIterator = this.m_Shells.iterator();
        while (shellsIterator.hasNext()) {
            final Shell shell = shellsIterator.next();

            final boolean toRemove;
            // Shells that have left the screen are removed without being moved or tested for hits.
            if (shell.hasLeft(displaySize.getY())) {
                toRemove = true;
            } else {
                toRemove = this.updateShell(shell, displaySize, tick);
            }

            if (toRemove) {
                shellsIterator.remove();
            }
        }
    }

    private boolean updateShell(final Shell shell, final Vec2i displaySize, final double tick) {
        shell.update(displaySize, tick);

        // Player shells are tested only against enemies and all other shells only against the
        // player, so no shell ever damages its own side.
        return this.isPlayerShell(shell) ? this.updatePlayerShell(shell) : this.updateEnemyShell(shell);
    }

    private boolean isPlayerShell(final Shell shell) {
        // Any new player weapon class must be listed here. Otherwise its shells are treated as
        // enemy fire and tested against the player.
        return (shell instanceof PlayerBullet) || (shell instanceof EnergySphere) || (shell instanceof Plasma);
    }

    private boolean updatePlayerShell(final Shell shell) {
        final Iterator<Enemy> enemyIterator = this.m_Enemies.iterator();
        while (enemyIterator.hasNext()) {
            final Enemy enemy = enemyIterator.next();
            // A shell hits at most one enemy: the first one in range, in sorted order, takes the
            // hit. The shell is consumed even if that enemy survives.
            if (this.intersects(enemy, shell)) {
                enemy.hit();
                if (!enemy.isAlive()) {
                    if (enemy instanceof EnemyGreenBoss) {
                        // Killing the boss refills the player factory's lives, so the following
                        // replacements are upgraded.
                        this.m_PlayerFactory.levelUp();
                    }
                    this.m_Explode.explode(enemy.getPosition().getX(), enemy.getPosition().getY());
                    this.m_EnemyFactory.enemyDestroyed();
                    enemyIterator.remove();
                }
                return true;
            }
        }

        return false;
    }

    private boolean updateEnemyShell(final Shell shell) {
        final boolean result;
        // While isAppears is true the player cannot be hit, and the enemy shell is not consumed
        // and keeps flying.
        if (!this.m_Player.isAppears() && this.intersects(this.m_Player, shell)) {
            this.m_Player.hit();

            if (!this.m_Player.isAlive()) {
                this.m_Explode.explode(this.m_Player.getPosition().getX(), this.m_Player.getPosition().getY());
                this.m_PlayerFactory.playerDestroyed();
                // The replacement comes from the factory, which makes it level 2 while lives from
                // a boss kill remain.
                this.m_Player = this.m_PlayerFactory.build();
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private void updateBonuses(final Vec2i displaySize, final double tick) {
        final Iterator<Bonus> bonusesIterator = this.m_Bonuses.iterator();
        while (bonusesIterator.hasNext()) {
            final Bonus bonus = bonusesIterator.next();
            if (bonus.hasLeft(displaySize.getY())) {
                bonusesIterator.remove();
            } else {
                // A bonus within contact range of the player is removed and applied: a
                // ProtectionBonus enables the shield, and any other bonus enables the weapon.
                if (this.intersects(this.m_Player, bonus)) {
                    bonusesIterator.remove();
                    if (bonus instanceof ProtectionBonus) {
                        this.m_Player.enableShield();
                    } else {
                        this.m_Player.enableWeapon();
                    }
                }
                bonus.update(displaySize, tick);
            }
        }

        // The spawn check runs after the walk, so a new bonus is first moved on the next tick.
        final Bonus bonus = this.m_BonusFactory.build();
        if (bonus != null) {
            this.m_Bonuses.add(bonus);
        }
    }

    private boolean intersects(final VentaStaticObject object1, final VentaStaticObject object2) {
        // Only the first object's height sets the radius, so argument order matters. For a first
        // object 300 high, centres closer than 100 count as touching. Enemies set the radius for
        // player shells, and the player sets it for enemy shells and bonuses.
        return Mathematics.distance(object1.getPosition(), object2.getPosition()) < (object1.getSize().getY() / 3.0d);
    }

    /**
     * A tap collects bonuses before it destroys enemies, so a tap over both does both.
     */
    public void click(final double x, final double y) {
        synchronized (this.m_Sync) {
            this.clickBonus(x, y);
            this.clickEnemy(x, y);
        }
    }

    private void clickBonus(final double x, final double y) {
        final Iterator<Bonus> bonusesIterator = this.m_Bonuses.iterator();
        while (bonusesIterator.hasNext()) {
            final Bonus bonus = bonusesIterator.next();
            // A tapped bonus goes through applyBonus rather than the shield-or-weapon choice used
            // on contact, and every bonus under the point is collected.
            if (bonus.contains(x, y)) {
                this.m_Player.applyBonus(bonus);
                bonusesIterator.remove();
            }
        }
    }

    private void clickEnemy(final double x, final double y) {
        final Iterator<Enemy> enemiesIterator = this.m_Enemies.iterator();
        while (enemiesIterator.hasNext()) {
            final Enemy enemy = enemiesIterator.next();
            // A tap destroys every enemy under the point outright, without calling hit(). It still
            // counts toward the boss counter, and the explosion is placed at the tap point rather
            // than at the enemy's centre.
            if (enemy.contains(x, y)) {
                if (enemy instanceof EnemyGreenBoss) {
                    this.m_PlayerFactory.levelUp();
                }
                this.m_EnemyFactory.enemyDestroyed();
                this.m_Explode.explode(x, y);

                enemiesIterator.remove();
            }
        }
    }

    public void setAsteroidsEnabled(final boolean isAsteroidsEnabled) {
        this.m_Space.setAsteroidsEnabled(isAsteroidsEnabled);
    }

    public void setBonusesEnabled(final boolean isBonusesEnabled) {
        this.m_IsBonusesEnabled = isBonusesEnabled;
    }

    /**
     * The value is taken as whole seconds and replaces the factory period, and the next build
     * check uses it.
     */
    public void setBonusesPeriod(final int bonusesPeriod) {
        this.m_BonusFactory.setPeriod(bonusesPeriod);
    }

    public void setEnemiesPeriod(final int enemiesPeriod) {
        this.m_EnemyFactory.setPeriod(enemiesPeriod);
    }

    public void setDustVelocity(final int dustVelocity) {
        this.m_Space.setDustVelocity(dustVelocity);
    }

    public void setDustCount(final int dustCount) {
        this.m_Space.setDustCount(dustCount);
    }

    /**
     * Forwarded to the enemy factory; kills still count while bosses are off.
     */
    public void setBossesEnabled(boolean isBossesEnabled) {
        this.m_EnemyFactory.setBossesEnabled(isBossesEnabled);
    }
}
