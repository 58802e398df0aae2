package com.jalvivia.venta.actors;

import java.io.Serializable;

/**
 * Venta actor model
 *
 * @param <S> - actor message
 */
public interface IActor<S> {

    /**
     * React to message
     *
     * @param from    from whom
     * @param message message
     * @return some data for telegraph sender
     */
    Serializable react(String from, S message);
}
