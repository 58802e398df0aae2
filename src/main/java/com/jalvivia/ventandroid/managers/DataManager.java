package com.jalvivia.ventandroid.managers;

/**
 * Data manager handed out by VentaManager.
 */
public final class DataManager {

    public DataManager() {
    }
}
