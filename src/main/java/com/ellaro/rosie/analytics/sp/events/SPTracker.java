package com.ellaro.rosie.analytics.sp.events;

/**
 * This interface is a generic interface for SP tracking events which can also be reused for
 * page view events
 *
 */

public interface SPTracker<T> {

    void setScreenName(String screenName);

    T setActionName(String actionName);

    T setLabel(String label);

    T setProperty(String property);

    /**
     * Implementations dispatch the collected fields; setters called afterwards affect nothing
     * already sent.
     */
    void send();
}
