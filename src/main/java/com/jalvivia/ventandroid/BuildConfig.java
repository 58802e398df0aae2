package com.jalvivia.ventandroid;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
