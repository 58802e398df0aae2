package com.jalvivia.ventandroid.managers;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.jalvivia.ventandroid.activities.VentaActivity;

/**
 * UI state shared by the screens: the current activity, the UI lock and the custom font.
 */
public final class UIManager {

    /**
     * The UI typeface asset.
     */
    private static final String c_FontAsset = "fonts/venta.ttf";

    private final Context m_Context;
    private Typeface m_Typeface;
    private VentaActivity m_CurrentActivity;
    private boolean m_IsUILocked;

    public UIManager(final Context context) {
        m_Context = context;
    }

    public void setCurrentActivity(final VentaActivity activity) {
        m_CurrentActivity = activity;
    }

    public boolean isUILocked() {
        return m_IsUILocked;
    }

    /**
     * Sets the UI typeface on a text view (buttons included); null and other views are left alone.
     *
     * @param view The view.
     */
    public void applyFont(final View view) {
        if (view instanceof TextView) {
            // Loaded once, on first use.
            if (m_Typeface == null) {
                m_Typeface = Typeface.createFromAsset(m_Context.getAssets(), c_FontAsset);
            }

            ((TextView) view).setTypeface(m_Typeface);
        }
    }
}
