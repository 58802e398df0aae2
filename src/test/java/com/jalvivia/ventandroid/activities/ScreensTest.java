/*
 * Exercises the three kinds of screen a game builds on: a sprite screen on GLActivity, a layout
 * screen on VentaActivity and a tab host on HostActivity. The nested screens override the
 * callbacks and record them in lists, and the tests run them under Robolectric to check call
 * order, drawing through a sprite batcher, widget locking and fonts, stored preferences, purchases
 * through a bound store service and the tabs the host builds.
 */
package com.jalvivia.ventandroid.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.vending.billing.IStore;
import com.android.vending.billing.UnpaidStore;
import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.example.ExampleApplication;
import com.twicecircled.spritebatcher.SpriteBatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreensTest {

    /**
     * A sprite screen as a game would write it.
     */
    public static final class Sprites extends GLActivity {
        /**
         * Callback names in the order they arrive, read back by the test.
         */
        final List<String> m_Calls = new ArrayList<String>();

        @Override protected int[] getResourcesIDs() { return new int[] {R.raw.asteroids}; }
        @Override protected void create() { m_Calls.add("create"); }
        /**
         * Records whether the total time has reached at least the time since the last update,
         * which the test expects to be true on the first frame.
         */
        @Override protected void update(long totalTime, long timeDiff) { m_Calls.add("update " + (totalTime >= timeDiff)); }
        @Override protected void touch(MotionEvent event) { m_Calls.add("touch " + event.getAction()); }
        @Override protected void purchase(String productID, String payload) { }
        @Override protected void close() { finish(); }

        @Override
        protected void render(VentaRenderer renderer) {
            // Draws at natural size, at a given size, rotated by 45, and once by a name absent
            // from the raw mapping; the test expects three targets, so the unknown name draws
            // nothing.
            renderer.drawSprite("asteroid_01.png", new Vec2i(10, 20));
            renderer.drawSprite("asteroid_02.png", new Vec2i(10, 20), new Vec2i(64, 32));
            renderer.drawSprite("asteroid_03.png", new Vec2i(0, 0), 45);
            renderer.drawSprite("no_such.png", new Vec2i(0, 0));
        }
    }

    /**
     * A layout screen as a game would write it, its views built in code.
     */
    public static final class Form extends VentaActivity {
        /**
         * Ids given to the views built in create, so findViewById and the register calls can reach
         * them.
         */
        static final int c_Button = 0x7f0f0001;
        static final int c_Title = 0x7f0f0002;
        final List<String> m_Calls = new ArrayList<String>();
        final List<String> m_Items = new ArrayList<String>();
        ListView m_List;

        @Override public int getViewLayoutID() { return 0; }
        @Override protected void pause() { m_Calls.add("pause"); }
        @Override protected void resume() { m_Calls.add("resume"); }
        @Override protected void returnButtonPressed() { finish(); }
        @Override public void onUpdate(boolean timeChanged) { }
        @Override protected void onPurchase(String productID, String payload) { }
        @Override public void onClick(View view) { m_Calls.add("click " + view.getId()); }
        @Override protected void onBillingError(int errorCode, Throwable error) { m_Calls.add("billing error " + errorCode); }

        /**
         * The views are built and set as the content before the register calls, which take ids of
         * views already in that content.
         */
        @Override
        protected void create() {
            LinearLayout layout = new LinearLayout(this);
            Button button = new Button(this);
            button.setId(c_Button);
            TextView title = new TextView(this);
            title.setId(c_Title);
            m_List = new ListView(this);
            m_List.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, m_Items));
            layout.addView(button);
            layout.addView(title);
            layout.addView(m_List);
            setContentView(layout);

            registerButtonListener(c_Button);
            registerUIWidget(c_Button);
            // This id belongs to no view in the layout, so setup has to carry on past a missing
            // widget.
            registerUIWidget(0x7f0f0009);
            applyCustomFont(c_Title);
            m_Calls.add("create");
        }

        /**
         * The adapter wraps m_Items itself, so adding to it and notifying the list view is what
         * the count check sees.
         */
        void add(String item) { m_Items.add(item); notifyListView(m_List); }
        void store() { putInteger("count", 3); putString("name", "venta"); putBoolean("sound", true); }
        /**
         * Reads back as "int string boolean string", with "none" never stored.
         */
        String stored() { return getInteger("count") + " " + getString("name") + " " + getBoolean("sound") + " " + getString("none"); }
        boolean buy() { return purchase("level_pack"); }
        boolean bought() { return isPurchased("level_pack"); }
    }

    /**
     * Tabs of layout screens.
     */
    public static final class Tabs extends HostActivity {
        @Override
        protected void onInit() {
            // Both tabs host Form; only their title strings differ, and those titles give the tab
            // tags.
            addHostedActivity(Form.class, R.string.CATEGORY_GAMEPLAY, 0);
            addHostedActivity(Form.class, R.string.CATEGORY_GRAPHICS, 0);
        }
    }

    @Test
    public void spriteScreenCallsBackAndDraws() {
        Sprites screen = Robolectric.buildActivity(Sprites.class).setup().get();
        List<SpriteBatcher> batchers = SpriteBatcher.getBatchers();
        SpriteBatcher batcher = batchers.get(batchers.size() - 1);
        // The surface is sized before the single frame; the first sprite's target is 100x100 at
        // (10, 20), the second is stretched to 64x32, and the rotated third gets a 150x140 target.
        // The touch returns true and records action 0, ACTION_DOWN.
        batcher.onSurfaceChanged((GL10) null, 1080, 1920);
        batcher.onDrawFrame(null);
        MotionEvent event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertTrue(screen.onTouch(null, event));

        assertEquals(List.of("create", "update true", "touch 0"), screen.m_Calls);
        assertEquals(List.of(new Rect(10, 20, 110, 120), new Rect(10, 20, 74, 52), new Rect(0, 0, 150, 140)),
                batcher.getTargets(R.drawable.asteroids));
    }

    @Test
    public void formLocksItsWidgetsUsesTheFontAndRefreshesItsList() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        View button = form.findViewById(Form.c_Button);
        button.performClick();
        // create runs before resume, and the button's click reaches onClick through the listener
        // registered in create.
        assertEquals(List.of("create", "resume"), form.m_Calls.subList(0, 2));
        assertTrue(form.m_Calls.contains("click " + Form.c_Button));

        // Locking and unlocking toggle the enabled state of the registered button.
        form.setUILocked(true);
        assertFalse(button.isEnabled());
        form.setUILocked(false);
        assertTrue(button.isEnabled());

        // applyCustomFont gave the title the venta font from assets, and one added item shows in
        // the adapter's count.
        Typeface font = ((TextView) form.findViewById(Form.c_Title)).getTypeface();
        assertEquals("fonts/venta.ttf", shadowOf(font).getFontDescription().getFamilyName());

        form.add("first");
        assertEquals(1, form.m_List.getAdapter().getCount());
    }

    @Test
    public void formKeepsPreferencesAndBuysThroughTheStore() {
        // Binding UnpaidStore under the store package and idling the main looper lets the service
        // connection arrive before any call. Unset keys read back as 0, null and false, and after
        // store only "none" stays null. Buying with this store fails, nothing counts as bought,
        // and the item-unavailable code reaches onBillingError.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(IStore.c_Package, "Store"), new UnpaidStore());
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0 null false null", form.stored());
        form.store();
        assertEquals("3 venta true null", form.stored());

        assertFalse(form.buy());
        assertFalse(form.bought());
        assertTrue(form.m_Calls.contains("billing error " + IStore.c_ResultItemUnavailable));
    }

    @Test
    public void hostMakesATabForEachScreen() {
        Tabs tabs = Robolectric.buildActivity(Tabs.class).setup().get();
        TabHost host = tabs.getTabHost();

        // Tabs are tagged "tab" plus the title's string id; each indicator shows the title in the
        // venta font, and each tab's content is an intent for Form.
        for (int titleID : new int[] {R.string.CATEGORY_GAMEPLAY, R.string.CATEGORY_GRAPHICS}) {
            TabHost.TabSpec spec = shadowOf(host).getSpecByTag("tab" + titleID);
            TextView title = (TextView) shadowOf(spec).getIndicatorAsView().findViewById(R.id.lblTitle);
            assertEquals(tabs.getString(titleID), title.getText().toString());
            assertEquals("fonts/venta.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
            assertEquals(Form.class.getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
        }
    }
}
