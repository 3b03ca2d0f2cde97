// Stand-in for the Snowplow Android tracker 5.x SessionState (the registry serves only the 1.x tracker).
package com.snowplowanalytics.snowplow.tracker;

/** The tracker's session as it was when an event went out. */
public class SessionState {
    private final String firstEventId;
    private final String firstEventTimestamp;
    private final String sessionId;
    private final String previousSessionId;
    private final int sessionIndex;
    private final String userId;
    private final String storage;

    public SessionState(String firstEventId, String firstEventTimestamp, String sessionId, String previousSessionId,
            int sessionIndex, String userId, String storage) {
        this.firstEventId = firstEventId;
        this.firstEventTimestamp = firstEventTimestamp;
        this.sessionId = sessionId;
        this.previousSessionId = previousSessionId;
        this.sessionIndex = sessionIndex;
        this.userId = userId;
        this.storage = storage;
    }

    public String getFirstEventId() {
        return firstEventId;
    }

    public String getFirstEventTimestamp() {
        return firstEventTimestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPreviousSessionId() {
        return previousSessionId;
    }

    public int getSessionIndex() {
        return sessionIndex;
    }

    public String getUserId() {
        return userId;
    }

    public String getStorage() {
        return storage;
    }
}
