/*
 * Declares network log operations: per-session reads, clear, flush, pause and resume.
 */
package com.instabug.apm.handler.networklog;

import java.util.List;

public interface NetworkLogHandler {
    List getNetworkLogs(String sessionId);

    void clear();

    void flush();

    void pause();

    void resume();
}
