/*
 * Spawns enemies at most once per period, 4 seconds by default. Without the full version every
 * spawn is an EnemyGreen1. With it, one coin flip picks the green or the yellow family and a
 * second flip picks the ship within that family. A green boss replaces the green pick once bosses
 * are enabled and the kills reported through enemyDestroyed exceed c_CountEnemiesRequired4Boss;
 * the count then resets.
 */
package com.jalvivia.universewallpaper.factories;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Version;
import com.jalvivia.universewallpaper.model.ships.enemies.Enemy;
import com.jalvivia.universewallpaper.model.ships.enemies.green.EnemyGreen1;
import com.jalvivia.universewallpaper.model.ships.enemies.green.EnemyGreen2;
import com.jalvivia.universewallpaper.model.ships.enemies.green.EnemyGreenBoss;
import com.jalvivia.universewallpaper.model.ships.enemies.yellow.EnemyYellow1;
import com.jalvivia.universewallpaper.model.ships.enemies.yellow.EnemyYellow2;
import com.jalvivia.venta.math.random.Randomizer;

public final class EnemyFactory extends AbstractFactory<Enemy> {

    private int m_EnemiesDestroyed;

    private boolean m_IsBossesEnabled;

    public EnemyFactory() {
        super(Definitions.c_PeriodEnemyAppears);
        this.m_EnemiesDestroyed = 0;
        this.m_IsBossesEnabled = false;
    }

    @Override
    protected Enemy createItem() {
        if (!Version.isFull()) {
            return new EnemyGreen1();
        } else {
            return this.isGreenEnemy() ? this.createGreenEnemy() : this.createYellowEnemy();
        }
    }

    private boolean isGreenEnemy() {
        return Randomizer.nextBoolean();
    }

    private Enemy createGreenEnemy() {
        Enemy result;
        // The test is strictly greater, so with the limit at 10 the eleventh kill qualifies. The
        // boss still waits for a green-family roll, and kills keep accumulating until that
        // happens.
        if (this.m_IsBossesEnabled && (this.m_EnemiesDestroyed > Definitions.c_CountEnemiesRequired4Boss)) {
            this.m_EnemiesDestroyed = 0;
            result = new EnemyGreenBoss();
        } else {
            result = Randomizer.nextBoolean() ? new EnemyGreen1() : new EnemyGreen2();
        }
        return result;
    }

    private Enemy createYellowEnemy() {
        return Randomizer.nextBoolean() ? new EnemyYellow1() : new EnemyYellow2();
    }

    /**
     * Scene calls this for each kill, whether by a shot or by a tap. The count keeps rising while
     * bosses are disabled, so enabling them later can produce a boss on the next green roll.
     */
    public void enemyDestroyed() {
        this.m_EnemiesDestroyed++;
    }

    public void setBossesEnabled(final boolean isBossesEnabled) {
        this.m_IsBossesEnabled = isBossesEnabled;
    }
}
