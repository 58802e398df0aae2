/*
 * Checks the list, expandable list and gallery adapters through small subclasses that supply
 * layouts and fill views, inside a bare Robolectric activity. The list test hands a row back to
 * show recycling, the expandable test switches one header between expanded and collapsed, and the
 * gallery test checks that an item's size becomes a square in pixels at xxhdpi.
 */
package com.jalvivia.ventandroid.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.adapters.gallery.GalleryAdapter;
import com.jalvivia.ventandroid.adapters.gallery.GalleryItem;
import com.jalvivia.ventandroid.adapters.list.ExpandableListAdapter;
import com.jalvivia.ventandroid.adapters.list.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AdaptersTest {

    static final class Names extends ListAdapter<String> {
        Names(Activity activity, List<String> names) { super(activity, 0, names); }
        /**
         * Uses the platform's one-line row and puts the name in its text1 view.
         */
        @Override public int getItemLayoutID() { return android.R.layout.simple_list_item_1; }
        @Override public void fillItem(View view, String item) { ((TextView) view.findViewById(android.R.id.text1)).setText(item); }
    }

    static final class Sections extends ExpandableListAdapter<String> {
        Sections(Activity activity, List<String> items) { super(activity, items); }
        /**
         * A header uses the platform's icon-and-text row; its icon shows R.drawable.icon when
         * expanded and R.drawable.logo when collapsed, and each group's content row reads the item
         * plus " content".
         */
        @Override protected int getGroupHeaderLayoutID() { return android.R.layout.activity_list_item; }
        @Override protected int getGroupIndicatorID() { return android.R.id.icon; }
        @Override protected int getGroupExpandedIndicatorDrawableID() { return R.drawable.icon; }
        @Override protected int getGroupCollapsedIndicatorDrawableID() { return R.drawable.logo; }
        @Override protected int getGroupContentLayoutID() { return android.R.layout.simple_list_item_1; }
        @Override protected void fillGroupHeader(View view, String item) { ((TextView) view.findViewById(android.R.id.text1)).setText(item); }
        @Override protected void fillGroupContent(View view, String item) { ((TextView) view.findViewById(android.R.id.text1)).setText(item + " content"); }
    }

    static final class Picture extends GalleryItem {
        Picture() { super(R.drawable.icon); }
        /**
         * The gallery scales this size by screen density when laying out the view.
         */
        @Override public int getSize() { return 48; }
    }

    static final class Pictures extends GalleryAdapter<Picture> {
        Pictures(Activity activity) { super(activity); }
    }

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity.
     */
    private final Activity m_Activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void listFillsInflatedAndRecycledRows() {
        Names names = new Names(m_Activity, new ArrayList<String>(List.of("Ann", "Bob")));
        ListView list = new ListView(m_Activity);

        // Passing null inflates a row; passing that row back for position 1 must return the same
        // view with its text replaced, which is how ListView recycles rows.
        View row = names.getView(0, null, list);
        assertEquals("Ann", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertSame(row, names.getView(1, row, list));
        assertEquals("Bob", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void expandableGroupsShowTheirStateAndOneContentRow() {
        Sections sections = new Sections(m_Activity, List.of("Rules", "Credits"));

        View header = sections.getGroupView(1, true, null, null);
        assertEquals("Credits", ((TextView) header.findViewById(android.R.id.text1)).getText().toString());
        ImageView indicator = (ImageView) header.findViewById(android.R.id.icon);
        assertEquals(R.drawable.icon, shadowOf(indicator.getDrawable()).getCreatedFromResId());
        // Reusing the expanded header for the collapsed state swaps the drawable on the same
        // indicator view rather than building a new header.
        sections.getGroupView(1, false, header, null);
        assertEquals(R.drawable.logo, shadowOf(indicator.getDrawable()).getCreatedFromResId());

        // Each group has exactly one child, and that child cannot be selected.
        assertEquals(1, sections.getChildrenCount(0));
        View content = sections.getChildView(0, 0, true, null, null);
        assertEquals("Rules content", ((TextView) content.findViewById(android.R.id.text1)).getText().toString());
        assertFalse(sections.isChildSelectable(0, 0));
    }

    @Test
    public void galleryShowsAddedItemsAsSquares() {
        Pictures pictures = new Pictures(m_Activity);
        pictures.addView(new Picture());

        assertEquals(1, pictures.getCount());
        View view = pictures.getView(0, null, null);
        // xxhdpi is a density of 3.0, so a size of 48 gives 48 x 3 = 144 pixels for both width and
        // height.
        assertEquals(144, view.getLayoutParams().width);
        assertEquals(144, view.getLayoutParams().height);
    }
}
