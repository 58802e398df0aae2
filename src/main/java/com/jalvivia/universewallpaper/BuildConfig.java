package com.jalvivia.universewallpaper;

/**
 * Automatic configuration of the application features.
 */
public final class BuildConfig {
    /**
     * Determines whether to enable the application debug mode.
     */
    public final static boolean DEBUG = false;
}
