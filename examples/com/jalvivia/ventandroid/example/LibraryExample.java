/*
 * Starts ExampleScreen under Robolectric with ExampleApplication and takes the newest
 * SpriteBatcher. It brings that batcher's surface up at 1080x1920 and draws, then feeds raw touch
 * events straight into the screen's onTouch. Finally it prints the recorded events and the
 * vibration time, and saves a frame to target/venta.png.
 */
package com.jalvivia.ventandroid.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.jalvivia.venta.math.vectors.Vec2r;
import com.twicecircled.spritebatcher.SpriteBatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Starts a game screen on the engine, draws it, clicks, long-clicks, presses its button and saves
 * a frame: mvn test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class LibraryExample {

    @Test
    public void run() throws Exception {
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        List<SpriteBatcher> batchers = SpriteBatcher.getBatchers();
        // The batcher created during setup is the last one in the list.
        SpriteBatcher batcher = batchers.get(batchers.size() - 1);
        // The order is surface created, then sized, then drawn. A frame needs the 1080x1920 size
        // before onDrawFrame.
        batcher.onSurfaceCreated(null, null);
        batcher.onSurfaceChanged(null, 1080, 1920);
        batcher.onDrawFrame(null);
        System.out.println("Frame drawn: " + batcher.getDrawCount() + " sprites (a planet, the button and the letters of two labels)");

        // A quick press that moves by (5, 3) between down and up.
        touch(screen, MotionEvent.ACTION_DOWN, 300, 700);
        touch(screen, MotionEvent.ACTION_UP, 305, 703);
        // Shifts the camera by (100, 50) and redraws, so the next touch at the same screen point
        // lands elsewhere in the world.
        screen.look(new Vec2r(100, 50));
        batcher.onDrawFrame(null);
        touch(screen, MotionEvent.ACTION_DOWN, 300, 700);
        // Every event time is 0, so the sleep gives 450 ms of real time between down and up.
        Thread.sleep(450L);
        touch(screen, MotionEvent.ACTION_UP, 300, 700);
        // Only a down is sent at the button's position; no up follows.
        touch(screen, MotionEvent.ACTION_DOWN, ExampleScreen.c_ButtonPosition.getX(), ExampleScreen.c_ButtonPosition.getY());

        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator reports the length of the last vibration requested.
        System.out.println("Events: " + screen.m_Events + "; vibrated " + shadowOf(vibrator).getMilliseconds() + " ms");

        File frame = new File("target/venta.png");
        ImageIO.write(batcher.getImage(), "png", frame);
        System.out.println("Saved the frame as " + frame);
    }

    /**
     * Builds an event with down and event time 0 and no meta state, passes it with a null view,
     * and then recycles it back to the pool.
     */
    private static void touch(final ExampleScreen screen, final int action, final float x, final float y) {
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        screen.onTouch(null, event);
        event.recycle();
    }
}
