/*
 * Holds the field of star motes and keeps their number at m_DustCount, which setDustCount can
 * change at runtime. Each update first tops the list up, then moves every mote, then trims any
 * excess from the front. Speed lives in a static on Mote, so setDustVelocity affects every mote at
 * once.
 */
package com.jalvivia.universewallpaper.model.environment.stars;

import com.jalvivia.universewallpaper.common.Definitions;
import com.jalvivia.venta.math.random.Randomizer;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.model.VentaStaticObject;
import com.jalvivia.ventandroid.services.VentaWallpaperService;

import java.util.ArrayList;
import java.util.Iterator;

public final class Dust extends VentaStaticObject {

    private final ArrayList<Mote> m_Motes = new ArrayList<Mote>();
    private int m_DustCount = Definitions.c_CountDust;

    public Dust() {
        // Each mote is randomly big or small.
        for (int moteID = 0; moteID < m_DustCount; moteID++) {
            m_Motes.add(new Mote(Randomizer.nextBoolean()));
        }
    }

    @Override
    public final void render(VentaWallpaperService.VentaRenderer renderer) {
        for (Mote mote : m_Motes) {
            mote.render(renderer);
        }
    }

    @Override
    public final void update(Vec2i resolution, double dt) {
        // Starts at the current size, so it adds only the missing motes after the count is raised.
        for (int moteID = m_Motes.size(); moteID < m_DustCount; moteID++) {
            m_Motes.add(new Mote(Randomizer.nextBoolean()));
        }
        for (Mote mote : m_Motes) {
            mote.update(resolution, dt);
        }
        // Trims from the head, oldest first, until the size equals the target. E.g. lowering 200
        // to 150 removes the first 50 after they were moved.
        Iterator<Mote> iterator = m_Motes.iterator();
        while (iterator.hasNext() && m_Motes.size() > m_DustCount) {
            iterator.next();
            iterator.remove();
        }
    }

    public final void setDustVelocity(int dustVelocity) {
        Mote.setVelocity(dustVelocity);
    }

    /**
     * Takes effect on the next update.
     */
    public final void setDustCount(int dustCount) {
        m_DustCount = dustCount;
    }
}
