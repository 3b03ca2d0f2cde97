/*
 * Static bridge to the session state registry from the service locator: listeners register there,
 * and a new-session notice goes to each registered listener in turn, on the calling thread.
 */
package com.instabug.apm.handler.session;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.model.common.Session;

public abstract class SessionEvents {
    public static void addListener(SessionListener sessionListener) {
        ServiceLocator.sessionStateHandlerInstance().addListener(sessionListener);
    }

    public static void notifyNewSessionStarted(Session currentSession, Session endingSession) {
        for (SessionListener sessionStateListener : ServiceLocator.sessionStateHandlerInstance().getListeners()) {
            sessionStateListener.onNewSessionStarted(currentSession, endingSession);
        }
    }
}
