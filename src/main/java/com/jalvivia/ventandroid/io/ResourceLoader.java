package com.jalvivia.ventandroid.io;

import android.content.Context;

import com.jalvivia.venta.logging.LoggingUtility;
import com.jalvivia.venta.utility.JSONUtility;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a raw resource as JSON.
 */
public final class ResourceLoader {

    private final Context m_Context;
    private final int m_ResourceID;

    /**
     * Constructor.
     *
     * @param context Current context.
     * @param rawID The raw resource identifier.
     */
    public ResourceLoader(final Context context, final int rawID) {
        m_Context = context;
        m_ResourceID = rawID;
    }

    /**
     * Read the resource and parse it.
     *
     * @return The parsed JSON value, or null when the resource can't be read or parsed.
     */
    public Object readObject() {
        try (InputStream stream = m_Context.getResources().openRawResource(m_ResourceID)) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count = stream.read(buffer); count > 0; count = stream.read(buffer)) {
                body.write(buffer, 0, count);
            }

            return JSONUtility.parse(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception exception) {
            LoggingUtility.error("Can't read resource " + m_ResourceID + ": " + exception.getMessage());
        }

        return null;
    }
}
