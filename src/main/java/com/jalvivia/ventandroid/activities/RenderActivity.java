/*
 * Runs a 2D scene on a GL surface with a movable camera and a UI layer. create builds the texture
 * and font caches, camera, interface and SpriteBatcher once under m_Sync, then calls onPrepare.
 * Each frame copies the camera position into m_Offset, runs onUpdate with the elapsed
 * milliseconds, then runs onRender with the global renderer. That renderer subtracts the offset to
 * turn world positions into screen positions and delegates to the local renderer. Touches go to
 * the interface first, then become click or long-click callbacks in world coordinates, chosen by
 * hold time and finger movement.
 */
package com.jalvivia.ventandroid.activities;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.jalvivia.venta.logging.LoggingUtility;
import com.jalvivia.venta.math.shapes.Box2r;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.venta.structures.pair.Pair;
import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.cache.FontCache;
import com.jalvivia.ventandroid.cache.TextureCache;
import com.jalvivia.ventandroid.graphics.camera.VentaCamera;
import com.jalvivia.ventandroid.graphics.raster.Texture;
import com.jalvivia.ventandroid.graphics.ui.common.Component;
import com.jalvivia.ventandroid.graphics.ui.common.Interface;
import com.jalvivia.ventandroid.graphics.view.GLSurfaceView;
import com.twicecircled.spritebatcher.Drawer;
import com.twicecircled.spritebatcher.SpriteBatcher;

import javax.microedition.khronos.opengles.GL10;

public abstract class RenderActivity extends VentaActivity implements Drawer, View.OnTouchListener {

    private GLSurfaceView m_Surface;
    private Vec2i m_Resolution;
    private TextureCache m_Cache;
    private VentaCamera m_Camera;
    private VentaRendererGlobal m_RendererGlobal;
    private VentaRendererLocal m_RendererLocal;
    private Interface m_Interface;
    private FontCache m_Font;
    private SpriteBatcher m_SpriteBatcher;

    /**
     * Makes creation and the surface pause/resume calls exclusive with one another.
     */
    private final Object m_Sync = new Object();
    private long m_LastUpdate;
    /**
     * Camera position copied at the start of each frame. World-to-screen drawing conversions and
     * the screen-to-world touch conversion for the UI both use this copy.
     */
    private Vec2r m_Offset = new Vec2r();

    /**
     * Press time and position of the last ACTION_DOWN that reached the click logic. The point is
     * set back to Integer.MIN_VALUE after each release.
     */
    private Pair<Long, Vec2i> m_LongClick = new Pair<Long, Vec2i>(0L, new Vec2i(Integer.MIN_VALUE, Integer.MIN_VALUE));
    private static final long c_DurationLongClick = 400;   // ms
    private static final long c_PointError = 10L;         // px

    @Override
    public final int getViewLayoutID() {
        return 0;
    }

    private Vec2i getScreenResolution(Context context) {
        return new Vec2i(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
    }

    private Vec2r transform2Local(Vec2r global) {
        return Vec2r.diff(global, m_Offset);
    }

    /**
     * Casts the offset to int before subtracting, which drops its fraction. For example, offset
     * (12.7, 3.2) turns global (100, 50) into (88, 47).
     */
    private Vec2i transform2Local(Vec2i global) {
        return Vec2i.diff(global, (int) m_Offset.getX(), (int) m_Offset.getY());
    }

    private Vec2i transform2Global(Vec2i local) {
        return Vec2i.add(local, (int) m_Offset.getX(), (int) m_Offset.getY());
    }

    @Override
    protected final void create() {
        synchronized (m_Sync) {
            if (m_Camera != null)
                return;

            m_Cache = new TextureCache(this);
            m_Resolution = getScreenResolution(this);
            m_Camera = new VentaCamera(new Vec2r(), m_Resolution.toVec2r());
            m_Interface = new Interface();
            m_Font = new FontCache(this);
            m_Font.parse(R.drawable.font, R.raw.font);
            // loadTextures fills m_Cache, so the cache must already exist here. The font drawable
            // parsed above is appended to the batcher's resources so glyphs can be drawn from it.
            m_SpriteBatcher = new SpriteBatcher(this, loadTextures(), this);

            if (m_Surface == null) {                                // create the view
                m_Surface = new GLSurfaceView(this);
                m_Surface.setOnTouchListener(this);
                m_Surface.setRenderer(m_SpriteBatcher);
                setContentView(m_Surface);
            }

            m_RendererGlobal = new VentaRendererGlobal();
            m_RendererLocal = new VentaRendererLocal();
        }

        onPrepare();
    }

    /**
     * Adds each subclass resource to the cache and returns the cache's IDs with R.drawable.font
     * appended as the last entry.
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

    protected abstract int[] getResourcesIDs();
    protected abstract void onPrepare();
    protected abstract void onUpdate(long passedMillis);
    protected abstract void onRender(VentaRenderer renderer);
    protected abstract void onLongClick(Vec2r position);
    protected abstract void onClick(Vec2r position);

    @Override
    protected final void resume() {
        LoggingUtility.debug("GL surface is now visible");

        synchronized (m_Sync) {
            if (m_Surface != null)
                m_Surface.onResume();
        }

        // Resets the frame clock so the first update after resuming does not include the time
        // spent paused.
        m_LastUpdate = System.currentTimeMillis();
    }

    @Override
    protected final void pause() {
        LoggingUtility.debug("GL surface is now invisible");

        synchronized (m_Sync) {
            if (m_Surface != null)
                m_Surface.onPause();
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl, SpriteBatcher sb) {
        // The copy is taken before onUpdate, so a camera move made during onUpdate or onRender
        // only shows in the next frame's drawing.
        m_Offset.set(m_Camera.getPosition());

        // Elapsed time since the previous frame or resume. For example, a last update at 5000 and
        // now 5016 give onUpdate(16).
        onUpdate(System.currentTimeMillis() - m_LastUpdate);
        m_LastUpdate = System.currentTimeMillis();
        // The scene is queued first, then world-space interface components, then screen-fixed
        // ones, so each later group is submitted after the earlier ones.
        onRender(m_RendererGlobal);

        if (m_Interface != null) {
            m_Interface.renderGlobal(m_RendererGlobal);
            m_Interface.renderLocal(m_RendererLocal);
        }
    }

    @Override
    public final void onClick(View view) {

    }

    /**
     * True when both axes differ by at most c_PointError pixels. For example, a press at (100,200)
     * and a release at (108,195) count as the same point.
     */
    private boolean areSamePoints(MotionEvent event, Vec2i point) {
        return Math.abs((int) event.getX() - point.getX()) <= c_PointError && Math.abs((int) event.getY() - point.getY()) <= c_PointError;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Gestures with more than one pointer are consumed without any click handling.
        if (event.getPointerCount() > 1)
            return true;

        // The screen-fixed UI is tried first with raw coordinates, then the world UI with the
        // point shifted by the camera offset. If either returns true, nothing is recorded or
        // fired, so a down taken by the UI leaves the previous press state in place.
        if (m_Interface != null && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP)) {
            Vec2i local = new Vec2i((int) event.getX(), (int) event.getY());
            if (m_Interface.touchLocal(local, event.getAction() == MotionEvent.ACTION_UP) || m_Interface.touchGlobal(transform2Global(local), event.getAction() == MotionEvent.ACTION_UP))
                return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                m_LongClick = new Pair<Long, Vec2i>(System.currentTimeMillis(), new Vec2i((int) event.getX(), (int) event.getY()));
                break;
            case MotionEvent.ACTION_UP:
                // A release close to the press fires a callback at the press point plus the
                // current camera position; a release that moved farther fires nothing.
                if (areSamePoints(event, m_LongClick.getSecond())) {
                    Vec2r global = m_LongClick.getSecond().toVec2r();
                    global.add(m_Camera.getPosition());

                    // Holding longer than 400 ms gives a long click. For example, down at 1000 and
                    // up at 1500 gives 500 and calls onLongClick, while exactly 400 ms still
                    // counts as a plain click.
                    if (System.currentTimeMillis() - m_LongClick.getFirst() > c_DurationLongClick)
                        onLongClick(global);
                    else
                        onClick(global);
                }

                m_LongClick.getSecond().set(Integer.MIN_VALUE, Integer.MIN_VALUE);
                break;
        }

        return true;
    }

    protected final void moveCamera(Vec2r shift) {
        m_Camera.move(shift);
    }

    /**
     * Restricts the camera to a box running from the origin to size.
     */
    protected final void setWorldSize(Vec2r size) {
        m_Camera.setCameraRestrictions(new Box2r(new Vec2r(), size));
    }

    protected final Box2r getFrustum() {
        return m_Camera.getFrustum();
    }

    /**
     * Null components are ignored. Local components are drawn and hit-tested in screen
     * coordinates, and global ones in world coordinates.
     */
    protected final void addUIComponentLocal(Component component) {
        if (component != null)
            m_Interface.addComponentLocal(component);
    }

    protected final void addUIComponentGlobal(Component component) {
        if (component != null)
            m_Interface.addComponentGlobal(component);
    }

    protected final void removeUIComponent(Component component) {
        m_Interface.removeComponent(component);
    }

    /**
     * Drawing API passed to onRender and the interface. The two subclasses differ only in the
     * coordinate space of the position argument, while the camera, frustum and size accessors are
     * shared.
     */
    public abstract class VentaRenderer {

        public abstract void drawSprite(String resource, Vec2i screenPosition, Vec2i size);
        public abstract void drawSprite(String resource, Vec2r screenPosition, Vec2r size);

        public abstract void drawSprite(String resource, Vec2i screenPosition);
        public abstract void drawSprite(String resource, Vec2r screenPosition);

        public abstract void drawText(String text, Vec2i screenPosition);
        public abstract void drawText(String text, Vec2r screenPosition);

        public final void setCameraPosition(Vec2r position) {
            m_Camera.moveTo(position);
        }

        public final Box2r getFrustum() {
            return m_Camera;
        }

        public final int getWidth() {
            return m_Resolution.getX();
        }

        public final int getHeight() {
            return m_Resolution.getY();
        }
    }

    /**
     * Draws in screen pixels directly; real-valued positions and sizes are converted with toVec2i
     * first.
     */
    private final class VentaRendererLocal extends VentaRenderer {

        @Override
        public final void drawSprite(String resource, Vec2i screenPosition, Vec2i size) {
            Texture texture = m_Cache.getTexture(resource);
            if (texture != null) {
                Rect trg = new Rect(screenPosition.getX(), screenPosition.getY(),
                        screenPosition.getX() + size.getX(), screenPosition.getY() + size.getY());
                m_SpriteBatcher.draw(texture.getResourceID(), texture.getRectangle(), trg);
            }
        }

        @Override
        public final void drawSprite(String resource, Vec2r screenPosition, Vec2r size) {
            drawSprite(resource, screenPosition.toVec2i(), size.toVec2i());
        }

        @Override
        public final void drawSprite(String resource, Vec2r screenPosition) {
            drawSprite(resource, screenPosition.toVec2i());
        }

        @Override
        public final void drawText(String text, Vec2r screenPosition) {
            drawText(text, screenPosition.toVec2i());
        }

        @Override
        public final void drawSprite(String resource, Vec2i screenPosition) {
            Texture texture = m_Cache.getTexture(resource);
            if (texture != null) {
                Rect trg = new Rect(screenPosition.getX(), screenPosition.getY(),
                        screenPosition.getX() + texture.getWidth(), screenPosition.getY() + texture.getHeight());
                m_SpriteBatcher.draw(texture.getResourceID(), texture.getRectangle(), trg);
            }
        }

        /**
         * Lays glyphs out left to right from the font texture. Each glyph's top is
         * screenPosition.y minus its offset plus the font height; for example, y 100, offset 5 and
         * height 20 give 115. The pen then moves right by the glyph's advance width. A character
         * missing from the font stops the rest of the string, and null text draws nothing.
         */
        @Override
        public final void drawText(String text, Vec2i screenPosition) {
            if (text == null)
                return;

            Vec2i pen = new Vec2i(screenPosition);

            for (int i = 0; i < text.length(); i++) {
                int ch = text.charAt(i);
                FontCache.Character character = m_Font.getCharacter(ch);

                if (character == null)
                    return;

                pen.setY(screenPosition.getY() - character.getOffset() + m_Font.getHeight());

                Rect trg = new Rect(pen.getX(), pen.getY(), pen.getX() + character.getRectangle().width(), pen.getY() + character.getRectangle().height());
                m_SpriteBatcher.draw(R.drawable.font, character.getRectangle(), trg);

                pen.add(character.getWidth(), 0);
            }
        }
    }

    /**
     * Treats positions as world coordinates, subtracting the frame's camera offset before
     * delegating to the local renderer; sizes pass through unchanged.
     */
    private final class VentaRendererGlobal extends VentaRenderer {

        @Override
        public final void drawSprite(String resource, Vec2i position, Vec2i size) {
            m_RendererLocal.drawSprite(resource, transform2Local(position), size);
        }

        @Override
        public final void drawSprite(String resource, Vec2r position, Vec2r size) {
            m_RendererLocal.drawSprite(resource, transform2Local(position), size);
        }

        @Override
        public final void drawSprite(String resource, Vec2i position) {
            m_RendererLocal.drawSprite(resource, transform2Local(position));
        }

        @Override
        public final void drawText(String text, Vec2i screenPosition) {
            m_RendererLocal.drawText(text, transform2Local(screenPosition));
        }

        @Override
        public final void drawSprite(String resource, Vec2r position) {
            m_RendererLocal.drawSprite(resource, transform2Local(position));
        }

        @Override
        public final void drawText(String text, Vec2r screenPosition) {
            m_RendererLocal.drawText(text, transform2Local(screenPosition));
        }
    }
}
