/*
 * Base for layout-driven screens. onCreate sets the layout when getViewLayoutID is non-zero and
 * then calls create. onResume points the shared VentaManager at this activity, applies its UI lock
 * state to the registered widgets, and then calls resume. Helpers cover fonts, button listeners,
 * visibility and list refreshes.
 */
package com.jalvivia.ventandroid.activities;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalvivia.ventandroid.VentaManager;

import java.util.HashSet;
import java.util.Set;

public abstract class VentaActivity extends SimpleActivity implements View.OnClickListener {

    /**
     * Widgets collected by registerUIWidget, all enabled or disabled together by setUILocked.
     */
    private final Set<View> m_UI = new HashSet<View>();

    public abstract int getViewLayoutID();
    protected abstract void create();
    protected abstract void pause();
    protected abstract void resume();
    protected abstract void returnButtonPressed();
    public abstract void onUpdate(boolean timeChanged);
    protected abstract void onPurchase(String productID, String payload);

    @Override
    protected final void onCreate() {
        if (getViewLayoutID() != 0)
            setContentView(getViewLayoutID());

        create();
    }

    @Override
    protected final void onResume() {
        super.onResume();

        VentaManager.getInstance().setContext(getApplicationContext());
        VentaManager.getInstance().getUIManager().setCurrentActivity(this);

        // Runs before resume() so the subclass starts with its widgets already matching the shared
        // lock state.
        setUILocked(VentaManager.getInstance().getUIManager().isUILocked());

        resume();
    }

    @Override
    protected final void onPause() {
        super.onPause();
        pause();
    }

    protected final void applyCustomFont(int... viewIDs) {
        for (int r : viewIDs) {
            VentaManager.getInstance().getUIManager().applyFont(findViewById(r));
        }
    }

    /**
     * The id must exist in the current layout; otherwise findViewById returns null and
     * setOnClickListener throws a NullPointerException.
     */
    protected final void registerButtonListener(int buttonID) {
        View btn = findViewById(buttonID);
        btn.setOnClickListener(this);
    }

    protected final void registerUIWidget(int id) {
        View widget = findViewById(id);
        // Ids with no matching view are skipped, and the set keeps a view only once even if it is
        // registered twice.
        if (widget != null)
            m_UI.add(widget);
    }

    public final void setUILocked(boolean locked) {
        for (View view : m_UI)
            view.setEnabled(!locked);
    }

    /**
     * Hidden views use GONE, so they also give up their layout space.
     */
    protected final void setVisibility(View view, boolean visible) {
        if (visible)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    protected final void notifyListView(ListView view) {
        ListAdapter adapter = view.getAdapter();
        // Only lists backed by an ArrayAdapter are refreshed; any other adapter is left untouched.
        if (adapter != null && adapter instanceof ArrayAdapter<?>)
            ((ArrayAdapter) adapter).notifyDataSetChanged();
    }

    @Override
    protected final void close() {
        returnButtonPressed();
    }
}
