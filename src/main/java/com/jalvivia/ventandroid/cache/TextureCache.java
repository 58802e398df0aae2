package com.jalvivia.ventandroid.cache;

import android.content.Context;
import android.graphics.Rect;

import com.jalvivia.venta.logging.LoggingUtility;
import com.jalvivia.venta.utility.ParsingUtility;
import com.jalvivia.venta.utility.ValidationUtility;
import com.jalvivia.ventandroid.graphics.raster.Texture;
import com.jalvivia.ventandroid.io.ResourceLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * UI rendering texture cache.
 */
public final class TextureCache {

    /**
     * Region names share one namespace across all added maps; a repeated name overwrites the
     * earlier texture.
     */
    private final Map<String, Texture> m_Textures;

    /**
     * Distinct drawable ids in first-seen order, used by getTexturesIDs().
     */
    private final ArrayList<Integer> m_TexturesIDs;
    private final Context m_Context;

    /**
     * Constructor.
     *
     * @param context Current application context.
     */
    public TextureCache(final Context context) {
        m_TexturesIDs = new ArrayList<Integer>();
        m_Textures = new HashMap<String, Texture>();
        m_Context = context;
    }

    /**
     * Parse texture mapping.
     *
     * @param mapID The texture mapping identifier.
     *
     * @return True on success, otherwise false.
     */
    public boolean addTexture(final int mapID) {
        ResourceLoader loader = new ResourceLoader(m_Context, mapID);

        Object mappingObject = loader.readObject();
        // The top-level value must be a JSON object.
        return (mappingObject != null) && (mappingObject instanceof Map) && parse((Map<String, Object>)mappingObject);
    }

    /**
     * Parse shared mapping section.
     *
     * @param mapping The texture mapping.
     *
     * @return True on success, otherwise false.
     */
    private boolean parse(final Map<String, Object> mapping) {
        boolean result = false;

        Object textureSection = mapping.get("texture");
        if ((textureSection != null) && (textureSection instanceof String)) {
            // getIdentifier returns 0 when no drawable has that name, so 0 means not found.
            int textureID = getDrawable(textureSection.toString());
            Object mappingSection = mapping.get("mapping");
            if ((textureID != 0) && (mappingSection instanceof Map)) {
                result = parseMapping((Map<String, Object>)mappingSection, textureID);
            }
        }

        return result;
    }

    /**
     * Retrieve drawable identifier by asset name.
     *
     * @param assetID Drawable resource name.
     *
     * @return Drawable identifier.
     */
    private int getDrawable(final String assetID) {
        // An empty name gives 0 without doing a lookup.
        return ValidationUtility.isEmpty(assetID) ? 0 : m_Context.getResources().getIdentifier(assetID, "drawable", m_Context.getPackageName());
    }

    /**
     * Parse texture mapping map.
     *
     * @param mapping Mapping JSON map object.
     * @param textureID The full texture identifier.
     *
     * @return True on success, otherwise false.
     */
    private boolean parseMapping(final Map<String, Object> mapping, final int textureID) {
        boolean result = true;
        for (Object key: mapping.keySet()) {
            Object regionObject = mapping.get(key);
            // Stops at the first invalid region; entries handled before it stay cached.
            if ((regionObject == null) || !(regionObject instanceof Map) || !parseTexture(key.toString(), (Map<String, Object>)regionObject, textureID)) {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Parse single texture mapping.
     *
     * @param key The texture key.
     * @param mapping Texture mapping JSON map.
     * @param textureID Current texture identifier.
     *
     * @return True on success, otherwise false.
     */
    private boolean parseTexture(final String key, final Map<String, Object> mapping, final int textureID) {
        Rect region = parseRegion(mapping);
        if (region == null) {
            return false;
        }

        // The id is recorded only after a region parses, so a drawable whose regions all fail is
        // never listed.
        if (!m_TexturesIDs.contains(textureID)) {
            m_TexturesIDs.add(textureID);
        }

        m_Textures.put(key, new Texture(textureID, region));

        return true;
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

            // Example: x=4, y=0, w=16, h=16 gives Rect(4, 0, 20, 16).
            region = new Rect(x, y, x + w, y + h);
        } catch (Exception exception) {
            LoggingUtility.error("Can't parse texture region: " + exception.getMessage());
        }

        return region;
    }

    /**
     * Retrieve cached textures identifiers.
     *
     * @return Textures identifiers array.
     */
    public int[] getTexturesIDs() {
        // Unboxed in registration order; the array is empty when nothing has been added.
        int[] textures = new int[m_TexturesIDs.size()];
        int index = 0;
        for (Integer textureID : m_TexturesIDs) {
            textures[index++] = textureID;
        }

        return textures;
    }

    /**
     * Retrieve texture by key.
     *
     * @param key Texture key.
     *
     * @return The texture object.
     */
    public Texture getTexture(final String key) {
        // Returns null for an unknown key.
        return m_Textures.get(key);
    }
}
