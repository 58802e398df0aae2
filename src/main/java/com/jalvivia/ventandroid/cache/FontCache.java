package com.jalvivia.ventandroid.cache;

import android.content.Context;
import android.graphics.Rect;

import com.jalvivia.venta.logging.LoggingUtility;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.utility.ParsingUtility;
import com.jalvivia.ventandroid.io.ResourceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * UI rendering font cache.
 */
public final class FontCache {

    /**
     * Keyed by the code of the first character of each "char" entry; a later entry with the same
     * character replaces the earlier one.
     */
    private final Map<Integer, Character> m_Characters;

    private final Context m_Context;
    private int m_Height;

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public FontCache(final Context context) {
        m_Characters = new HashMap<Integer, Character>();
        m_Context = context;
    }

    /**
     * Parse font mapping.
     *
     * @param textureID The font texture identifier.
     * @param mappingID The font mapping identifier.
     *
     * @return True on success, otherwise false.
     */
    public boolean parse(final int textureID, final int mappingID) {
        // An unreadable or malformed mapping gives null and a bad character entry throws; either
        // is logged and gives false. Characters parsed before the failure stay cached.
        boolean result = false;
        try {
            Object mappingObject = new ResourceLoader(m_Context, mappingID).readObject();
            // The top-level JSON value must be an object.
            if ((mappingObject != null) && (mappingObject instanceof Map) && parseMapping((Map<String, Object>)mappingObject, textureID)) {
                result = true;
            }
        } catch (Exception exception) {
            LoggingUtility.error("Can't load resource file: " + exception.getMessage());
        }

        return result;
    }

    /**
     * Parse mapping shared map.
     *
     * @param mapping Mapping JSON map object.
     * @param textureID Current texture identifier.
     *
     * @return True on success, otherwise false.
     */
    private boolean parseMapping(final Map<String, Object> mapping, final int textureID) {
        boolean result = false;
        if (mapping.containsKey("font") && mapping.containsKey("size")) {
            // The height is stored even if parsing the font section later fails.
            m_Height = ParsingUtility.toInteger(mapping.get("size"));

            Object fontSection = mapping.get("font");
            if ((fontSection != null) && (fontSection instanceof ArrayList) && parseCharacters((ArrayList<Object>) fontSection, textureID)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Parse characters mapping.
     *
     * @param mapping Font mapping JSON map objects array.
     * @param textureID Current texture identifier.
     *
     * @return True on success, otherwise false.
     */
    private boolean parseCharacters(final ArrayList<Object> mapping, final int textureID) {
        boolean result = true;
        for (Object object : mapping) {
            // Stops at the first invalid entry; characters added before it remain in the map.
            if ((object == null) || !(object instanceof Map) || !parseCharacter((Map<String, Object>)object, textureID)) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Parse single character mapping.
     *
     * @param mapping Character mapping JSON map.
     * @param textureID Current texture identifier.
     *
     * @return True on success, otherwise false.
     */
    private boolean parseCharacter(final Map<String, Object> mapping, final int textureID) {
        boolean result = false;
        // Only these keys are checked here; x, y, w and h are read by parseRegion(), which returns
        // null on failure.
        if (mapping.containsKey("char") && mapping.containsKey("width") && mapping.containsKey("oy")) {
            Rect region = parseRegion(mapping);
            if (region != null) {
                // Only the first character counts. An empty "char" makes charAt throw; parse()
                // catches this and fails the whole load.
                int index = ParsingUtility.toString(mapping.get("char")).charAt(0);
                // The width comes from "width" but the height from "h", so the glyph height always
                // equals the region height.
                Vec2i size = new Vec2i(ParsingUtility.toInteger(mapping.get("width")), ParsingUtility.toInteger(mapping.get("h")));
                int offset = ParsingUtility.toInteger(mapping.get("oy"));

                m_Characters.put(index, new Character(textureID, region, size, offset));

                result = true;
            }
        }

        return result;
    }

    /**
     * Parse texture region.
     *
     * @param mapping The region mapping.
     *
     * @return Region representing rectangle.
     */
    private Rect parseRegion(final Map<String, Object> mapping) {
        Rect region = null;
        try {
            int x = ParsingUtility.toInteger(mapping.get("x"));
            int y = ParsingUtility.toInteger(mapping.get("y"));
            int w = ParsingUtility.toInteger(mapping.get("w"));
            int h = ParsingUtility.toInteger(mapping.get("h"));

            // Rect takes left, top, right and bottom: x=10, y=20, w=8, h=12 gives (10, 20, 18,
            // 32).
            region = new Rect(x, y, x + w, y + h);
        } catch (Exception exception) {
            LoggingUtility.error("Can't parse character region: " + exception.getMessage());
        }

        return region;
    }

    /**
     * Retrieve font character by index.
     *
     * @param index The character code.
     *
     * @return The character object.
     */
    public Character getCharacter(final int index) {
        // Returns null for codes not present in the mapping.
        return m_Characters.get(index);
    }

    /**
     * Retrieve font height.
     *
     * @return Font height in pixels.
     */
    public int getHeight() {
        return m_Height;
    }


    // FONT CHARACTER CLASS

    /**
     * Single font character class.
     */
    public final class Character {

        /**
         * This is an inner class, so each instance holds its FontCache. Inside FontCache, this
         * name shadows java.lang.Character.
         */
        private final int m_TextureID;
        private final Rect m_Rectangle;
        private final int m_Offset;
        private final Vec2i m_Size;

        /**
         * Constructor.
         *
         * @param textureID The font texture identifier.
         * @param rectangle The character rectangle.
         * @param size The character size.
         * @param offset The offset value.
         */
        private Character(final int textureID, final Rect rectangle, final Vec2i size, final int offset) {
            m_TextureID = textureID;
            m_Rectangle = rectangle;
            m_Offset = offset;
            m_Size = size;
        }

        /**
         * Retrieve character texture identifier.
         *
         * @return Texture identifier.
         */
        public int getTextureID() {
            return m_TextureID;
        }

        /**
         * Retrieve character texture mapping rectangle.
         *
         * @return The rectangle.
         */
        public Rect getRectangle() {
            return m_Rectangle;
        }

        /**
         * Retrieve character width.
         *
         * @return The width in pixels.
         */
        public int getWidth() {
            return m_Size.getX();
        }

        /**
         * Retrieve character height.
         *
         * @return The height in pixels.
         */
        public int getHeight() {
            return m_Size.getY();
        }

        /**
         * Retrieve character vertical offset.
         *
         * @return Offset in pixels.
         */
        public int getOffset() {
            return m_Offset;
        }
    }
}
