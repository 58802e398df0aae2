package com.jalvivia.ventandroid.model;

import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

/**
 * Objects that can be advanced by a time step and then drawn through the wallpaper renderer.
 */
public interface IRenderable
{
	/**
	 * Updates this model.
	 * 
	 * @param resolution
	 *            The resolution of the canvas to draw on.
	 * @param dt
	 *            The time difference between the current and the previous frame.
	 */
	public void update(final Vec2i resolution, final double dt);

	/**
	 * Renders this model.
	 * 
	 * @param renderer
	 *            The renderer to render with.
	 */
	public void render(final VentaWallpaperService.VentaRenderer renderer);
}
