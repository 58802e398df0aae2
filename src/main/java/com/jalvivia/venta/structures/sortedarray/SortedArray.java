package com.jalvivia.venta.structures.sortedarray;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Array kept in ascending order of its comparator. Equal elements keep their insertion order;
 * the iterator walks in that order and supports remove.
 *
 * @param <T> element type
 */
public final class SortedArray<T> implements Iterable<T> {

    private final ArrayList<T> m_Elements = new ArrayList<T>();
    private final Comparator<T> m_Comparator;

    public SortedArray(final Comparator<T> comparator) {
        m_Comparator = comparator;
    }

    /**
     * Inserts after every element that is not greater, so equal ones stay in insertion order.
     *
     * @param element element to add
     */
    public void add(final T element) {
        int index = m_Elements.size();
        while ((index > 0) && (m_Comparator.compare(m_Elements.get(index - 1), element) > 0)) {
            index--;
        }

        m_Elements.add(index, element);
    }

    @Override
    public Iterator<T> iterator() {
        return m_Elements.iterator();
    }
}
