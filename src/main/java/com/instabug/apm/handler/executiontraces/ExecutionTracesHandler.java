/*
 * Declares operations over execution traces: reading a session's traces, clearing them, closing
 * open traces, and pausing.
 */
package com.instabug.apm.handler.executiontraces;

import com.instabug.apm.cache.model.ExecutionTraceModel;

import java.util.List;

public interface ExecutionTracesHandler {
    List<ExecutionTraceModel> getExecutionTraces(String sessionId);

    void clear();

    void endUnfinishedTraces();

    void pause();
}
