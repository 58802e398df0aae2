/*
 * Base for enemies, which have one health point and a shield enabled at construction, so the first
 * hit goes to the shield. Enemies sort by weight.
 */
package com.jalvivia.universewallpaper.model.ships.enemies;

import com.jalvivia.universewallpaper.model.effects.shields.Shield;
import com.jalvivia.universewallpaper.model.ships.Ship;
import com.jalvivia.venta.math.vectors.Vec2r;

public abstract class Enemy extends Ship implements Comparable<Enemy> {

    public Enemy(Vec2r size, Shield shield) {
        super(size, 1, shield);
        getShield().enable();
    }

    /**
     * Counts as gone once its centre is more than half its height below the bottom.
     */
    public final boolean hasLeft(int screenHeight) {
        return getPosition().getY() > screenHeight + 0.5 * getSize().getY();
    }

    public int getWeight() {
        return 0;
    }

    /**
     * Subtracts the weights. The default weight is 0, so enemies compare equal unless getWeight is
     * overridden.
     */
    @Override
    public final int compareTo(Enemy enemy) {
        return getWeight() - enemy.getWeight();
    }
}
