package com.jalvivia.universewallpaper;

import android.view.MotionEvent;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.universewallpaper.common.Resolution;
import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.common.Version;
import com.jalvivia.universewallpaper.model.Scene;
import com.jalvivia.venta.logging.LoggingUtility;
import com.jalvivia.venta.math.tools.Mathematics;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

/**
 * Live wallpaper service that owns one Scene, passes it the stored options on each visibility
 * change, and picks background assets by screen size.
 */
public final class UniverseWallpaperService extends VentaWallpaperService {
	/**
	 * The rendering scene.
	 */
	private Scene m_Scene;
	
	/**
	 * The current finger position.
	 */
	private final Vec2r m_Finger = new Vec2r();
	
	/**
	 * Creates the rendering scene.
	 * @param width The width.
	 * @param height The height.
	 */
	@Override
	public final void create(int width, int height) {
    	/* Build the current resolution from the new settings. */
        Resolution.set(width, height);
        
        /* Build the current scale from the new settings. */
        Scale.set(Mathematics.min(width, height) / Definitions.c_ResolutionBase);
        
        /* Trace the resolution and scale. */
        LoggingUtility.info("Resolution changed to " + width + "x" + height + ". Rescale: " + Scale.get());
        
        /* Build the application version. */
        Version.setFull(getBoolean("wallpaper_version"));
        
        /* Create the rendering scene. */
        m_Scene = new Scene();
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void render(VentaRenderer renderer, double dt) {
		/* Update the game scene. */
		m_Scene.update(renderer.getResolution(), dt);
		
		/* Render the game scene. */
		m_Scene.render(renderer);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void change(boolean isVisible) {
		/* Trace the visibility mode. */
		LoggingUtility.info("Visibility changed to " + isVisible);
		
		/* Build the options. */
		m_Scene.setBossesEnabled(getBoolean(getResources().getString(R.string.KEY_BOSSES), false));
		// Options are read again on every visibility change, so edits made in the settings take
		// effect the next time the wallpaper is shown.
		m_Scene.setAsteroidsEnabled(getBoolean(getResources().getString(R.string.KEY_ASTEROIDS), false));
		m_Scene.setBonusesEnabled(getBoolean(getResources().getString(R.string.KEY_BONUSES), false));
		m_Scene.setDustVelocity(getInteger(getResources().getString(R.string.KEY_DUST_VELOCITY), 280));
		m_Scene.setDustCount(getInteger(getResources().getString(R.string.KEY_DUST_COUNT), Definitions.c_CountDust));
		m_Scene.setBonusesPeriod(getInteger(getResources().getString(R.string.KEY_BONUSES_PERIOD), 24));
		m_Scene.setEnemiesPeriod(getInteger(getResources().getString(R.string.KEY_ENEMIES_PERIOD), 4));
    	// The version flag is read again here so that an unlock made in the settings activity
    	// reaches the scene when the wallpaper becomes visible again.
    	Version.setFull(getBoolean("wallpaper_version", false));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void resize(int width, int height) {
		/* Build the new resolution. */
		Resolution.set(width, height);
		
		/* Build the upscale coefficients. */
        Scale.set(Mathematics.min(width, height) / Definitions.c_ResolutionBase);
        
        /* Trace the resolution and upscale. */
        LoggingUtility.info("Resolution changed to " + width + "x" + height + ". Rescale: " + Scale.get());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void touch(MotionEvent event) {
		/* Handle the event type. */
        switch (event.getAction()) {
            // Down and move only record the finger position. A tap reaches the scene only on
            // release, at the release point.
            case MotionEvent.ACTION_MOVE:
                m_Finger.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_DOWN:
            	m_Finger.set(event.getX(), event.getY());
                break;

            case MotionEvent.ACTION_UP:
            	m_Scene.click(event.getX(), event.getY());
            	break;
        }
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void destroy() {
	}
	
	/**
	 * Gets the maximal dimension.
	 * @return The maximal screen dimension.
	 */
	private int getMaximalDimension() {
		return Mathematics.max(getResolution().getX(), getResolution().getY());
	}
	
	/**
	 * Gets the resolution type.
	 * @return True if the maximal dimension is higher than 2048; otherwise, false.
	 */
	private boolean isVeryHighResolution() {
		// Uses the longer side, so a 1440x2560 screen (2560 > 2048) gets the big location assets
		// in either orientation. A side of exactly 2048 still gets the normal ones.
		return getMaximalDimension() > 2048;
	}
	
	/**
	 * Gets the mappings IDs.
	 * @return The integer values.
	 */
	@Override
	public final int[] getMappingsIDs() {
		// Keep this order in step with getTexturesIDs. Both lists put the location first, then the
		// same six assets in the same order.
		return new int[] { 
						   getLocationMappingID(isVeryHighResolution()), 
						   R.raw.planets,
				           R.raw.asteroids, 
				           R.raw.effects, 
				           R.raw.player, 
				           R.raw.enemy, 
				           R.raw.explosion
		};
	}
	
	/**
	 * Gets the textures IDs.
	 * @return The integer values.
	 */
	@Override
	public final int[] getTexturesIDs() {
		return new int[] { 
						   getLocationTextureID(isVeryHighResolution()),
						   R.drawable.planets,
				           R.drawable.asteroids, 
				           R.drawable.effects, 
				           R.drawable.player, 
				           R.drawable.enemy, 
				           R.drawable.explosion 
		};
	}
	
	/**
	 * Gets the game location mapping ID.
	 * @param isHighResolution Determines whether to get high-resolution ID.
	 * @return The background image mapping ID.
	 */
	private int getLocationMappingID(boolean isHighResolution) {
		// The comparison ignores case. Any value other than blue, green or red, including an
		// unrecognised one, falls back to the white location.
		String value = getLocationType();
		
		if (value.equalsIgnoreCase("location_blue"))  {
			return (isHighResolution) ? R.raw.location_blue_big : R.raw.location_blue;
			
		} else if (value.equalsIgnoreCase("location_green")) {
			return (isHighResolution) ? R.raw.location_green_big : R.raw.location_green;
			
		} else if (value.equalsIgnoreCase("location_red")) {
			return (isHighResolution) ? R.raw.location_red_big : R.raw.location_red;
			
		} else {
			return (isHighResolution) ? R.raw.location_white_big : R.raw.location_white;
		}
	}
	
	/**
	 * Gets the game location texture ID.
	 * @param isHighResolution Determines whether to get a high-resolution ID.
	 * @return The background image texture ID.
	 */
	private int getLocationTextureID(boolean isHighResolution) {
		// Same branches as getLocationMappingID. Keep both in step so the chosen mapping and
		// texture refer to the same location and size.
		String value = getLocationType();
		
		if (value.equalsIgnoreCase("location_blue")) {
			return (isHighResolution) ? R.drawable.location_blue_big : R.drawable.location_blue;
			
		} else if (value.equalsIgnoreCase("location_green")) {
			return (isHighResolution) ? R.drawable.location_green_big : R.drawable.location_green;
			
		} else if (value.equalsIgnoreCase("location_red")) {
			return (isHighResolution) ? R.drawable.location_red_big : R.drawable.location_red;
			
		} else {
			return (isHighResolution) ? R.drawable.location_white_big : R.drawable.location_white;
		}
	}
	
	/**
	 * Builds the selected location type.
	 * @return The string value.
	 */
	private String getLocationType() {
		// Blue is used when no location has been stored.
		return getString(getResources().getString(R.string.KEY_LOCATION), "location_blue");
	}
}
