/*
 * Holds a second process-wide, in-memory list of feature requests with its own singleton and its
 * own list, so filling or clearing it leaves the AllFeaturesHolder list untouched. getInstance
 * creates it lazily, and every data-source call reads or changes that one list in place.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.ui.base.FeatureRequestsDataSource;

import java.util.ArrayList;
import java.util.List;

public class MyFeaturesHolder extends FeatureRequestsDataSource {
    public static volatile MyFeaturesHolder instance;
    public List<FeatureRequest> features;

    public MyFeaturesHolder() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        }
        features = new ArrayList<>();
    }

    public static MyFeaturesHolder getInstance() {
        // The volatile field plus the second null check under the class lock ensures two threads
        // racing on the first call create one instance.
        if (instance == null) {
            synchronized (MyFeaturesHolder.class) {
                if (instance == null) instance = new MyFeaturesHolder();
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
        this.features.addAll(features);
    }

    @Override
    public List<FeatureRequest> getFeatureRequests() {
        // Returns the live list, not a copy, so a caller that edits it changes what every other
        // reader sees.
        return features;
    }

    @Override
    public int getFeatureRequestsCount() {
        return features.size();
    }
}
