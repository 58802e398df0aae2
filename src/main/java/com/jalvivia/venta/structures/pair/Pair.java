package com.jalvivia.venta.structures.pair;

/**
 * Immutable pair of values.
 *
 * @param <F> first value
 * @param <S> second value
 */
public final class Pair<F, S> {

    private final F m_First;
    private final S m_Second;

    public Pair(final F first, final S second) {
        m_First = first;
        m_Second = second;
    }

    public F getFirst() {
        return m_First;
    }

    public S getSecond() {
        return m_Second;
    }
}
