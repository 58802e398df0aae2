/*
 * Base application class that, on creation, allows all operations on the main thread under
 * StrictMode, hands the application context to the VentaManager singleton, installs a crash
 * handler and then passes the manager to the subclass's initialize hook. Because onCreate and
 * onTerminate are final, subclasses plug in only through initialize.
 */
package com.jalvivia.ventandroid;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.widget.Toast;

import com.jalvivia.venta.logging.LoggingUtility;

public abstract class Application extends android.app.Application {

    public abstract void initialize(final VentaManager manager);

    @Override
    public final void onCreate() {

        super.onCreate();

        setupThreadPolicy();

        final Context context = getApplicationContext();

        VentaManager.initialize(context);

        registerExceptionHandler();

        // VentaManager.initialize must have run before this call, or getInstance throws.
        initialize(VentaManager.getInstance());

        LoggingUtility.info(getClass().getSimpleName() + " started");
    }

    @Override
    public final void onTerminate() {

        super.onTerminate();

        LoggingUtility.info(getClass().getSimpleName() + " finished");
    }

    private void setupThreadPolicy() {

        if (Build.VERSION.SDK_INT > 9) {

            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
    }

    private void registerExceptionHandler() {

        // The current default handler is captured before it is replaced, so the new handler can
        // pass each crash on to it.
        final Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public final void uncaughtException(final Thread thread, final Throwable throwable) {

                LoggingUtility.exception(throwable);

                Toast.makeText(getApplicationContext(), "Exception: " + throwable.getMessage(), Toast.LENGTH_LONG).show();

                exceptionHandler.uncaughtException(thread, throwable);

                System.exit(0);
            }
        });
    }
}
