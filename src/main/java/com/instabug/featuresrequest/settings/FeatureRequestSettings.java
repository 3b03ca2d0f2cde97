/*
 * Combines three sources for feature request settings: persisted values from
 * FeatureRequestsPreferences, in-memory flags from FeatureRequestFlags and feature availability
 * from InstabugCore. Sort action reads and writes are static, while last activity goes through the
 * instance. When the preferences singleton cannot be created, writes are dropped and reads fall
 * back to 0, which counts as the default sort.
 */
package com.instabug.featuresrequest.settings;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;

public class FeatureRequestSettings {
    public static FeatureRequestSettings instance;

    public static FeatureRequestSettings getInstance() {
        if (instance == null) instance = new FeatureRequestSettings();
        return instance;
    }

    public static void setLastSortByAction(int action) {
        if (FeatureRequestsPreferences.getInstance() == null) return;
        FeatureRequestsPreferences.getInstance().setLastSortByAction(action);
    }

    public static int getLastSortByAction() {
        if (FeatureRequestsPreferences.getInstance() == null) return 0;
        return FeatureRequestsPreferences.getInstance().getLastSortByAction();
    }

    public static boolean isDefaultSortAction() {
        // With no preferences the sort is reported as default, matching the 0 that
        // getLastSortByAction returns in that case.
        if (FeatureRequestsPreferences.getInstance() == null) return true;
        return FeatureRequestsPreferences.getInstance().getLastSortByAction() == 0;
    }

    public void setLastActivity(long lastActivity) {
        if (FeatureRequestsPreferences.getInstance() == null) return;
        FeatureRequestsPreferences.getInstance().setLastActivity(lastActivity);
    }

    public long getLastActivity() {
        if (FeatureRequestsPreferences.getInstance() == null) return 0;
        return FeatureRequestsPreferences.getInstance().getLastActivity();
    }

    public boolean isVotesEnabled() {
        return FeatureRequestFlags.getInstance().isVotesEnabled();
    }

    public boolean isFeatureRequestsEnabled() {
        // All three checks must pass: the feature must be available, available as an experimental
        // feature, and enabled. The first false skips the remaining calls.
        return InstabugCore.isFeatureAvailable(Feature.FEATURE_REQUESTS) &&
                InstabugCore.isExperimentalFeatureAvailable(Feature.FEATURE_REQUESTS) &&
                InstabugCore.isFeatureEnabled(Feature.FEATURE_REQUESTS);
    }

    public boolean isCommentsEnabled() {
        return FeatureRequestFlags.getInstance().isCommentsEnabled();
    }
}
