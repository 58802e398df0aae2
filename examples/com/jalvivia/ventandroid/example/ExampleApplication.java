package com.jalvivia.ventandroid.example;

import com.jalvivia.venta.logging.LoggingUtility;
import com.jalvivia.ventandroid.Application;
import com.jalvivia.ventandroid.VentaManager;

/**
 * A game's application on the engine: the engine starts the manager and hands it in here.
 */
public final class ExampleApplication extends Application {

    private static VentaManager s_Manager;

    @Override
    public void initialize(final VentaManager manager) {
        LoggingUtility.setDisplayName("Example");
        s_Manager = manager;
    }

    public static VentaManager getManager() {
        return s_Manager;
    }
}
