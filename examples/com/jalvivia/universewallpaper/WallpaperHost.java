package com.jalvivia.universewallpaper;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.jalvivia.ventandroid.cache.TextureCache;
import com.jalvivia.ventandroid.graphics.raster.Texture;
import com.twicecircled.spritebatcher.SpriteBatcher;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part for the wallpaper under Robolectric: Android builds the service, asks it
 * for an engine, sizes the engine's surface, shows and hides it and passes touches; the GL thread
 * sizes the renderer and draws frames through the SpriteBatcher stand-in.
 */
public final class WallpaperHost {

    public final UniverseWallpaperService m_Service;
    public final WallpaperService.Engine m_Engine;
    public final SpriteBatcher m_Batcher;
    private final TextureCache m_Sprites;

    public WallpaperHost(final int width, final int height) {
        m_Service = Robolectric.buildService(UniverseWallpaperService.class).create().get();
        m_Engine = m_Service.onCreateEngine();
        m_Engine.onCreate(m_Engine.getSurfaceHolder());

        final List<SpriteBatcher> batchers = SpriteBatcher.getBatchers();
        m_Batcher = batchers.get(batchers.size() - 1);
        m_Batcher.onSurfaceCreated(null, null);
        resize(width, height);

        m_Sprites = new TextureCache(m_Service);
        for (final int mappingID : m_Service.getMappingsIDs()) {
            m_Sprites.addTexture(mappingID);
        }
    }

    /**
     * @return where the last frame drew a sprite, by its name in the mappings
     */
    public List<Rect> drawn(final String sprite) {
        final Texture texture = m_Sprites.getTexture(sprite);
        return (texture == null) ? new ArrayList<Rect>() : m_Batcher.getTargets(texture.getResourceID(), texture.getRectangle());
    }

    public void resize(final int width, final int height) {
        m_Engine.onSurfaceChanged(m_Engine.getSurfaceHolder(), PixelFormat.RGBX_8888, width, height);
        m_Batcher.onSurfaceChanged(null, width, height);
    }

    public void show(final boolean visible) {
        m_Engine.onVisibilityChanged(visible);
    }

    /**
     * Draws frames about 30 ms apart for the given time.
     */
    public void frames(final long millis) throws InterruptedException {
        final long end = System.currentTimeMillis() + millis;
        do {
            m_Batcher.onDrawFrame(null);
            Thread.sleep(30L);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * A finger put down and lifted at one point.
     */
    public void tap(final float x, final float y) {
        final MotionEvent down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0);
        final MotionEvent up = MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, x, y, 0);
        m_Engine.onTouchEvent(down);
        m_Engine.onTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    public void destroy() {
        m_Engine.onDestroy();
    }
}
