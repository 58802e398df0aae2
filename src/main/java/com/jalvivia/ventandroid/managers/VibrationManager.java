package com.jalvivia.ventandroid.managers;

import android.content.Context;
import android.os.Vibrator;

/**
 * Click feedback through the system vibrator.
 */
public final class VibrationManager {

    /**
     * Length of a click vibration, in milliseconds.
     */
    private static final long c_DurationClick = 30L;

    private final Context m_Context;

    public VibrationManager(final Context context) {
        m_Context = context;
    }

    /**
     * A short vibration; nothing happens on a device without a vibrator.
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) m_Context.getSystemService(Context.VIBRATOR_SERVICE);
        if ((vibrator != null) && vibrator.hasVibrator()) {
            vibrator.vibrate(c_DurationClick);
        }
    }
}
