/*
 * Checks TextureCache and FontCache against the app's raw mappings and against small JSON texts
 * served through a wrapped context. A good mapping loads; a bad region, a missing drawable or a
 * bad character makes the load return false, and the tests then check what stayed loaded.
 */
package com.jalvivia.ventandroid.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;

import org.robolectric.RuntimeEnvironment;

import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.graphics.raster.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    /**
     * Raw id that withMapping answers with the given JSON instead of reading a packaged resource.
     */
    private static final int c_Mapping = 0x7f06ff00;

    /**
     * The application's resources, with one more raw mapping under a test id.
     */
    private static Context withMapping(final String json) {
        final Context application = RuntimeEnvironment.getApplication();
        final Resources base = application.getResources();
        // Only openRawResource is overridden, so lookups of anything else, such as the drawable a
        // mapping names, still resolve through the application's assets and configuration.
        final Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public InputStream openRawResource(final int id) {
                return (id == c_Mapping) ? new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)) : super.openRawResource(id);
            }
        };

        // The wrapper hands the cache these resources while passing every other call to the
        // application.
        return new ContextWrapper(application) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void textureCacheReadsAGoodMapping() {
        TextureCache cache = new TextureCache(RuntimeEnvironment.getApplication());

        assertTrue(cache.addTexture(R.raw.asteroids));

        // The asteroids mapping names its drawable; asteroid_01.png is 100 wide, that drawable is
        // the only texture id, and a name the mapping lacks gives null.
        Texture texture = cache.getTexture("asteroid_01.png");
        assertNotNull(texture);
        assertEquals(R.drawable.asteroids, texture.getResourceID());
        assertEquals(100, texture.getWidth());
        assertArrayEquals(new int[] {R.drawable.asteroids}, cache.getTexturesIDs());
        assertNull(cache.getTexture("asteroid_04.png"));
    }

    @Test
    public void textureCacheRefusesABadRegion() {
        TextureCache cache = new TextureCache(withMapping(
                "{\"texture\": \"asteroids\", \"mapping\": {\"rock.png\": {\"x\": 0, \"y\": 0, \"w\": \"wide\", \"h\": 9}}}"));

        // A width given as text fails the whole mapping: the region is not kept and no texture id
        // is added.
        assertFalse(cache.addTexture(c_Mapping));
        assertNull(cache.getTexture("rock.png"));
        assertEquals(0, cache.getTexturesIDs().length);
    }

    @Test
    public void textureCacheRefusesAMissingDrawable() {
        TextureCache cache = new TextureCache(withMapping(
                "{\"texture\": \"nothing\", \"mapping\": {\"rock.png\": {\"x\": 0, \"y\": 0, \"w\": 9, \"h\": 9}}}"));

        // A texture name with no matching drawable fails the load the same way, keeping no
        // regions.
        assertFalse(cache.addTexture(c_Mapping));
        assertNull(cache.getTexture("rock.png"));
    }

    @Test
    public void fontCacheReadsTheFont() {
        FontCache font = new FontCache(RuntimeEnvironment.getApplication());

        assertTrue(font.parse(R.drawable.font, R.raw.font));

        FontCache.Character a = font.getCharacter('A');
        assertNotNull(a);
        assertEquals(R.drawable.font, a.getTextureID());
        assertTrue(a.getWidth() > 0);
        // A glyph's height equals the font's line height, and a code point the font lacks gives
        // null.
        assertEquals(font.getHeight(), a.getHeight());
        assertNull(font.getCharacter(0x263A));
    }

    @Test
    public void fontCacheStopsAtABadCharacter() {
        FontCache font = new FontCache(withMapping("{\"size\": 20, \"font\": ["
                + "{\"char\": \"A\", \"x\": 1, \"y\": 2, \"w\": 10, \"h\": 20, \"width\": 12, \"oy\": 18},"
                + "{\"char\": \"B\", \"x\": 1, \"y\": 2, \"h\": 20, \"width\": 12, \"oy\": 18}]}"));

        // B lacks its "w" field, so parsing fails, yet A, read before it, stays with its rectangle
        // from x 1 and y 2 to 1 + 10 and 2 + 20, that is (1, 2, 11, 22).
        assertFalse(font.parse(R.drawable.font, c_Mapping));
        assertEquals(new Rect(1, 2, 11, 22), font.getCharacter('A').getRectangle());
        assertNull(font.getCharacter('B'));
    }
}
