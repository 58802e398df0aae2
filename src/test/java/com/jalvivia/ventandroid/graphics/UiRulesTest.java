/*
 * Unit tests for how the camera is clamped to its restriction box and how an Interface routes a
 * touch among local and global components. All Touchables share one list, so the tests check both
 * the returned booleans and the order in which components were touched.
 */
package com.jalvivia.ventandroid.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvivia.venta.math.shapes.Box2r;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.venta.math.vectors.Vec2r;
import com.jalvivia.ventandroid.activities.RenderActivity;
import com.jalvivia.ventandroid.graphics.camera.VentaCamera;
import com.jalvivia.ventandroid.graphics.ui.common.Component;
import com.jalvivia.ventandroid.graphics.ui.common.Interface;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class UiRulesTest {

    /**
     * A component that records its touches and answers as it is told.
     */
    static final class Touchable extends Component {
        /**
         * Shared by every Touchable in a test, so it records the order of touch calls across all
         * of them.
         */
        final List<String> m_Touches;
        final String m_Name;
        final boolean m_Handles;

        Touchable(final List<String> touches, final String name, final boolean handles, final int x) {
            // The tests rely on x 60 lying inside components placed at 50, and x 10 lying outside
            // them.
            super(new Vec2i(x, 0), new Vec2i(100, 100));
            m_Touches = touches;
            m_Name = name;
            m_Handles = handles;
        }

        @Override
        public void render(final RenderActivity.VentaRenderer renderer) {
        }

        @Override
        public boolean touch(final Vec2i location) {
            m_Touches.add(m_Name);
            return m_Handles;
        }
    }

    @Test
    public void cameraIsClampedLeftTopThenRightBottom() {
        VentaCamera camera = new VentaCamera(new Vec2r(), new Vec2r(100, 50));
        // With no restriction set, moves are not clamped.
        camera.move(new Vec2r(1e6, 1e6));
        assertEquals(1e6, camera.getPosition().getX(), 0.0);

        camera.setCameraRestrictions(new Box2r(new Vec2r(10, 20), new Vec2r(300, 200)));
        camera.moveTo(new Vec2r(-40, 500));
        // 10 is the restriction's left edge. 170 is its top 20 plus its height 200, less the
        // camera height 50.
        assertEquals(10, camera.getPosition().getX(), 0.0);
        assertEquals(170, camera.getPosition().getY(), 0.0);

        Box2r frustum = camera.getFrustum();
        // The frustum's position is separate from the camera's, so editing it leaves the camera in
        // place.
        frustum.getPosition().set(0, 0);
        assertEquals(10, camera.getPosition().getX(), 0.0);

        // The restriction is smaller than the camera. Right-bottom clamping runs last and wins: 60
        // − 100 = −40 and 40 − 50 = −10.
        camera.setCameraRestrictions(new Box2r(new Vec2r(), new Vec2r(60, 40)));
        camera.move(new Vec2r());
        assertEquals(-40, camera.getPosition().getX(), 0.0);
        assertEquals(-10, camera.getPosition().getY(), 0.0);
    }

    @Test
    public void onlyTheFirstVisibleComponentUnderTheTouchDecides() {
        List<String> touches = new ArrayList<String>();
        Interface ui = new Interface();
        Touchable hidden = new Touchable(touches, "hidden", true, 0);
        hidden.setVisible(false);
        ui.addComponentLocal(hidden);
        ui.addComponentLocal(new Touchable(touches, "first", false, 50));
        ui.addComponentLocal(new Touchable(touches, "second", true, 50));
        ui.addComponentGlobal(new Touchable(touches, "global", true, 0));

        assertTrue(ui.touchGlobal(new Vec2i(10, 10), false));
        // Local touches skip global and hidden components, so nothing is touched here.
        assertFalse(ui.touchLocal(new Vec2i(10, 10), false));
        // first is under the point and answers false, and second is never asked.
        assertFalse(ui.touchLocal(new Vec2i(60, 10), false));
        // With the flag true, the call reports a visible component under the point without calling
        // touch, as the recorded list shows.
        assertTrue(ui.touchLocal(new Vec2i(60, 10), true));
        assertFalse(ui.touchLocal(new Vec2i(500, 10), true));
        assertEquals(List.of("global", "first"), touches);

        hidden.setVisible(true);
        // Once visible, hidden was added before first, so it decides the touch.
        assertTrue(ui.touchLocal(new Vec2i(60, 10), false));
        ui.removeComponent(hidden);
        assertFalse(ui.touchLocal(new Vec2i(10, 10), false));
        assertEquals(List.of("global", "first", "hidden"), touches);
    }
}
