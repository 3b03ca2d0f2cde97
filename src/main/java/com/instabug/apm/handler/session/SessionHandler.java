/*
 * Declares the session lifecycle: starting the current session, ending it through trimSessions
 * with a status, and reading, updating and deleting stored sessions.
 */
package com.instabug.apm.handler.session;

import com.instabug.apm.cache.model.SessionModel;
import com.instabug.library.model.common.Session;

import java.util.List;

public interface SessionHandler {
    SessionModel getSession(String sessionId);

    List getSessions();

    void deleteSessions(int page);

    void startSession(Session session);

    void updateSessionsStatus(List sessionsIds, int status);

    Session getCurrentSession();

    void trimSessions(int orphanedStatus);
}
