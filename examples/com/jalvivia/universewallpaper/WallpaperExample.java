/*
 * Runs the live wallpaper through WallpaperHost on a 1080x1920 surface and draws frames for set
 * spans of wall-clock time. It taps the first enemy reported, then hides and shows the engine,
 * prints sprite counts and writes the last frame to target/wallpaper.png.
 */
package com.jalvivia.universewallpaper;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Starts the wallpaper as Android would on a 1080x1920 display, lets it play, taps an enemy and
 * saves the last frame: mvn test -Dtest=WallpaperExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperExample {

    @Test
    public void run() throws Exception {
        WallpaperHost host = new WallpaperHost(1080, 1920);
        host.show(true);
        // Each frame is drawn and followed by a 30 ms sleep, so three seconds gives at most about
        // 100 frames.
        host.frames(3000);
        System.out.println("Frame drawn: " + host.m_Batcher.getDrawCount() + " sprites");

        List<Rect> enemies = host.m_Batcher.getTargets(R.drawable.enemy);
        System.out.println("Enemies before the tap: " + enemies.size());
        // With no enemy drawn yet, nothing is tapped, but the counts after the pause still print.
        if (!enemies.isEmpty()) {
            Rect enemy = enemies.get(0);
            // The exact float centre is passed, so a rectangle with an odd width is not shifted by
            // integer rounding.
            host.tap(enemy.exactCenterX(), enemy.exactCenterY());
            System.out.println("Tapped the enemy at " + enemy.centerX() + "," + enemy.centerY());
        }
        host.frames(100);
        System.out.println("Enemies after the tap: " + host.m_Batcher.getTargets(R.drawable.enemy).size()
                + ", explosions: " + host.m_Batcher.getTargets(R.drawable.explosion).size());

        // Hiding and then showing again exercises the engine's visibility handling before the
        // longer run.
        host.show(false);
        host.show(true);
        host.frames(4500);

        File frame = new File("target/wallpaper.png");
        ImageIO.write(host.m_Batcher.getImage(), "png", frame);
        System.out.println("Hidden and shown again; last frame: " + host.m_Batcher.getDrawCount() + " sprites, saved as " + frame);
        // The engine is destroyed last, after the frame has been saved.
        host.destroy();
    }
}
