package com.jalvivia.ventandroid.managers;

import android.content.Context;

/**
 * Sound effects manager handed out by VentaManager.
 */
public final class SFXManager {

    public SFXManager(final Context context) {
    }
}
