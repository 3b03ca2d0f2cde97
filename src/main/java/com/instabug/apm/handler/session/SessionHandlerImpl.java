/*
 * Tracks the one current APM session and persists sessions through the session DAO. startSession,
 * when APM is enabled and neither a session nor a pending start exists, builds a runnable that
 * inserts the session on the sync executor under the plugin lock and tells listeners about the new
 * and previous sessions. trimSessions ends the current session: it clears the pending start,
 * measures the duration from the monotonic start time, clears the current session at once and
 * writes the ended record on the executor. currentSession is volatile and read and written through
 * synchronized methods.
 */
package com.instabug.apm.handler.session;

import com.instabug.apm.APMPlugin;
import com.instabug.apm.cache.handler.session.SessionDao;
import com.instabug.apm.cache.model.SessionModel;
import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.internal.utils.stability.execution.Executable;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;
import com.instabug.library.model.common.Session;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SessionHandlerImpl implements SessionHandler {
    public final SessionDao sessionCacheHandler;
    public final InternalLogger logger;
    public final ExceptionHandler exceptionHandler;
    public final APMConfigurationProvider configurationProvider;
    public final Executor executor;
    /**
     * Null between an end and the next successful start; set only through updateCurrentSession.
     */
    public volatile SessionModel currentSession;
    /**
     * Non-null once a start has been attempted, which blocks further starts until trimSessions
     * clears it.
     */
    public Runnable startRunnable;

    public SessionHandlerImpl(APMConfigurationProvider configurationProvider, SessionDao sessionCacheHandler, ExceptionHandler exceptionHandler, InternalLogger logger) {
        this.configurationProvider = configurationProvider;
        this.sessionCacheHandler = sessionCacheHandler;
        this.exceptionHandler = exceptionHandler;
        this.logger = logger;
        // Session inserts and end-of-session updates run on this executor.
        executor = ServiceLocator.syncExecutor();
    }

    @Override
    public SessionModel getSession(String sessionId) {
        return sessionCacheHandler.getSession(sessionId);
    }

    @Override
    public List getSessions() {
        return sessionCacheHandler.getSessions();
    }

    @Override
    public void deleteSessions(int lastSessionId) {
        sessionCacheHandler.deleteSessions(lastSessionId);
    }

    public final synchronized void updateCurrentSession(SessionModel session) {
        currentSession = session;
    }

    @Override
    public void startSession(final Session session) {

        // A set startRunnable means a start was already made, even if its insert has not finished
        // yet, so this attempt is skipped.
        if (configurationProvider.isAPMEnabled() && getCurrentSession() == null && startRunnable == null) {
            startRunnable = createStartRunnable(session);
            if (configurationProvider.isAPMEnabled())
                startRunnable.run();
        }
    }

    @Override
    public void updateSessionsStatus(List sessionsIds, int status) {
        sessionCacheHandler.updateSessionsStatus(sessionsIds, status);
    }

    public final Runnable createStartRunnable(final Session session) {
        return new Runnable() {
            @Override
            public void run() {
                exceptionHandler.execute(new Executable() {
                    @Override
                    public void execute() {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The re-check under APMPlugin.lock keeps a second queued start
                                // from overwriting a session inserted in the meantime.
                                synchronized (APMPlugin.lock) {
                                    if (getCurrentSession() == null) {
                                        updateCurrentSession(sessionCacheHandler.insertSession(session));
                                        SessionModel newSession = getCurrentSession();
                                        if (newSession != null) {
                                            // Listeners get the new session and the one stored
                                            // before it, looked up by the new session's id.
                                            SessionEvents.notifyNewSessionStarted(newSession, sessionCacheHandler.getPreviousSession(newSession.getId()));
                                        }
                                    } else {
                                        logger.w("Attempted to start session while another session is already running. Skipping..");
                                    }
                                }
                            }
                        });
                    }
                });
            }
        };
    }

    @Override
    public void trimSessions(final int status) {

        exceptionHandler.execute(new Executable() {
            @Override
            public void execute() {
                startRunnable = null;
                final SessionModel runningSession = getCurrentSession();
                if (runningSession != null) {
                    final long startNanoTime = runningSession.getStartNanoTime();

                    // System.nanoTime is used, so wall-clock changes do not skew the duration; for
                    // example 2,500,000,000 ns elapsed gives 2,500,000 µs.
                    long nanos = System.nanoTime() - startNanoTime;
                    long durationInMicroSeconds = TimeUnit.NANOSECONDS.toMicros(nanos);

                    // A new model copies the running session's fields with the measured duration
                    // and the given status; the last argument is -1.
                    final SessionModel endedSession = new SessionModel(runningSession.getId(),
                            runningSession.getCoreId(), runningSession.getOs(),
                            runningSession.getAppVersion(),
                            runningSession.getUuid(), durationInMicroSeconds,
                            runningSession.getStartTimestampMicros(), runningSession.getStartNanoTime(), status, -1);
                    // Cleared before the write is queued, so a new start can go ahead while the
                    // ended record is still being saved.
                    updateCurrentSession(null);
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            sessionCacheHandler.updateSession(endedSession);
                        }
                    });
                    logger.d("Ending session #" + endedSession.getId());
                } else {
                    logger.w("Attempted to end session without calling start");
                }
            }

        });
    }

    @Override
    public synchronized SessionModel getCurrentSession() {
        return currentSession;
    }

}
