/*
 * Manages execution traces kept in two stores, a trace cache and a DAO, both taken from the
 * service locator. Ending a trace goes to whichever store reports holding it, with a flag that is
 * true when no session is current. endUnfinishedTraces runs on a named executor and closes each
 * trace of the current session whose duration is still -1, giving it the time elapsed since its
 * start. Clearing and pausing act on both stores.
 */
package com.instabug.apm.handler.executiontraces;

import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCache;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceDao;
import com.instabug.apm.cache.handler.session.SessionCacheManager;
import com.instabug.apm.cache.model.ExecutionTraceModel;
import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.library.model.common.Session;

import java.util.List;

public class ExecutionTracesHandlerImpl implements ExecutionTracesHandler {
    public ExecutionTraceCache traceCache;
    public ExecutionTraceDao traceCacheHandler;
    public InternalLogger logger;
    public SessionHandler sessionHandler;
    public SessionCacheManager sessionCache;
    public APMConfigurationProvider apmConfigurationProvider;

    public ExecutionTracesHandlerImpl() {
        traceCache = ServiceLocator.executionTraceCacheInstance();
        traceCacheHandler = ServiceLocator.executionTraceCacheHandlerInstance();
        logger = ServiceLocator.internalLogger();
        sessionHandler = ServiceLocator.sessionHandlerInstance();
        sessionCache = ServiceLocator.sessionCacheInstance();
        apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider();
    }

    /**
     * Synchronized on this handler, so trace endings run one at a time; the int comes from
     * whichever store ended the trace.
     */
    public synchronized int saveTrace(long traceId, long duration) {
        // ends the trace in whichever cache currently holds it
        return traceCache.containsTrace(traceId) ? traceCache.endTrace(traceId, duration, sessionHandler.getCurrentSession() == null) : traceCacheHandler.endTrace(traceId, duration, sessionHandler.getCurrentSession() == null);
    }

    @Override
    public List<ExecutionTraceModel> getExecutionTraces(String sessionId) {
        return traceCache.getExecutionTraces(sessionId);
    }

    @Override
    public void clear() {
        traceCache.deleteAll();
        traceCacheHandler.deleteAll();
        // The session trace counter is reset only when a session cache is available.
        if (sessionCache != null)
            sessionCache.resetExecutionTraceCount();
    }

    public List<ExecutionTraceModel> getTracesForSession(String sessionId) {
        return traceCache.getTracesForSession(sessionId);
    }

    @Override
    public void endUnfinishedTraces() {
        // Runs off the caller's thread; the current session is read when the task runs, not when
        // it is queued.
        ServiceLocator.namedExecutor("execution_traces_stop_thread_executor").execute(new Runnable() {
            @Override
            public void run() {
                Session session = ServiceLocator.sessionHandlerInstance().getCurrentSession();
                if (session != null) {
                    List<ExecutionTraceModel> traces = getTracesForSession(session.getId());
                    // A duration of -1 marks a trace still running; each such trace is ended with
                    // now minus its start, so one started at 1000 ms and closed at 1500 ms gets
                    // 500.
                    if (traces != null)
                        for (ExecutionTraceModel trace : traces)
                            if (trace.getDuration() == -1)
                                saveTrace(trace.getId(), System.currentTimeMillis() - trace.getStartTime());
                }
            }
        });
    }

    @Override
    public void pause() {
        traceCache.reset();
        traceCacheHandler.reset();
    }
}
