/*
 * Orders enemies by ascending getWeight by subtracting the two weights. The class has no state, so
 * equals treats every instance as equal.
 */
package com.jalvivia.universewallpaper.comparators;

import com.jalvivia.universewallpaper.model.ships.enemies.Enemy;

import java.util.Comparator;

public final class EnemiesComparator implements Comparator<Enemy> {

    @Override
    public int compare(final Enemy o1, final Enemy o2) {
        return o1.getWeight() - o2.getWeight();
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof EnemiesComparator;
    }

}
