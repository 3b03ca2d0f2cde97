// Stand-in for the Snowplow Android tracker 5.x TrackerController (the registry serves only the 1.x tracker).
package com.snowplowanalytics.snowplow.controller;

import com.snowplowanalytics.snowplow.event.SelfDescribing;

/** A running tracker: tracks events, with its subject (the user) and its session. */
public interface TrackerController {

    void track(SelfDescribing event);

    SubjectController getSubject();

    SessionController getSession();

    /** The user the events describe. */
    interface SubjectController {
        void setUserId(String userId);

        void setLanguage(String language);
    }

    /** The tracker's current session. */
    interface SessionController {
        String getUserId();

        String getSessionId();

        int getSessionIndex();
    }
}
