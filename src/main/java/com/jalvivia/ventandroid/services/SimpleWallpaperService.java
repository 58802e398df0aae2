package com.jalvivia.ventandroid.services;

import android.service.wallpaper.WallpaperService;

/**
 * Base of Venta wallpaper services.
 */
public abstract class SimpleWallpaperService extends WallpaperService {
}
