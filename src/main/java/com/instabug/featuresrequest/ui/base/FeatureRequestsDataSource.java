/*
 * Abstract store for loaded feature requests that subclasses back with their own list, plus a page
 * counter that starts at 1 and is advanced by nextPage.
 */
package com.instabug.featuresrequest.ui.base;

import java.util.List;

import com.instabug.featuresrequest.models.FeatureRequest;

public abstract class FeatureRequestsDataSource {

    // current loaded page number
    public int page = 1;


    abstract public List getFeatureRequests();


    abstract public int getFeatureRequestsCount();


    abstract public FeatureRequest getFeatureRequest(int position);


    abstract public void addFeatureRequests(List features);


    abstract public void clearFeatureRequests();

    public void nextPage() {
        this.page++;
    }
}
