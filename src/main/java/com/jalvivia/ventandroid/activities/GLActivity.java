/*
 * Runs a sprite-drawing loop on a GL surface. onCreate fills a texture cache, gives its resource
 * IDs plus the font drawable to a SpriteBatcher, and installs that batcher as the surface's
 * renderer. Each frame, onDrawFrame has the subclass update with elapsed times and then render
 * through a VentaRenderer. The VentaRenderer's drawSprite overloads look textures up by name in
 * the shared cache and queue them on the batcher. Touches on the surface go straight to the
 * subclass, and pause and resume are forwarded to the surface.
 */
package com.jalvivia.ventandroid.activities;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.cache.TextureCache;
import com.jalvivia.ventandroid.graphics.raster.Texture;
import com.jalvivia.ventandroid.graphics.view.GLSurfaceView;
import com.twicecircled.spritebatcher.Drawer;
import com.twicecircled.spritebatcher.SpriteBatcher;

import javax.microedition.khronos.opengles.GL10;

public abstract class GLActivity extends SimpleActivity implements Drawer, View.OnTouchListener {

    private GLSurfaceView m_Surface;
    /**
     * Wall-clock millisecond stamps. m_TimeStart is fixed when creation finishes, and m_TimeLast
     * moves after each update so the next frame can measure its delta.
     */
    private long m_TimeStart, m_TimeLast;
    private VentaRenderer m_Renderer;

    private SpriteBatcher m_SpriteBatcher;
    private TextureCache m_Cache;
    private Vec2i m_Resolution;

    /**
     * Order matters here: the cache must be filled before the batcher is built, because the
     * batcher gets its resource list from loadTextures when it is constructed.
     */
    @Override
    protected final void onCreate() {
        m_Cache = new TextureCache(this);
        m_Resolution = getScreenResolution(this);
        m_SpriteBatcher = new SpriteBatcher(this, loadTextures(), this);
        m_Renderer = new VentaRenderer();

        if (m_Surface == null) {                                // create the view
            m_Surface = new GLSurfaceView(this);
            m_Surface.setOnTouchListener(this);
            m_Surface.setRenderer(m_SpriteBatcher);
            setContentView(m_Surface);
        }

        create();

        // Stamped after create(), so time spent in the subclass setup is not counted in the first
        // frame's delta.
        m_TimeLast = m_TimeStart = System.currentTimeMillis();
    }

    private Vec2i getScreenResolution(Context context) {
        return new Vec2i(context.getResources().getDisplayMetrics().widthPixels,
                         context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Registers every subclass resource in the cache and returns the cache's IDs with the font
     * drawable appended last. For example, three cached IDs give a four-element array whose index
     * 3 is R.drawable.font.
     */
    private int[] loadTextures() {
        for (int resID : getResourcesIDs())
            m_Cache.addTexture(resID);

        int[] texturesIDs = m_Cache.getTexturesIDs();

        int[] resources = new int[texturesIDs.length + 1];
        System.arraycopy(texturesIDs, 0, resources, 0, texturesIDs.length);
        resources[texturesIDs.length] = R.drawable.font;

        return resources;
    }

    @Override
    protected final void onResume() {
        super.onResume();

        if (m_Surface != null)
            m_Surface.onResume();
    }

    @Override
    protected final void onPause() {
        super.onPause();

        if (m_Surface != null)
            m_Surface.onPause();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        touch(event);
        // Returning true consumes every touch event whatever the subclass did with it.
        return true;
    }

    @Override
    public final void onDrawFrame(GL10 gl, SpriteBatcher sb) {
        // Passes the total time since start and the time since the previous frame. For example,
        // start 1000, last frame 1900 and now 2000 give update(1000, 100). The clock is read
        // separately for each value.
        update(System.currentTimeMillis() - m_TimeStart, System.currentTimeMillis() - m_TimeLast);
        m_TimeLast = System.currentTimeMillis();
        render(m_Renderer);
    }

    protected abstract int[] getResourcesIDs();
    protected abstract void create();
    protected abstract void update(long totalTime, long timeDiff);
    protected abstract void touch(MotionEvent event);
    protected abstract void render(VentaRenderer renderer);
    protected abstract void purchase(String productID, String payload);


    /**
     * Drawing facade handed to render(). It reads the activity's cache, batcher and resolution, so
     * it only works after onCreate has set them.
     */
    public final class VentaRenderer {

        /**
         * Draws at the texture's own size with its top-left corner at position; a name missing
         * from the cache draws nothing.
         */
        public final void drawSprite(String resource, Vec2i position) {
            Texture texture = m_Cache.getTexture(resource);
            if (texture != null) {
                Rect trg = new Rect(position.getX(), position.getY(),
                                    position.getX() + texture.getWidth(), position.getY() + texture.getHeight());
                m_SpriteBatcher.draw(texture.getResourceID(), texture.getRectangle(), trg);
            }
        }

        public final void drawSprite(String resource, Vec2i position, Vec2i size) {
            drawSprite(resource, position, size, 0);
        }

        public final void drawSprite(String resource, Vec2i position, int rotation) {
            Texture texture = m_Cache.getTexture(resource);
            if (texture != null) {
                Rect trg = new Rect(position.getX(), position.getY(),
                                    position.getX() + texture.getWidth(), position.getY() + texture.getHeight());
                m_SpriteBatcher.draw(texture.getResourceID(), texture.getRectangle(), trg, rotation);
            }
        }

        /**
         * Stretches the texture's source rectangle into the size box. For example, position
         * (10,20) and size (64,32) give target Rect(10,20,74,52). Rotation is passed to the
         * batcher unchanged.
         */
        public final void drawSprite(String resource, Vec2i position, Vec2i size, int rotation) {
            Texture texture = m_Cache.getTexture(resource);
            if (texture != null) {
                Rect trg = new Rect(position.getX(), position.getY(),
                                    position.getX() + size.getX(), position.getY() + size.getY());
                m_SpriteBatcher.draw(texture.getResourceID(), texture.getRectangle(), trg, rotation);
            }
        }

        public final int getWidth() {
            return m_Resolution.getX();
        }

        public final int getHeight() {
            return m_Resolution.getY();
        }
    }
}
