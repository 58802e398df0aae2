/*
 * Runs the wallpaper service end to end under Robolectric through a WallpaperHost on a 1080 by
 * 1920 surface. show() toggles visibility, frames() steps the scene, tap() and resize() play touch
 * and surface events, and drawn() or the batcher's targets tell what was drawn. Preferences are
 * written before start() or between a hide and a show, because the tests expect options to reach
 * the scene when it becomes visible. Each test begins in the free version.
 */
package com.jalvivia.universewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import com.jalvivia.universewallpaper.common.Scale;
import com.jalvivia.universewallpaper.common.Version;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UniverseWallpaperServiceTest {

    /**
     * The host started for this test, kept so destroy() can tear it down even when the test fails
     * midway.
     */
    private WallpaperHost m_Host;

    @Before
    public void free() {
        Version.setFull(false);
    }

    @After
    public void destroy() {
        // Null when a test never started a host.
        if (m_Host != null) {
            m_Host.destroy();
        }
    }

    private static SharedPreferences.Editor preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    /**
     * Preference keys are string resources, so they are read from the application.
     */
    private static String key(final int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private WallpaperHost start() {
        m_Host = new WallpaperHost(1080, 1920);
        m_Host.show(true);
        return m_Host;
    }

    /**
     * Stars are drawn with a big and a small sprite, so both are counted.
     */
    private static int stars(final WallpaperHost host) {
        return host.drawn("star_big.png").size() + host.drawn("star_small.png").size();
    }

    @Test
    public void scenePlaysEachFrame() throws Exception {
        // A long enemies period: only the first enemy shows, however slow the machine.
        preferences().putBoolean(key(R.string.KEY_ASTEROIDS), true).putInt(key(R.string.KEY_ENEMIES_PERIOD), 20).commit();
        WallpaperHost host = start();
        host.frames(3000);

        // The background covers the full surface exactly once. One planet, one shield with two
        // blue flames, and green-1 enemies with purple bullets show, while the second planet and
        // green-2 enemies stay absent in the free version.
        assertEquals(List.of(new Rect(0, 0, 1080, 1920)), host.drawn("location.png"));
        assertEquals(1, host.drawn("planet_01.png").size());
        assertFalse(host.m_Batcher.getTargets(R.drawable.asteroids).isEmpty());
        assertTrue(stars(host) > 0);
        assertEquals(1, host.drawn("player_shield_01.png").size());
        assertEquals(2, host.drawn("fire_blue_01.png").size());
        assertFalse(host.drawn("enemy_green1_centered.png").isEmpty());
        assertFalse(host.drawn("bullet_purple.png").isEmpty());
        assertTrue(host.drawn("planet_02.png").isEmpty() && host.drawn("enemy_green2_centered.png").isEmpty());
    }

    @Test
    public void storedOptionsReachTheSceneWhenShown() throws Exception {
        WallpaperHost host = start();
        host.frames(1500);
        // Defaults: asteroids off and the free version.
        assertTrue(host.m_Batcher.getTargets(R.drawable.asteroids).isEmpty());
        assertTrue(stars(host) > 0);
        assertFalse(Version.isFull());

        // These values are written while the scene is visible. The hide and show after them make
        // the scene take them, and "wallpaper_version" true switches it to the full version.
        preferences().putBoolean(key(R.string.KEY_ASTEROIDS), true).putInt(key(R.string.KEY_DUST_COUNT), 0)
                .putBoolean("wallpaper_version", true).commit();
        host.show(false);
        host.show(true);
        host.frames(1500);

        assertTrue(Version.isFull());
        assertFalse(host.m_Batcher.getTargets(R.drawable.asteroids).isEmpty());
        // A dust count of 0 leaves no star drawn.
        assertEquals(0, stars(host));
    }

    @Test
    public void tapDestroysAnEnemyWithAnExplosion() throws Exception {
        preferences().putInt(key(R.string.KEY_ENEMIES_PERIOD), 20).commit();
        WallpaperHost host = start();
        // FLAG_NOT_TOUCHABLE must be clear on the engine's window, or taps would not reach the
        // scene.
        int flags = ReflectionHelpers.getField(host.m_Engine, "mWindowFlags");
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        host.frames(1500);
        // The enemies period of 20 keeps a single enemy on screen, and its drawn rectangle gives
        // the tap point.
        Rect enemy = host.drawn("enemy_green1_centered.png").get(0);

        host.tap(enemy.exactCenterX(), enemy.exactCenterY());
        host.frames(30);

        // Thirty frames after the tap, no enemy is drawn and a single explosion covers the old
        // enemy centre.
        assertTrue(host.m_Batcher.getTargets(R.drawable.enemy).isEmpty());
        List<Rect> explosion = host.m_Batcher.getTargets(R.drawable.explosion);
        assertEquals(1, explosion.size());
        assertTrue(explosion.get(0).contains(enemy.centerX(), enemy.centerY()));
    }

    @Test
    public void tapOnAWeaponBonusGivesItToThePlayer() throws Exception {
        preferences().putBoolean(key(R.string.KEY_BONUSES), true).putInt(key(R.string.KEY_BONUSES_PERIOD), 0).commit();
        WallpaperHost host = start();
        host.frames(2000);
        List<Rect> bonuses;
        int frames = 0;
        // Polls in 30-frame steps, up to 300 rounds. It drops rectangles whose top is above the
        // screen, so the tapped bonus has its upper edge on screen.
        do {
            host.frames(30);
            bonuses = host.drawn("sphere_purple_01.png");
            bonuses.removeIf(bonus -> bonus.top < 0);
        } while (bonuses.isEmpty() && ++frames < 300);
        assertFalse("no weapon bonus showed", bonuses.isEmpty());
        // No ammo icon shows before the tap; afterwards sphere or plasma ammo must show.
        assertTrue(host.drawn("ammo_sphere.png").isEmpty() && host.drawn("ammo_plasma.png").isEmpty());

        host.tap(bonuses.get(0).exactCenterX(), bonuses.get(0).exactCenterY());
        host.frames(30);

        assertFalse(host.drawn("ammo_sphere.png").isEmpty() && host.drawn("ammo_plasma.png").isEmpty());
    }

    @Test
    public void resizeRescales() throws Exception {
        WallpaperHost host = start();
        // Halving the surface from 1080 by 1920 to 540 by 960 sets the global scale to 0.5 and
        // draws the background at the new size.
        host.resize(540, 960);
        host.frames(30);

        assertEquals(0.5, Scale.get(), 0.0);
        assertEquals(List.of(new Rect(0, 0, 540, 960)), host.drawn("location.png"));
    }

    @Test
    public void previewEngineLeavesTheWallpaperItsOwnSize() throws Exception {
        WallpaperHost host = start();
        // A second engine from the same service plays a 540 by 960 preview while the first keeps
        // running on its own surface.
        WallpaperService.Engine preview = host.m_Service.onCreateEngine();
        preview.onCreate(preview.getSurfaceHolder());
        preview.onSurfaceChanged(preview.getSurfaceHolder(), PixelFormat.RGBX_8888, 540, 960);
        host.frames(4000);
        preview.onDestroy();

        // The player rises from below 1920 and shows on this engine's surface, past the
        // preview's 960.
        List<Rect> player = host.drawn("player_shield_01.png");
        assertEquals(1, player.size());
        assertTrue(player.get(0).top > 960);
    }

    @Test
    public void locationFollowsTheStoredValue() {
        preferences().putString(key(R.string.KEY_LOCATION), "location_green").commit();
        UniverseWallpaperService service = start().m_Service;
        // Index 0 of both arrays is the location. Each call reads the current preference, since
        // nothing restarts between commits. Matching ignores case, as "LOCATION_RED" shows, and an
        // unknown value falls back to white.
        assertEquals(R.drawable.location_green, service.getTexturesIDs()[0]);
        assertEquals(R.raw.location_green, service.getMappingsIDs()[0]);

        preferences().putString(key(R.string.KEY_LOCATION), "LOCATION_RED").commit();
        assertEquals(R.drawable.location_red, service.getTexturesIDs()[0]);

        preferences().putString(key(R.string.KEY_LOCATION), "nebula").commit();
        assertEquals(R.drawable.location_white, service.getTexturesIDs()[0]);
        assertEquals(R.raw.location_white, service.getMappingsIDs()[0]);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxxhdpi")
    public void longSideOver2048TakesTheBigLocation() throws Exception {
        // A long side of 2560 exceeds 2048, so the big location texture, mapping and sprite are
        // used. With no stored location, blue is chosen.
        m_Host = new WallpaperHost(1440, 2560);
        m_Host.show(true);
        m_Host.frames(30);

        assertEquals(R.drawable.location_blue_big, m_Host.m_Service.getTexturesIDs()[0]);
        assertEquals(R.raw.location_blue_big, m_Host.m_Service.getMappingsIDs()[0]);
        assertEquals(List.of(new Rect(0, 0, 1440, 2560)), m_Host.drawn("location_big.png"));
    }

    @Test
    public void rendererCullsOffScreenAndScalesOutsideZeroToOne() throws Exception {
        WallpaperHost host = start();
        host.frames(30);
        // The renderer shares the host's batcher, so each of its draws adds to the batcher's draw
        // count.
        VentaWallpaperService.VentaRenderer renderer = host.m_Service.new VentaRenderer(host.m_Batcher);
        // Sized as the engine sizes its own renderer on a surface change.
        renderer.getResolution().set(1080, 1920);
        int drawn = host.m_Batcher.getDrawCount();

        // These three calls draw: scale 1 and scale 0 both lie inside the allowed range, and x
        // -200 still counts as on screen.
        renderer.render("planet_02.png", new Vec2r(540, 960), 0.0, 1.0);
        renderer.render("planet_02.png", new Vec2r(540, 960), 0.0, 0.0);
        renderer.render("planet_02.png", new Vec2r(-200, 960), 0.0, 1.0);
        assertEquals(drawn + 3, host.m_Batcher.getDrawCount());

        // None of these draws: scale 1.01 or -0.1, x -300, y 2500 past the 1920 height, an unknown
        // sprite name or a null name.
        renderer.render("planet_02.png", new Vec2r(540, 960), 0.0, 1.01);
        renderer.render("planet_02.png", new Vec2r(540, 960), 0.0, -0.1);
        renderer.render("planet_02.png", new Vec2r(-300, 960), 0.0, 1.0);
        renderer.render("planet_02.png", new Vec2r(540, 2500), 0.0, 1.0);
        renderer.render("no_such_sprite.png", new Vec2r(540, 960), 0.0, 1.0);
        renderer.render(null, new Vec2r(540, 960), 0.0, 1.0);
        assertEquals(drawn + 3, host.m_Batcher.getDrawCount());
    }
}
