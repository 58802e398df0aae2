package com.jalvivia.ventandroid.adapters.network;

/**
 * Network requests response handler interface.
 */
public interface ResponseHandler {

    /**
     * Invoked after network response ready to be handled.
     *
     * @param response The response.
     */
    public void onReceive(Object response);
}
