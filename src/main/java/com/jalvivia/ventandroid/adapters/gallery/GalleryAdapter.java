package com.jalvivia.ventandroid.adapters.gallery;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Abstract gallery items adapter.
 *
 * @param <T> Item subtype.
 */
public abstract class GalleryAdapter<T extends GalleryItem> extends BaseAdapter {

    private final Context m_Context;
    private final ArrayList<T> m_Items;
    /**
     * One view per item is built up front; getView() returns these instances rather than recycling
     * convertView.
     */
    private final ArrayList<ImageView> m_Views;

    /**
     * Read once at construction; later density changes are not picked up.
     */
    private final DisplayMetrics m_Metrics;

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public GalleryAdapter(final Context context) {
        // Starts empty, so getCount() is 0 until items exist.
        this(context, new ArrayList<T>());
    }

    /**
     * Constructor.
     *
     * @param context Current context.
     * @param items Gallery items.
     */
    public GalleryAdapter(final Context context, final Collection<T> items) {
        m_Metrics = context.getResources().getDisplayMetrics();
        // Items are copied, so later changes to the caller's collection do not affect this
        // adapter.
        m_Items = new ArrayList<T>(items);
        m_Context = context;

        m_Views = new ArrayList<ImageView>(items.size());
        for (T item : items) {
            m_Views.add(createView(item));
        }
    }

    /**
     * Add gallery item view.
     *
     * @param item The item to be inserted.
     */
    public final void addView(final T item) {
        m_Items.add(item);
        m_Views.add(createView(item));
    }

    /**
     * Convert density independent pixels to pixels.
     *
     * @param dp The density independent pixels.
     * @return The pixels value determined by device density.
     */
    private float dipToPixels(final float dp) {
        // Example: 48 dp at density 2.0 gives 96 px; with no metrics every size becomes 0.
        return (m_Metrics == null) ? 0 : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, m_Metrics);
    }

    /**
     * Create image view for current item.
     *
     * @param item The current item.
     * @return Image view widget.
     */
    private ImageView createView(final T item) {
        ImageView image = new ImageView(m_Context);
        // Views are square. The cast truncates: 25 dp at density 1.5 is 37.5 px, giving 37.
        image.setLayoutParams(new Gallery.LayoutParams((int)dipToPixels(item.getSize()), (int)dipToPixels(item.getSize())));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(item.getDrawableID());

        return image;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int getCount() {
        return m_Items.size();
    }

    /**
     * {@inheritDoc}
     *
     * @param position View position.
     */
    @Override
    public final Object getItem(final int position) {
        // Returns the position itself, not the gallery item.
        return position;
    }

    /**
     * {@inheritDoc}
     *
     * @param position Item identifier.
     */
    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /**
     * {@inheritDoc}
     *
     * @param position View position.
     * @param convertView Reusable view widget.
     * @param parent View parent.
     */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        return m_Views.get(position);
    }

    /**
     * Retrieve adapter items.
     *
     * @return Items list.
     */
    protected final ArrayList<T> getItems() {
        return m_Items;
    }
}
