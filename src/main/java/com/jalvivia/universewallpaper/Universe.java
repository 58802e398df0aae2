/*
 * Sets up the shared logging utility once per app process, naming its output "Universe" and
 * logging at debug level.
 */
package com.jalvivia.universewallpaper;

import android.app.Application;

import com.jalvivia.venta.logging.LoggingUtility;

public final class Universe extends Application {
    @Override
	public final void onCreate() {
        // The framework base call must run before the app's own setup.
        super.onCreate();
        
        /* Initialize the logging utility. */
        LoggingUtility.setDisplayName("Universe");
        LoggingUtility.setLoggingLevel(LoggingUtility.LoggingLevel.LEVEL_DEBUG);
    }
}
