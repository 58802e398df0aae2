/*
 * Rate-limits item creation. build asks the subclass's createItem for a new item only when more
 * than the period, in seconds, has passed since the last successful build, and returns null
 * otherwise. The last-build time starts at 0, so the first call normally produces an item at once.
 */
package com.jalvivia.universewallpaper.factories;

public abstract class AbstractFactory<T> {

    private double m_TimePeriod;

    private double m_TimeLastBuilt;

    protected abstract T createItem();

    public AbstractFactory(final double timePeriod) {
        super();
        this.m_TimePeriod = timePeriod;
        this.m_TimeLastBuilt = 0.0d;
    }

    public final void setPeriod(final double timePeriod) {
        this.m_TimePeriod = timePeriod;
    }

    public final T build() {
        final double timeNow = this.getNow();
        if ((timeNow - this.m_TimeLastBuilt) > this.m_TimePeriod) {
            this.m_TimeLastBuilt = timeNow;
            return this.createItem();
        } else {
            return null;
        }
    }

    private double getNow() {
        return System.currentTimeMillis() * 0.001d;
    }

}
