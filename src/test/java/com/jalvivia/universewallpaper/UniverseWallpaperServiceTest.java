package com.jalvivia.universewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UniverseWallpaperServiceTest {

    @Test
    public void scenePlaysEachFrame() throws Exception {
        WallpaperHost host = new WallpaperHost(1080, 1920);
        host.show(true);
        host.frames(500);

        List<Rect> background = host.m_Batcher.getTargets(R.drawable.location_blue);
        assertEquals(1, background.size());
        assertEquals(new Rect(0, 0, 1080, 1920), background.get(0));
        assertFalse(host.m_Batcher.getTargets(R.drawable.effects).isEmpty());
        assertFalse(host.m_Batcher.getTargets(R.drawable.enemy).isEmpty());
        host.destroy();
    }
}
