package com.jalvivia.venta.actors;

import java.io.Serializable;

/**
 * Venta dispatcher model
 *
 * @param <TDispatchMessage> event message for others actors
 */
public interface IDispatcher<TDispatchMessage> {

    /**
     * Dispatch message
     *
     * @param message message to dispatch
     * @return data for senders
     */
    Serializable dispatch(TDispatchMessage message);
}
