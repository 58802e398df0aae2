package com.jalvivia.ventandroid.managers;

/**
 * Flags manager handed out by VentaManager.
 */
public final class FlagManager {

    public FlagManager() {
    }
}
