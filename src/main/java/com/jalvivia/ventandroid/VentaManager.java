/*
 * Process-wide holder that builds the vibration, settings, data, flag, sound-effect and UI
 * managers and the Resources, all from one static Context. Callers must call initialize with a
 * context before the first getInstance, which creates the instance lazily.
 */
package com.jalvivia.ventandroid;

import android.content.Context;
import android.content.res.Resources;

import com.jalvivia.venta.logging.LoggingUtility;
import com.jalvivia.ventandroid.managers.DataManager;
import com.jalvivia.ventandroid.managers.FlagManager;
import com.jalvivia.ventandroid.managers.SFXManager;
import com.jalvivia.ventandroid.managers.SettingsManager;
import com.jalvivia.ventandroid.managers.UIManager;
import com.jalvivia.ventandroid.managers.VibrationManager;

public final class VentaManager {

    private static VentaManager s_Manager;

    private static Context s_Context;

    private final VibrationManager m_VibrationManager;
    private final SettingsManager m_SettingsManager;
    private final DataManager m_DataManager;
    private final FlagManager m_FlagManager;
    private final SFXManager m_SFXManager;
    private final UIManager m_UIManager;
    private final Resources m_Resources;

    /**
     * Reads s_Context, so it is reached only through getInstance after its null check; each
     * sub-manager is created once here.
     */
    private VentaManager() {

        m_VibrationManager = new VibrationManager(s_Context);
        m_SettingsManager = new SettingsManager(s_Context);
        m_DataManager = new DataManager();
        m_FlagManager = new FlagManager();
        m_SFXManager = new SFXManager(s_Context);
        m_UIManager = new UIManager(s_Context);

        m_Resources = s_Context.getResources();

        LoggingUtility.core("Venta manager initialized");
    }

    /**
     * Only the first non-null context is kept and later calls are ignored, while setContext
     * overwrites it every time.
     */
    public static void initialize(Context context) {

        if (s_Context == null) {

            s_Context = context;
        }
    }

    public static VentaManager getInstance() {

        if (s_Context == null) {

            throw new ExceptionInInitializerError("You must initialize manager first. Execute initialize method");
        }

        // The managers and m_Resources are built from the context current at this first call and
        // are not rebuilt if setContext replaces it later.
        if (s_Manager == null) {

            s_Manager = new VentaManager();
        }

        return s_Manager;
    }

    public final void setContext(final Context context) {

        s_Context = context;
    }

    public final Context getContext() {

        return s_Context;
    }

    public final VibrationManager getVibrationManager() {

        return m_VibrationManager;
    }

    public final SettingsManager getSettingsManager() {

        return m_SettingsManager;
    }

    public final FlagManager getFlagManager() {

        return m_FlagManager;
    }

    public final DataManager getDataManager() {

        return m_DataManager;
    }

    public final SFXManager getSFXManager() {

        return m_SFXManager;
    }

    public final UIManager getUIManager() {

        return m_UIManager;
    }

    public final Resources getResources() {

        return m_Resources;
    }
}
