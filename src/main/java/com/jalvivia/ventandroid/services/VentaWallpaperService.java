package com.jalvivia.ventandroid.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.jalvivia.venta.logging.LoggingUtility;
import com.jalvivia.venta.math.tools.Mathematics;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.cache.TextureCache;
import com.jalvivia.ventandroid.graphics.raster.Texture;
import com.twicecircled.spritebatcher.Drawer;
import com.twicecircled.spritebatcher.SpriteBatcher;

import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.opengles.GL10;

/**
 * Abstract base wallpaper service.
 */
public abstract class VentaWallpaperService extends SimpleWallpaperService
{
	private TextureCache m_Cache;

	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public final void onCreate()
	{
		super.onCreate();

		// The cache is filled before create is called, so subclasses can already look up these
		// textures in create.
		m_Cache = new TextureCache(this);
		for (final int mappingID : this.getMappingsIDs())
		{
			m_Cache.addTexture(mappingID);
		}

		final Point resolution = this.getSize();
		// Smaller dimension first regardless of orientation, e.g. a 1920x1080 display gives
		// create(1080, 1920).
		this.create(Mathematics.min(resolution.x, resolution.y), Mathematics.max(resolution.x, resolution.y));
	}

	/**
	 * Reads the display size each call, which can differ from the surface size held by each
	 * engine's renderer.
	 */
	protected final Vec2i getResolution()
	{
		final Point resolution = this.getSize();
		return new Vec2i(resolution.x, resolution.y);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	private Point getSize()
	{
		final Display display = this.getWindowManager().getDefaultDisplay();
		final Point resolution = new Point();

		try
		{
			// Display.getSize does not exist on older platform versions. Calling it there throws
			// NoSuchMethodError, and the deprecated width and height getters are used instead.
			display.getSize(resolution);
		}
		catch (final NoSuchMethodError e)
		{
			resolution.x = display.getWidth();
			resolution.y = display.getHeight();
		}

		return resolution;
	}

	private WindowManager getWindowManager()
	{
		return (WindowManager) this.getApplicationContext().getSystemService(WINDOW_SERVICE);
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		this.destroy();
	}

	/*
	 * (non-Javadoc)
	 * @see android.service.wallpaper.WallpaperService#onCreateEngine()
	 */
	@Override
	public final Engine onCreateEngine()
	{
		return new GLEngine();
	}

	/**
	 * Returns the current preferences of the application.
	 * 
	 * @return The preferences of the application.
	 */
	protected final SharedPreferences getPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	/**
	 * Saves the specified string into the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the string to save.
	 * @param value
	 *            The string to save.
	 */
	protected final void putString(final String id, final String value)
	{
		// commit writes synchronously and blocks the caller; its success result is discarded.
		this.getPreferences().edit().putString(id, value).commit();
	}

	/**
	 * Saves the specified integer into the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the integer to save.
	 * @param value
	 *            The integer to save.
	 */
	protected final void putInteger(final String id, final int value)
	{
		this.getPreferences().edit().putInt(id, value).commit();
	}

	/**
	 * Saves the specified boolean into the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the boolean to save.
	 * @param value
	 *            The boolean to save.
	 */
	protected final void putBoolean(final String id, final boolean value)
	{
		this.getPreferences().edit().putBoolean(id, value).commit();
	}

	/**
	 * Gets the string with the given ID/name from the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the string to get.
	 * @param defaultValue
	 *            The default value if the string is not stored in the preferences file.
	 * @return The string with the given ID/name from the preferences file.
	 */
	protected final String getString(final String id, final String defaultValue)
	{
		return this.getPreferences().getString(id, defaultValue);
	}

	/**
	 * Gets the string with the given ID/name from the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the string to get.
	 * @return The string with the given ID/name from the preferences file.
	 */
	protected final String getString(final String id)
	{
		// Missing keys give null here, 0 from getInteger and false from getBoolean.
		return this.getString(id, null);
	}

	/**
	 * Gets the integer with the given ID/name from the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the integer to get.
	 * @param defaultValue
	 *            The default value if the integer is not stored in the preferences file.
	 * @return The integer with the given ID/name from the preferences file.
	 */
	protected final int getInteger(final String id, final int defaultValue)
	{
		return this.getPreferences().getInt(id, defaultValue);
	}

	/**
	 * Gets the integer with the given ID/name from the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the integer to get.
	 * @return The integer with the given ID/name from the preferences file.
	 */
	protected final int getInteger(final String id)
	{
		return this.getInteger(id, 0);
	}

	/**
	 * Gets the boolean with the given ID/name from the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the boolean to get.
	 * @param defaultValue
	 *            The default value if the boolean is not stored in the preferences file.
	 * @return The boolean with the given ID/name from the preferences file.
	 */
	protected final boolean getBoolean(final String id, final boolean defaultValue)
	{
		return this.getPreferences().getBoolean(id, defaultValue);
	}

	/**
	 * Gets the boolean with the given ID/name from the preferences file.
	 * 
	 * @param id
	 *            The ID/name of the boolean to get.
	 * @return The boolean with the given ID/name from the preferences file.
	 */
	protected final boolean getBoolean(final String id)
	{
		return this.getBoolean(id, false);
	}

	/**
	 * Called when the wallpaper service has been created.
	 * Tells the system to track the given resources to load them into the texture cache.
	 * 
	 * @return The Android ID's of the given resources.
	 */
	public abstract int[] getMappingsIDs();

	/**
	 * Called when the wallpaper service has been created.
	 * The given resources have been loaded into the texture cache.
	 * 
	 * @param width
	 *            The smaller dimension of the display.
	 * @param height
	 *            The larger dimension of the display.
	 */
	public abstract void create(final int width, final int height);

	/**
	 * Called when the width and/or the height of the Surface Holder surface has been changed.
	 * 
	 * @param width
	 *            The new width of the Surface Holder surface.
	 * @param height
	 *            The new height of the Surface Holder surface.
	 */
	public abstract void resize(final int width, final int height);

	/**
	 * Called when the `visible´ state of the wallpaper service has been changed.
	 * 
	 * @param visible
	 *            The new `visible´ state.
	 */
	public abstract void change(final boolean visible);

	/**
	 * Called when the wallpaper service has been destroyed.
	 */
	@Override
	public abstract void destroy();

	/**
	 * Called each frame for rendering. The result is displayed on the Surface Holder surface.
	 * 
	 * @param renderer
	 *            The renderer to use for rendering.
	 * @param dt
	 *            The time since the last frame, in seconds.
	 */
	public abstract void render(final VentaRenderer renderer, final double dt);

	/**
	 * Called when a touch event occurred.
	 * 
	 * @param evt
	 *            The MotionEvent with information about the event.
	 */
	public abstract void touch(final MotionEvent evt);

	/**
	 * Gets the Android ID's of the given resources.
	 * 
	 * @return The Android ID's of the given resources.
	 */
	public abstract int[] getTexturesIDs();

	/**
	 * A new engine is made for each onCreateEngine call. All engines share the service's cache;
	 * each has its own renderer, with its surface size and rectangle queues.
	 */
	private final class GLEngine extends Engine
	{
		private boolean m_IsVisible;
		private long m_LastFrameTime = System.currentTimeMillis();
		private WallpaperGLSurfaceView m_Surface;

		/*
		 * (non-Javadoc)
		 * @see android.service.wallpaper.WallpaperService.Engine#onCreate(android.view.SurfaceHolder)
		 */
		@Override
		public final void onCreate(final SurfaceHolder holder)
		{
			super.onCreate(holder);

			// Touch events are off for a wallpaper engine until enabled.
			this.setTouchEventsEnabled(true);
			m_Surface = new WallpaperGLSurfaceView(VentaWallpaperService.this);
		}

		/*
		 * (non-Javadoc)
		 * @see android.service.wallpaper.WallpaperService.Engine#onVisibilityChanged(boolean)
		 */
		@Override
		public final void onVisibilityChanged(final boolean visible)
		{
			super.onVisibilityChanged(visible);

			VentaWallpaperService.this.change(visible);
			if (visible)
			{
				// Resetting the frame time when shown keeps the first time step from including the
				// hidden period; after 10 s hidden it would otherwise be 10.0.
				m_LastFrameTime = System.currentTimeMillis();
			}

			// The subclass's change hook runs before this flag flips, so a frame drawn in between
			// still uses the old state.
			m_IsVisible = visible;
		}

		/*
		 * (non-Javadoc)
		 * @see android.service.wallpaper.WallpaperService.Engine#onSurfaceChanged(android.view.SurfaceHolder, int, int,
		 * int)
		 */
		@Override
		public final void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height)
		{
			super.onSurfaceChanged(holder, format, width, height);

			// Set this engine's resolution.
			m_Surface.m_Renderer.m_Resolution.set(width, height);

			// The resolution is updated before resize runs, so the subclass already sees the new
			// size through the renderer.
			VentaWallpaperService.this.resize(width, height);
		}

		/*
		 * (non-Javadoc)
		 * @see android.service.wallpaper.WallpaperService.Engine#onTouchEvent(android.view.MotionEvent)
		 */
		@Override
		public final void onTouchEvent(final MotionEvent evt)
		{
			super.onTouchEvent(evt);

			VentaWallpaperService.this.touch(evt);
		}

		/*
		 * (non-Javadoc)
		 * @see android.service.wallpaper.WallpaperService.Engine#onDestroy()
		 */
		@Override
		public final void onDestroy()
		{
			super.onDestroy();
			// Stops the surface's GL thread once the engine is gone.
			m_Surface.onDestroy();
		}

		private final class WallpaperGLSurfaceView extends GLSurfaceView implements Drawer
		{
			private final SpriteBatcher m_SpriteBatcher;
			private final VentaRenderer m_Renderer;

			/**
			 * Creates a new wallpaper OpenGL surface view.
			 * 
			 * @param context
			 *            The context of the wallpaper surface.
			 */
			public WallpaperGLSurfaceView(final Context context)
			{
				super(context);

				// The texture IDs are read once, when the view is built; later changes to
				// getTexturesIDs do not reach this batcher. setRenderer starts the GL thread and
				// may only be called once per view.
				m_SpriteBatcher = new SpriteBatcher(getContext(), VentaWallpaperService.this.getTexturesIDs(), this);
				this.setRenderer(m_SpriteBatcher);

				m_Renderer = new VentaRenderer(m_SpriteBatcher);
			}

			/*
			 * (non-Javadoc)
			 * @see com.twicecircled.spritebatcher.Drawer#onDrawFrame(javax.microedition.khronos.opengles.GL10,
			 * com.twicecircled.spritebatcher.SpriteBatcher)
			 */
			@Override
			public final void onDrawFrame(final GL10 gl, final SpriteBatcher b)
			{
				// In continuous render mode the callback keeps firing while hidden. Sleeping 50 ms
				// caps it at about 20 idle calls per second, and nothing is drawn.
				if (!m_IsVisible)
				{
					this.sleep();
				}
				else
				{
					final long currentFrameTime = System.currentTimeMillis();
					// Milliseconds become seconds, e.g. 16 ms gives dt 0.016.
					VentaWallpaperService.this.render(m_Renderer, 0.001 * (currentFrameTime - m_LastFrameTime));

					m_LastFrameTime = currentFrameTime;

					// Every target rectangle handed out during this frame is recycled here.
					m_Renderer.m_QueueRectanglesFree.addAll(m_Renderer.m_QueueRectanglesBusy);
					m_Renderer.m_QueueRectanglesBusy.clear();
				}
			}

			private void sleep()
			{
				try
				{
					Thread.sleep(50L);
				}
				catch (final InterruptedException e)
				{
					LoggingUtility.debug("Exception: " + e.getMessage());
				}
			}

			/*
			 * (non-Javadoc)
			 * @see android.view.SurfaceView#getHolder()
			 */
			@Override
			public final SurfaceHolder getHolder()
			{
				// Returns the wallpaper engine's holder so GL draws onto the wallpaper surface
				// instead of the view's own.
				return GLEngine.this.getSurfaceHolder();
			}

			/**
			 * Detaches this surface view from its window.
			 */
			public final void onDestroy()
			{
				// The view is never attached to a window here, so detaching is called directly to
				// stop its GL thread.
				super.onDetachedFromWindow();
			}
		}
	}

	/**
	 * The renderer class which wraps the sprite batcher for Venta.
	 */
	public final class VentaRenderer
	{
		/**
		 * Inner class of the service: it uses the service's texture cache.
		 */
		private final SpriteBatcher m_Batcher;
		/**
		 * Surface size, updated by the engine on every surface change and handed out live by
		 * getResolution.
		 */
		private final Vec2i m_Resolution = new Vec2i();
		/**
		 * Pool of rectangles for draw targets. Targets made during a frame wait in the busy queue and
		 * return here after the render callback, so a target rectangle must not be kept past its
		 * frame.
		 */
		private final Queue<Rect> m_QueueRectanglesFree = new LinkedList<Rect>();
		private final Queue<Rect> m_QueueRectanglesBusy = new LinkedList<Rect>();

		/**
		 * Creates a new renderer.
		 * 
		 * @param batcher
		 *            The sprite batcher to use.
		 */
		public VentaRenderer(final SpriteBatcher batcher)
		{
			m_Batcher = batcher;
		}

		/**
		 * Determines whether the given rectangle is visible.
		 * 
		 * @param rectangle
		 *            The rectangle to test.
		 * @return {@code true} if the rectangle is visible, otherwise {@code false}.
		 */
		private boolean isVisible(final Rect rectangle)
		{
			// Visible on an axis if the rectangle spans 0 or its near edge lies inside the screen.
			// With width 1080, left -20 and right 30 counts as visible, as does left 500; left
			// 1200 does not.
			final boolean isVisibleX = Mathematics.isInRange(0, rectangle.left, rectangle.right)
					|| Mathematics.isInRange(rectangle.left, 0, m_Resolution.getX());
			final boolean isVisibleY = Mathematics.isInRange(0, rectangle.top, rectangle.bottom)
					|| Mathematics.isInRange(rectangle.top, 0, m_Resolution.getY());

			return isVisibleX && isVisibleY;
		}

		/**
		 * Renders an object into the window.
		 * 
		 * @param id
		 *            The ID of the object to draw.
		 * @param position
		 *            The position to render the object at.
		 */
		public final void render(final String id, final Vec2r position)
		{
			this.render(id, position, 0.0);
		}

		/**
		 * Renders an object into the window.
		 * 
		 * @param id
		 *            The ID of the object to draw.
		 * @param position
		 *            The position to render the object at.
		 * @param angle
		 *            The rotation of the object.
		 */
		public final void render(final String id, final Vec2r position, final double angle)
		{
			this.render(id, position, angle, 1.0);
		}

		/**
		 * Renders an object into the window.
		 * 
		 * @param id
		 *            The ID of the object to draw.
		 * @param position
		 *            The position to render the object at.
		 * @param angle
		 *            The rotation of the object.
		 * @param scale
		 *            The scale of the object. Default is 1.0, values outside 0.0 to 1.0 are not rendered.
		 */
		public final void render(final String id, final Vec2r position, final double angle, final double scale)
		{
			// A null id, a scale outside 0.0 to 1.0 or an unknown texture id draws nothing and
			// raises no error.
			if ((id != null) && Mathematics.isInRange(scale, 0.0, 1.0))
			{
				final Texture texture = m_Cache.getTexture(id);
				if (texture != null)
				{
					final Rect target = this.createRectangle(position, scale, texture);
					if (this.isVisible(target))
					{
						// The angle is truncated to an int, e.g. 45.9 is drawn as 45.
						m_Batcher.draw(texture.getResourceID(), texture.getRectangle(), target, (int) angle);
					}
				}
			}
		}

		private Rect createRectangle(final Vec2r position, final double scale, final Texture texture)
		{
			// Target centred on the position, sized as texture size times scale, with each edge
			// truncated by the int cast. E.g. a 64x32 texture at (100, 100) with scale 0.5 gives
			// left 84, top 92, right 116, bottom 108.
			final Rect rectangle = this.createRectangle(
					(int) (position.getX() - texture.getRectangle().width() * scale * 0.5),
					(int) (position.getY() - texture.getRectangle().height() * scale * 0.5),
					(int) (position.getX() + texture.getRectangle().width() * scale * 0.5),
					(int) (position.getY() + texture.getRectangle().height() * scale * 0.5));

			// Queued as busy even when culled, so every target goes back to the pool after the
			// frame.
			m_QueueRectanglesBusy.add(rectangle);
			return rectangle;
		}

		private Rect createRectangle(final int left, final int top, final int right, final int bottom)
		{
			final Rect rectangle;
			if (m_QueueRectanglesFree.isEmpty())
			{
				rectangle = new Rect(left, top, right, bottom);
			}
			else
			{
				// A pooled rectangle keeps its old bounds until this set overwrites them.
				rectangle = m_QueueRectanglesFree.poll();
				rectangle.set(left, top, right, bottom);
			}

			return rectangle;
		}

		/**
		 * Gets the resolution of the window's Surface Holder surface.
		 * 
		 * @return The resolution of the window.
		 */
		public final Vec2i getResolution()
		{
			// The live shared vector; it changes on every surface change and should not be
			// modified by callers.
			return m_Resolution;
		}

		/**
		 * Gets the width of the window's Surface Holder surface.
		 * 
		 * @return The width of the window.
		 */
		public final int getWidth()
		{
			return m_Resolution.getX();
		}

		/**
		 * Gets the height of the window's Surface Holder surface.
		 * 
		 * @return The height of the window.
		 */
		public final int getHeight()
		{
			return m_Resolution.getY();
		}
	}
}
