/*
 * Base of the app-index commands: holds the parsed dto, the raw string and the callback, leaves
 * parsing and lookup to subclasses through execute, and serves as the LocationChooser listener.
 */
package com.ellaro.rosie.util;

import com.ellaro.rosie.model.AppIndexDto;
import com.ellaro.rosie.service.LocationChooser;

public abstract class AppIndexCommand implements LocationChooser.OnLocationsReceived {

    /**
     * Each subclass sets this after super returns; it stays null when the string has the wrong
     * part count.
     */
    protected AppIndexDto appIndexDto;
    protected String information;
    protected AppIndexHelper.OnAllLocationsReceived onAllLocationsReceived;

    public abstract void execute();

    public AppIndexCommand(String information, AppIndexHelper.OnAllLocationsReceived onAllLocationsReceived) {
        this.information = information;
        this.onAllLocationsReceived = onAllLocationsReceived;
    }
}
