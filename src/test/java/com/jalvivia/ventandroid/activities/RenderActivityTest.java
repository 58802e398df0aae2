/*
 * Drives the example screen under Robolectric on a 1080x1920 surface, checking drawn sprite
 * targets, camera offset and clamping, and how touches become clicks, long clicks and button
 * presses. Setup opens the screen, takes its sprite batcher and sizes the surface; the world tests
 * then call look and onDrawFrame before touching or reading targets, so that positions pass
 * through the camera that look set.
 */
package com.jalvivia.ventandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.VentaManager;
import com.jalvivia.ventandroid.example.ExampleApplication;
import com.jalvivia.ventandroid.example.ExampleScreen;
import com.twicecircled.spritebatcher.SpriteBatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class RenderActivityTest {

    private ExampleScreen m_Screen;
    private SpriteBatcher m_Batcher;

    @Before
    public void open() {
        // The newest batcher in the shared list is taken as this screen's own; the surface calls
        // get null GL arguments, and the tests read back only the recorded targets.
        m_Screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        List<SpriteBatcher> batchers = SpriteBatcher.getBatchers();
        m_Batcher = batchers.get(batchers.size() - 1);
        m_Batcher.onSurfaceCreated(null, null);
        m_Batcher.onSurfaceChanged(null, 1080, 1920);
    }

    private void touch(final int action, final float x, final float y) {
        // Down and event times and meta state are all 0; recycling returns the event to
        // MotionEvent's pool once the screen has handled it.
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        m_Screen.onTouch(null, event);
        event.recycle();
    }

    @Test
    public void applicationHandsTheManagerIn() {
        VentaManager manager = ExampleApplication.getManager();
        assertNotNull(manager);
    }

    @Test
    public void drawsTheWorldThenTheScreenComponents() {
        m_Screen.look(new Vec2r(100, 50));
        m_Batcher.onDrawFrame(null);

        // The planet's target is 512 pixels square and the asteroid's 100 square, each placed in
        // screen coordinates after the camera offset of (100, 50).
        assertEquals(List.of(new Rect(184, 550, 696, 1062)), m_Batcher.getTargets(R.drawable.planets));
        assertEquals(List.of(new Rect(490, 1500, 590, 1600)), m_Batcher.getTargets(R.drawable.asteroids));
        // Both labels, "Hello, Venta! Tap, hold or press." and "Press", a glyph a character.
        assertEquals(33 + 5, m_Batcher.getTargets(R.drawable.font).size());
    }

    @Test
    public void clickAndLongClickAtTheDownPointInTheWorld() throws Exception {
        m_Screen.look(new Vec2r(100, 50));
        m_Batcher.onDrawFrame(null);

        // The first tap moves 10 in x and y and is reported at its down point (300, 700) plus the
        // camera (100, 50), giving (400, 750); the second moves 11 in x and adds no event. The
        // real 420 ms sleep turns the third touch into a long click at (20, 30) + (100, 50) =
        // (120, 80).
        touch(MotionEvent.ACTION_DOWN, 300, 700);
        touch(MotionEvent.ACTION_UP, 310, 690);
        touch(MotionEvent.ACTION_DOWN, 300, 700);
        touch(MotionEvent.ACTION_UP, 311, 700);
        touch(MotionEvent.ACTION_DOWN, 20, 30);
        Thread.sleep(420L);
        touch(MotionEvent.ACTION_UP, 20, 30);

        assertEquals(List.of("click (400.0, 750.0)", "long click (120.0, 80.0)"), m_Screen.m_Events);
    }

    @Test
    public void cameraStaysInsideTheWorld() {
        // The planet sits at world (284, 600), which with the camera at (100, 50) gives the 184,
        // 550 corner of the drawing test; with the clamped camera at (1080, 0) it gives 284 - 1080
        // = -796 and 600.
        m_Screen.look(new Vec2r(5000, -300));
        m_Batcher.onDrawFrame(null);

        // World 2160x3840 and a 1080x1920 view: the camera stops at (1080, 0).
        assertEquals(List.of(new Rect(-796, 600, -284, 1112)), m_Batcher.getTargets(R.drawable.planets));
    }

    @Test
    public void pressedButtonActsAndVibrates() {
        // No look or frame is needed: the press lands on the button's own screen position, and
        // Robolectric's vibrator shadow reports whether the screen vibrated.
        touch(MotionEvent.ACTION_DOWN, ExampleScreen.c_ButtonPosition.getX(), ExampleScreen.c_ButtonPosition.getY());
        touch(MotionEvent.ACTION_UP, ExampleScreen.c_ButtonPosition.getX(), ExampleScreen.c_ButtonPosition.getY());

        assertEquals(List.of("button"), m_Screen.m_Events);
        Vibrator vibrator = (Vibrator) m_Screen.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
