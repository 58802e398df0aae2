/*
 * STAND-IN for the outside GL sprite-batching library and the GPU behind it (no registry serves
 * it, and there is no GL here). Each draw paints the source region of a drawable, scaled into the
 * target and turned by the angle about the target's centre, onto an image the size that
 * onSurfaceChanged gives. onDrawFrame clears the image and lets the drawer draw the frame. A run
 * plays the GL thread's part: it finds the batcher through getBatchers() and reads getImage(),
 * getDrawCount() and getTargets().
 */
package com.twicecircled.spritebatcher;

import android.content.Context;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SpriteBatcher implements GLSurfaceView.Renderer {

    private static final List<SpriteBatcher> s_Batchers = new ArrayList<SpriteBatcher>();

    private final Context m_Context;
    private final int[] m_DrawableIDs;
    private final Drawer m_Drawer;
    private final Map<Integer, BufferedImage> m_Textures = new HashMap<Integer, BufferedImage>();
    private BufferedImage m_Image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    private Graphics2D m_Graphics = m_Image.createGraphics();
    private final List<Integer> m_FrameIDs = new ArrayList<Integer>();
    private final List<Rect> m_FrameSources = new ArrayList<Rect>();
    private final List<Rect> m_FrameTargets = new ArrayList<Rect>();

    public SpriteBatcher(Context context, int[] drawableIDs, Drawer drawer) {
        m_Context = context;
        m_DrawableIDs = drawableIDs.clone();
        m_Drawer = drawer;
        synchronized (s_Batchers) {
            s_Batchers.add(this);
        }
    }

    /**
     * @return every batcher made in this process, oldest first
     */
    public static List<SpriteBatcher> getBatchers() {
        synchronized (s_Batchers) {
            return new ArrayList<SpriteBatcher>(s_Batchers);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        for (int drawableID : m_DrawableIDs) {
            texture(drawableID);
        }
    }

    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        m_Image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        m_Graphics = m_Image.createGraphics();
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        m_Graphics.setColor(Color.BLACK);
        m_Graphics.fillRect(0, 0, m_Image.getWidth(), m_Image.getHeight());
        m_FrameIDs.clear();
        m_FrameSources.clear();
        m_FrameTargets.clear();
        m_Drawer.onDrawFrame(gl, this);
    }

    public void draw(int drawableID, Rect source, Rect target) {
        draw(drawableID, source, target, 0);
    }

    public void draw(int drawableID, Rect source, Rect target, int angleDegrees) {
        BufferedImage texture = texture(drawableID);
        if (texture == null) {
            return;
        }

        Graphics2D graphics = (Graphics2D) m_Graphics.create();
        graphics.rotate(Math.toRadians(angleDegrees), target.exactCenterX(), target.exactCenterY());
        graphics.drawImage(texture, target.left, target.top, target.right, target.bottom,
                source.left, source.top, source.right, source.bottom, null);
        graphics.dispose();
        m_FrameIDs.add(drawableID);
        m_FrameSources.add(new Rect(source));
        m_FrameTargets.add(new Rect(target));
    }

    /**
     * @return the frame as drawn so far
     */
    public synchronized BufferedImage getImage() {
        return m_Image;
    }

    /**
     * @return how many sprites the last frame drew
     */
    public synchronized int getDrawCount() {
        return m_FrameIDs.size();
    }

    /**
     * @return where the last frame drew sprites of a drawable, in drawing order
     */
    public List<Rect> getTargets(int drawableID) {
        return getTargets(drawableID, null);
    }

    /**
     * @return where the last frame drew a region of a drawable (any region for null)
     */
    public synchronized List<Rect> getTargets(int drawableID, Rect source) {
        List<Rect> targets = new ArrayList<Rect>();
        for (int i = 0; i < m_FrameIDs.size(); i++) {
            if ((m_FrameIDs.get(i) == drawableID) && ((source == null) || source.equals(m_FrameSources.get(i)))) {
                targets.add(m_FrameTargets.get(i));
            }
        }

        return targets;
    }

    private BufferedImage texture(int drawableID) {
        BufferedImage texture = m_Textures.get(drawableID);
        if ((texture == null) && !m_Textures.containsKey(drawableID)) {
            try (InputStream stream = m_Context.getResources().openRawResource(drawableID)) {
                texture = ImageIO.read(stream);
            } catch (Exception exception) {
                texture = null;
            }
            m_Textures.put(drawableID, texture);
        }

        return texture;
    }
}
