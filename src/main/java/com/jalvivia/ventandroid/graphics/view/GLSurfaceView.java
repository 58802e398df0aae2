package com.jalvivia.ventandroid.graphics.view;

import android.content.Context;

/**
 * The GL surface of Venta screens.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public GLSurfaceView(final Context context) {
        super(context);
    }
}
