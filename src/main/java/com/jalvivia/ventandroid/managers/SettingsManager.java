package com.jalvivia.ventandroid.managers;

import android.content.Context;

/**
 * Settings manager handed out by VentaManager.
 */
public final class SettingsManager {

    public SettingsManager(final Context context) {
    }
}
