/*
 * A callback that receives the Throwable describing a connection error.
 */
package com.ellaro.rosie.ui.cell;

public interface InternetErrorListener {
    void onConnectionError(Throwable tr);
}
