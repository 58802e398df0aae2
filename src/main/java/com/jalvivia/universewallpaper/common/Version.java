/*
 * Process-wide full-version flag, false until setFull(true); EnemyFactory reads it to choose enemy
 * kinds.
 */
package com.jalvivia.universewallpaper.common;

public final class Version {

    private static boolean m_IsFullVersion = false;

    public static void setFull(boolean isFull) {
        Version.m_IsFullVersion = isFull;
    }

    public static boolean isFull() {
        return Version.m_IsFullVersion;
    }
}
