/*
 * Checks DialogHandler and TabDialogHandler on dialogs built by hand under Robolectric. The
 * handlers are inner classes that write into the shared m_Calls list, so each test reads the order
 * of init, click, tab and update calls. init takes a dialog that is already showing, and the tab
 * test builds the children a TabHost requires before handing it over.
 */
package com.jalvivia.ventandroid.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.example.ExampleApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class DialogsTest {

    /**
     * Ids for the hand-built views; c_First and c_Second double as the content ids of the two tab
     * pages.
     */
    private static final int c_Button = 0x7f0f0101;
    private static final int c_First = 0x7f0f0102;
    private static final int c_Second = 0x7f0f0103;

    /**
     * Written by the inner handlers; JUnit gives each test a new instance, so each test starts
     * with an empty list.
     */
    private final List<String> m_Calls = new ArrayList<String>();

    /**
     * A plain dialog with one button.
     */
    final class Plain extends DialogHandler {
        @Override public void update() { }
        /**
         * The second id matches no view in the dialog, so init has to carry on past it.
         */
        @Override protected void init() { registerListener(c_Button); registerListener(0x7f0f01ff); m_Calls.add("init"); }
        @Override public int getLayoutID() { return 0; }
        @Override public int getStyleID() { return 0; }
        @Override public void onClick(View view) { m_Calls.add("click"); }
    }

    /**
     * A tab that records what it is told.
     */
    final class Page extends TabDialogHandler.TabHandler {
        private final int m_ContentID;
        Page(int contentID) { m_ContentID = contentID; }
        @Override public int getContentID() { return m_ContentID; }
        /**
         * The expected calls carry the content id here, so getParent() is the page view with that
         * id.
         */
        @Override public void init() { m_Calls.add("tab " + getParent().getId()); }
        @Override public void update() { m_Calls.add("update " + m_ContentID); }
        @Override public void onClick(View view) { }
    }

    final class Pages extends TabDialogHandler {
        @Override protected void create() {
            addTab(new Page(c_First), R.string.CATEGORY_GAMEPLAY, 0);
            addTab(new Page(c_Second), R.string.CATEGORY_GRAPHICS, 0);
        }
        @Override public int getLayoutID() { return 0; }
        /**
         * Adds a tab after init; the expected calls hold no third entry, so this tab is neither
         * initialised nor updated.
         */
        void late() { addTab(new Page(c_First), R.string.CATEGORY_COMMON, 0); }
    }

    private static Dialog dialog(final View content) {
        Dialog dialog = new Dialog(content.getContext());
        dialog.setContentView(content);
        // Shown so that isShowing starts true and the back key has something to dismiss.
        dialog.show();
        return dialog;
    }

    @Test
    public void backDismissesAndButtonsReachTheHandler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setId(c_Button);
        Dialog dialog = dialog(button);
        Plain plain = new Plain();
        plain.init(dialog);

        dialog.findViewById(c_Button).performClick();
        // A key other than back is left unhandled and the dialog stays up; back is consumed and
        // dismisses it.
        assertFalse(plain.onKey(dialog, KeyEvent.KEYCODE_A, null));
        assertTrue(dialog.isShowing());
        assertTrue(plain.onKey(dialog, KeyEvent.KEYCODE_BACK, null));
        assertFalse(dialog.isShowing());
        assertEquals(List.of("init", "click"), m_Calls);
    }

    @Test
    public void tabsAreBuiltFromTheirHandlers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A TabHost needs a TabWidget with android.R.id.tabs and a FrameLayout with
        // android.R.id.tabcontent; the content holds one view per page id for the tabs to point
        // at.
        TabHost host = new TabHost(activity);
        host.setId(R.id.tabHost);
        LinearLayout column = new LinearLayout(activity);
        TabWidget tabs = new TabWidget(activity);
        tabs.setId(android.R.id.tabs);
        FrameLayout content = new FrameLayout(activity);
        content.setId(android.R.id.tabcontent);
        for (int id : new int[] {c_First, c_Second}) {
            TextView page = new TextView(activity);
            page.setId(id);
            content.addView(page);
        }
        column.addView(tabs);
        column.addView(content);
        host.addView(column);

        Pages pages = new Pages();
        pages.init(dialog(host));
        pages.late();
        pages.update();

        assertEquals(List.of("tab " + c_First, "tab " + c_Second, "update " + c_First, "update " + c_Second), m_Calls);
        // The second tab's tag comes from its title string id, its content is the c_Second view,
        // and its indicator shows the title in the venta font.
        TabHost.TabSpec second = shadowOf(host).getSpecByTag("tab" + R.string.CATEGORY_GRAPHICS);
        assertEquals(c_Second, shadowOf(second).getContentViewId());
        TextView title = (TextView) shadowOf(second).getIndicatorAsView().findViewById(R.id.lblTitle);
        assertEquals(activity.getString(R.string.CATEGORY_GRAPHICS), title.getText().toString());
        assertEquals("fonts/venta.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        // Pages does not override getStyleID, so it returns the handler's fullscreen theme.
        assertEquals(R.style.ventaThemeFullscreen, pages.getStyleID());
    }
}
