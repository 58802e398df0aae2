package com.jalvivia.ventandroid.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.VentaManager;

import java.util.ArrayList;

/**
 * Tabs can only be added while create() runs inside init(). Once init() has finished, addTab
 * ignores calls without any error. Tabs appear in the order they were added.
 */
public abstract class TabDialogHandler extends DialogHandler
{
    // Local class representing a hosted tab
    private class HostedTab
    {
        public final TabHandler m_Handler;
        public final int m_TitleID;
        public final int m_IconID;

        public int m_TabID;

        // Constructor initializing all member variables
        public HostedTab(TabHandler handler, int titleID, int iconID)
        {
            // Assign all members
            this.m_Handler = handler;
            this.m_TitleID = titleID;
            this.m_IconID = iconID;

            // Tab ID starts at zero
            this.m_TabID = 0;
        }

        // Updates a hosted tab
        public final void update()
        {
            // Update handler
            m_Handler.update();
        }
    }

    // A little internal class representing a tab handler
    public static abstract class TabHandler implements View.OnClickListener
    {
        /**
         * m_Handler and m_Parent stay null until onCreate, so every helper below needs onCreate to
         * have run first.
         */
        private DialogHandler m_Handler;
        private View m_Parent;

        /**
         * createTab calls this after the tab spec has been added to the host. init() sees both
         * fields already assigned.
         */
        public final void onCreate(DialogHandler handler, View parent)
        {
            // Assign variables
            this.m_Handler = handler;
            this.m_Parent = parent;

            // Initialize content
            this.init();
        }

        public abstract int getContentID();

        public abstract void init();

        public abstract void update();

        protected final View findViewByID(int ID)
        {
            // Find inside hosted layout
            return m_Parent.findViewById(ID);
        }

        /**
         * Unlike DialogHandler.registerListener, there is no null check, so the ID must exist in
         * the hosted layout.
         */
        protected final void registerButtonListener(int id)
        {
            // Retrieve associated button
            View button = m_Parent.findViewById(id);

            // Assign event to local processor
            button.setOnClickListener(this);
        }

        /**
         * Passing no IDs does nothing.
         */
        protected final void applyCustomFont(int...widgetsID)
        {
            // Retrieve all widgets and apply custom font
            for (int ID : widgetsID)
            {
                // Get font and apply
                VentaManager.getInstance().getUIManager().applyFont(findViewByID(ID));
            }
        }

        /**
         * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
         */
        protected final void setVisibility(View view, boolean visible)
        {
            // Validate visible
            if (visible)
            {
                // Show
                view.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hide
                view.setVisibility(View.GONE);
            }
        }

        // Accessor to get the dialog context
        protected final Context getContext()
        {
            // Return context
            return m_Parent.getContext();
        }

        // Accessor to get the parent view
        protected final View getParent()
        {
            // Return parent
            return m_Parent;
        }

        // Dismisses the containing dialog
        protected final void dismiss()
        {
            // Dismiss dialog
            m_Handler.dismiss();
        }

        // Notifies a list-view of changes on its array adapter
        protected final void notifyListView(ListView listView)
        {
            // Retrieve the adapter instance
            ListAdapter adapter = listView.getAdapter();

            // Validate adapter and notify
            if (adapter != null && adapter instanceof ArrayAdapter<?>)
            {
                // Notify changes on the adapter
                ((ArrayAdapter<?>)adapter).notifyDataSetChanged();
            }
        }
    }

    /**
     * Each tab's spec tag is "tab" plus its title ID, so two tabs sharing a title ID get the same
     * tag.
     */
    private final ArrayList<HostedTab> m_HostedTabs;
    /**
     * Stays false while create() runs, which lets addTab accept tabs, and is set true once
     * create() returns.
     */
    private boolean m_Started;

    protected TabDialogHandler()
    {
        // Initialize containers
        this.m_HostedTabs = new ArrayList<HostedTab>();
    }

    // Allows subclasses to add new tabs into the dialog
    protected final void addTab(TabHandler handler, int titleID, int iconID)
    {
        // Is dialog not started?
        if (!m_Started)
        {
            // Create and add tab
            m_HostedTabs.add(new HostedTab(handler, titleID, iconID));
        }
    }

    // Updates a tab by notifying the handler
    @Override
    public final void update()
    {
        // Update each tab
        for (HostedTab tab : m_HostedTabs)
        {
            // Update tab
            tab.update();
        }
    }

    // Default styling
    @Override
    public final int getStyleID()
    {
        // Final, so every tabbed dialog uses this fullscreen style.
        return R.style.ventaThemeFullscreen;
    }

    // Overriden by subclasses to add tabs
    protected abstract void create();

    /**
     * Subclasses that override this must call super, or no tabs are built. create() runs first so
     * the list is complete before any spec is made. The layout must contain R.id.tabHost. setup()
     * is needed before addTab on a TabHost found by ID.
     */
    @Override
    protected void init()
    {
        // Tabs can be added until creation completes
        m_Started = false;

        // Allow subclasses to add new tabs
        create();

        // Started and no more tabs can be added into the dialog
        m_Started = true;

        // Retrieve the hosted tabs container
        TabHost tabHost = (TabHost)findViewByID(R.id.tabHost);

        // Setup tab-host
        tabHost.setup();

        // Iterate hosted tabs and create each one
        for (HostedTab hostedTab : m_HostedTabs)
        {
            // Create tab
            createTab(tabHost, hostedTab);
        }
    }

    // Internal method used to create a tab
    private void createTab(TabHost tabHost, HostedTab hostedTab)
    {
        // Create spec
        TabHost.TabSpec spec = tabHost.newTabSpec("tab" + hostedTab.m_TitleID);

        // Setup tab view and indicator
        spec.setIndicator(createTabView(getContext(), hostedTab.m_TitleID, hostedTab.m_IconID));

        // Bind content
        spec.setContent(hostedTab.m_Handler.getContentID());

        // Add spec
        tabHost.addTab(spec);

        // Notify handler about it's creation
        hostedTab.m_Handler.onCreate(this, findViewByID(hostedTab.m_Handler.getContentID()));
    }

    // Creates tab view for a hosted tab
    private View createTabView(Context context, int titleID, int iconID)
    {
        // Inflate da-tab
        View tabView = LayoutInflater.from(context).inflate(R.layout.widget_tab, null);

        // Retrieve the label widget
        TextView lblTitle = (TextView)tabView.findViewById(R.id.lblTitle);

        // Validate widget instance
        if (lblTitle != null)
        {
            // Apply font to the widget
            VentaManager.getInstance().getUIManager().applyFont(lblTitle);

            // Setup title
            lblTitle.setText(titleID);

            // Setup icon
            lblTitle.setCompoundDrawablesWithIntrinsicBounds(iconID, 0, 0, 0);
        }

        // Return inflated view
        return tabView;
    }

    /**
     * Final and empty, so views registered through registerListener on this dialog react to
     * nothing. Tab handlers listen for their own buttons.
     */
    @Override
    public final void onClick(View v)
    {
        // Does nothing since the tab's might handle
        // the child
    }
}
