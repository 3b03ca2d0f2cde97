/*
 * Holds in-memory switches for feature request comments and votes, both on by default, in a lazily
 * created synchronized singleton. Nothing here persists them.
 */
package com.instabug.featuresrequest.settings;

public class FeatureRequestFlags {
    public static FeatureRequestFlags instance;
    public boolean commentsEnabled = true;
    public boolean votesEnabled = true;

    public synchronized static FeatureRequestFlags getInstance() {
        if (instance == null)
            instance = new FeatureRequestFlags();
        return instance;
    }

    public boolean isVotesEnabled() {
        return votesEnabled;
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }
}
