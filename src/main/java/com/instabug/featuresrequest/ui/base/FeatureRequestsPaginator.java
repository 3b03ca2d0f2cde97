/*
 * Wraps a FeatureRequestsDataSource so list code reads and changes items through one object, while
 * it tracks whether another page can be loaded. The page number itself lives in the data source,
 * so paginators sharing one source share its page.
 */
package com.instabug.featuresrequest.ui.base;

import java.util.List;

import com.instabug.featuresrequest.models.FeatureRequest;

public class FeatureRequestsPaginator {

    public FeatureRequestsDataSource dataSource;
    public boolean hasNextPage = true;

    public FeatureRequestsPaginator(FeatureRequestsDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public FeatureRequest getFeatureRequest(int position) {
        return dataSource.getFeatureRequest(position);
    }

    public void clearFeatureRequests() {
        dataSource.clearFeatureRequests();
        // Clearing resets the shared page counter to 1 so the next load starts from the first
        // page; hasNextPage is left as it was.
        dataSource.page = 1;
    }

    public void addFeatureRequests(List features) {
        dataSource.addFeatureRequests(features);
    }

    /**
     * set if there is a next page for paginated data.
     *
     * @param hasNextPage Boolean indicating if there is a page to load more
     */
    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List getFeatureRequests() {
        return dataSource.getFeatureRequests();
    }

    public int getFeatureRequestsCount() {
        return dataSource.getFeatureRequestsCount();
    }

    public int getPage() {
        return dataSource.page;
    }

    public boolean isNextPageAvailable() {
        return hasNextPage;
    }

    public void nextPage() {
        dataSource.nextPage();
    }
}
