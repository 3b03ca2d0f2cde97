/*
 * Keeps one process-wide, in-memory list of feature requests behind the FeatureRequestsDataSource
 * contract, created lazily by getInstance. Callers fill it with addFeatureRequests, read it by
 * position, as a whole or by count, and empty it with clearFeatureRequests, and all these calls
 * act on the same list.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainallfeatures;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.ui.base.FeatureRequestsDataSource;

import java.util.ArrayList;
import java.util.List;

public class AllFeaturesHolder extends FeatureRequestsDataSource {
    public static volatile AllFeaturesHolder instance;
    public List<FeatureRequest> features;

    public AllFeaturesHolder() {
        // Once the singleton exists, any later direct construction throws, so getInstance is the
        // only way to reach the shared list.
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }
        features = new ArrayList<>();
    }

    public static AllFeaturesHolder getInstance() {
        if (instance == null) {
            synchronized (AllFeaturesHolder.class) {
                if (instance == null) instance = new AllFeaturesHolder();
            }
        }
        return instance;
    }

    @Override
    public FeatureRequest getFeatureRequest(int position) {
        return features.get(position);
    }

    @Override
    public void clearFeatureRequests() {
        features.clear();
    }

    @Override
    public void addFeatureRequests(List<FeatureRequest> features) {
        // Appends rather than replaces, so a caller loading a fresh set must call
        // clearFeatureRequests first or the old entries stay in front.
        this.features.addAll(features);
    }

    @Override
    public List<FeatureRequest> getFeatureRequests() {
        return features;
    }

    @Override
    public int getFeatureRequestsCount() {
        return features.size();
    }
}
