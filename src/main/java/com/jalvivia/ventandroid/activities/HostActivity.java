/*
 * Builds a tab host whose tabs each launch a VentaActivity. The subclass's onInit registers
 * entries through addHostedActivity. When onInit returns, onCreate marks the host started and
 * turns each stored entry into a tab, in registration order.
 */
package com.jalvivia.ventandroid.activities;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalvivia.ventandroid.R;
import com.jalvivia.ventandroid.VentaManager;

import java.util.ArrayList;

public abstract class HostActivity extends TabActivity {

    private final ArrayList<HostedActivity> m_HostedActivities = new ArrayList<HostedActivity>();
    private boolean m_Started;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);

        onInit();

        m_Started = true;
        for (HostedActivity a : m_HostedActivities)
            createTab(a);
    }

    protected abstract void onInit();

    /**
     * Only takes effect during onInit; once m_Started is set, the call silently does nothing.
     */
    public final void addHostedActivity(Class<? extends VentaActivity> activityClass, int titleResourceID, int iconResourceID) {
        if (!m_Started)
            m_HostedActivities.add(new HostedActivity(activityClass, titleResourceID, iconResourceID));
    }

    private void createTab(HostedActivity hostedActivity) {
        // The tag is built from the title resource, so two entries with the same title get the
        // same tag.
        TabHost.TabSpec tabSpec = getTabHost().newTabSpec("tab" + hostedActivity.m_TitleID);
        tabSpec.setIndicator(createTabView(HostActivity.this, hostedActivity.m_TitleID, hostedActivity.m_IconID));
        tabSpec.setContent(new Intent(HostActivity.this, hostedActivity.m_Class));
        getTabHost().addTab(tabSpec);
    }

    /**
     * Inflates the tab layout. If the layout has an lblTitle view, it applies the shared font,
     * sets the title and puts the icon on its left; a layout without lblTitle gives a tab with
     * neither.
     */
    private View createTabView(Context c, int titleID, int drawableID) {
        View tabView = LayoutInflater.from(c).inflate(getTabLayoutID(), null);

        TextView tabTitle = (TextView) tabView.findViewById(R.id.lblTitle);
        if (tabTitle != null) {
            VentaManager.getInstance().getUIManager().applyFont(tabTitle);
            tabTitle.setText(titleID);
            tabTitle.setCompoundDrawablesWithIntrinsicBounds(drawableID, 0, 0, 0);
        }

        return tabView;
    }

    /**
     * Subclasses may return another layout, but it needs a TextView with id lblTitle for the title
     * and icon to appear.
     */
    protected int getTabLayoutID() {
        return R.layout.widget_tab;
    }

    private class HostedActivity {

        public final Class<? extends VentaActivity> m_Class;
        public final int m_TitleID;
        public final int m_IconID;

        public HostedActivity(Class<? extends VentaActivity> activityClass, int titleID, int iconID) {
            m_Class = activityClass;
            m_TitleID = titleID;
            m_IconID = iconID;
        }
    }
}
