package com.instabug.apm.handler.session;

import java.util.Collection;

/**
 * Declares a store of session listeners that can be added to and listed.
 */
public interface SessionListenerRegistry {
    Collection<SessionListener> getListeners();

    void addListener(SessionListener sessionListener);
}
