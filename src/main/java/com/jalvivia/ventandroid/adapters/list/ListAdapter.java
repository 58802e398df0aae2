package com.jalvivia.ventandroid.adapters.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Abstract list items adapter.
 *
 * @param <T> The data values type.
 */
public abstract class ListAdapter<T> extends ArrayAdapter<T> {

    /**
     * Constructor.
     *
     * @param context Current context.
     * @param textViewId Item layout identifier.
     * @param items The items.
     */
    public ListAdapter(final Context context, final  int textViewId, final List<T> items) {
        // textViewId is only passed to ArrayAdapter; getView() inflates getItemLayoutID() instead.
        super(context, textViewId, items);
    }

    /**
     * {@inheritDoc}
     *
     * @param position The item position.
     * @param view Reusable view.
     * @param parent Elements group.
     *
     * @return Item view.
     */
    @Override
    public final View getView(final int position, final View view, final ViewGroup parent) {
        View resultView = view;
        if (resultView == null) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The parent is passed so the layout parameters resolve, but the view is not attached,
            // because the list view attaches it.
            resultView = inflater.inflate(getItemLayoutID(), parent, false);
        }

        // Runs for recycled views too, so fillItem must overwrite every field.
        fillItem(resultView, getItem(position));

        return resultView;
    }

    /**
     * Retrieve item layout resource identifier.
     *
     * @return Layout identifier.
     */
    public abstract int getItemLayoutID();

    /**
     * Fill item view with data element.
     *
     * @param view Item view.
     * @param item List data item.
     */
    public abstract void fillItem(final View view, final T item);
}
