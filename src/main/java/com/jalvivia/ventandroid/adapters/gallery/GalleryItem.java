package com.jalvivia.ventandroid.adapters.gallery;

/**
 * Abstract gallery item.
 */
public abstract class GalleryItem {

    /**
     * Fixed at construction; the subclass supplies the size in dp, which GalleryAdapter turns into
     * a square view.
     */
    private final int m_DrawableID;

    /**
     * Constructor.
     *
     * @param drawableID The image resource id (used by {@link android.widget.ImageView#setImageResource(int)}).
     */
    public GalleryItem(final int drawableID) {
        m_DrawableID = drawableID;
    }

    /**
     * Retrieve item size in density independent pixels.
     */
    public abstract int getSize();

    /**
     * Retrieve image resource identifier.
     */
    public final int getDrawableID() {
        return m_DrawableID;
    }
}
