/*
 * Builds replacement players: a PlayerLevel2 while lives remain, otherwise a PlayerLevel1. levelUp
 * refills lives to c_CountPlayerLifes, and playerDestroyed spends one without going below zero.
 */
package com.jalvivia.universewallpaper.factories;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.model.ships.player.Player;
import com.jalvivia.universewallpaper.model.ships.player.upgrades.PlayerLevel1;
import com.jalvivia.universewallpaper.model.ships.player.upgrades.PlayerLevel2;

public final class PlayerFactory extends AbstractFactory<Player> {

    private int m_Lifes;

    public PlayerFactory() {
        super(0.0d);
        this.m_Lifes = 0;
    }

    public void levelUp() {
        this.m_Lifes = Definitions.c_CountPlayerLifes;
    }

    @Override
    protected Player createItem() {
        return (this.m_Lifes > 0) ? new PlayerLevel2() : new PlayerLevel1();
    }

    /**
     * Scene calls this before build. After levelUp sets 10 lives, deaths leave 9, 8, … 1, which
     * gives nine level-2 replacements; the tenth death leaves 0 and yields level 1.
     */
    public void playerDestroyed() {
        if (this.m_Lifes > 0) {
            this.m_Lifes--;
        }
    }
}
