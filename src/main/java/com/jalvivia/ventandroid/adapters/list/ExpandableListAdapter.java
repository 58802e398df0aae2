package com.jalvivia.ventandroid.adapters.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Abstract expandable list items adapter.
 *
 * @param <T> The data values type.
 */
public abstract class ExpandableListAdapter<T> extends BaseExpandableListAdapter {

    private final ArrayList<T> m_Items;
    private final Context m_Context;

    /**
     * Constructor.
     *
     * @param context Current context.
     * @param items The items values.
     */
    public ExpandableListAdapter(final Context context, final Collection<T> items) {
        // A null collection is treated as empty; the items are copied, so the caller's collection
        // can change freely.
        m_Items = (items != null) ? new ArrayList<T>(items) : new ArrayList<T>();
        m_Context = context;
    }

    /**
     * {@inheritDoc}
     *
     * @return True if all items are enabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        // Reported as false because no child is ever selectable.
        return false;
    }

    /**
     * {@inheritDoc}
     *
     * @return Group (header) count.
     */
    @Override
    public final int getGroupCount() {
        return m_Items.size();
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition Group position.
     *
     * @return Child (content) count for the specified group.
     */
    @Override
    public final int getChildrenCount(final int groupPosition) {
        // Every group has exactly one child, which shows the content of the same item as its
        // header.
        return 1;
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition Group position.
     *
     * @return Group (header) object.
     */
    @Override
    public final Object getGroup(final int groupPosition) {
        return m_Items.get(groupPosition);
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition Group position.
     * @param childPosition Child (content) position.
     *
     * @return Child (content) object.
     */
    @Override
    public final Object getChild(final int groupPosition, final int childPosition) {
        // The child is the group's own item; childPosition is always 0 here.
        return m_Items.get(groupPosition);
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition Group position.
     *
     * @return Group stable identifier.
     */
    @Override
    public final long getGroupId(final int groupPosition) {
        // Group ids are positions, so they change when items are inserted or removed.
        return groupPosition;
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition Group position.
     * @param childPosition Child (content) position.
     *
     * @return Child (content) stable identifier.
     */
    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        // Always 0, since each group has a single child.
        return childPosition;
    }

    /**
     * {@inheritDoc}
     *
     * @return True if element identifiers is stable.
     */
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition Group position.
     * @param isExpanded Whether the group is expanded.
     * @param convertView Reusable view.
     * @param parent Group parent.
     *
     * @return Group (header) view.
     */
    @Override
    public final View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView, final ViewGroup parent) {
        View view = convertView;
        // Inflate only when no recycled view is given. With a null parent, the layout root's own
        // layout parameters are not applied.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(getGroupHeaderLayoutID(), null);
        }

        ImageView imgIndicator = (ImageView)view.findViewById(getGroupIndicatorID());
        // The indicator widget is optional; header layouts without it still work.
        if (imgIndicator != null) {
            // The indicator is set on every bind, because a recycled header may still show the
            // other state.
            imgIndicator.setImageResource(isExpanded ? getGroupExpandedIndicatorDrawableID() : getGroupCollapsedIndicatorDrawableID());
        }

        // Called for recycled views too, so fillGroupHeader must set every field it uses.
        fillGroupHeader(view, m_Items.get(groupPosition));

        return view;
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition Group position.
     * @param childPosition Child (content) position.
     * @param isLastChild Whether the child is last in current group.
     * @param convertView Reusable view.
     * @param parent Group parent.
     *
     * @return Child (content) view.
     */
    @Override
    public final View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, final View convertView, final ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)m_Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(getGroupContentLayoutID(), null);
        }

        // Called for recycled views too; the content comes from the group's item, and
        // childPosition is ignored.
        fillGroupContent(view, m_Items.get(groupPosition));

        return view;
    }

    /**
     * {@inheritDoc}
     *
     * @param groupPosition Group position.
     * @param childPosition Child (content) position.
     *
     * @return True if child is selectable.
     */
    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Together with areAllItemsEnabled() returning false, this makes content rows
        // non-clickable.
        return false;
    }

    /**
     * Retrieve group (header) layout resource identifier.
     *
     * @return Layout identifier.
     */
    protected abstract int getGroupHeaderLayoutID();

    /**
     * Retrieve group (header) expanded indicator widget resource identifier.
     *
     * @return Widget identifier.
     */
    protected abstract int getGroupIndicatorID();

    /**
     * Retrieve group (header) expanded indicator drawable resource identifier.
     *
     * @return Resource identifier.
     */
    protected abstract int getGroupExpandedIndicatorDrawableID();

    /**
     * Retrieve group (header) collapsed indicator drawable resource identifier.
     *
     * @return Resource identifier.
     */
    protected abstract int getGroupCollapsedIndicatorDrawableID();

    /**
     * Retrieve group content (child) layout resource identifier.
     *
     * @return Layout identifier.
     */
    protected abstract int getGroupContentLayoutID();

    /**
     * Fill group (header) view with data element.
     *
     * @param view Item view.
     * @param item List data item.
     */
    protected abstract void fillGroupHeader(final View view, final T item);

    /**
     * Fill group content (child) view with data element.
     *
     * @param view Item view.
     * @param item List data item.
     */
    protected abstract void fillGroupContent(final View view, final T item);
}
