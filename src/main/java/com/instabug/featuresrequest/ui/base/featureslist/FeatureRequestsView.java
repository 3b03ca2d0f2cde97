/*
 * Display operations a feature request list screen provides: list, empty state, loading and
 * progress indicators, retry, submit button, errors, details and refresh state. The presenter
 * calls these to switch what the screen shows.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.core.ui.BaseContract;

public interface FeatureRequestsView extends BaseContract.View {

    void showLoading();

    void hideLoading();

    void showProgress();

    void hideProgress();

    void notifyDataSetChanged();

    void showError(int errorMsg);

    void showFeatureRequestsList();

    void hideFeatureRequestsList();

    void showEmptyState();

    void hideEmptyState();

    void showRetry();

    void hideRetry();

    void showSubmitButton();

    void hideSubmitButton();

    void setRefreshing(boolean refreshing);

    boolean isEmptyStateShown();

    void showFeatureRequestDetails(FeatureRequest featureRequest);

    void dismissLoading();
}
