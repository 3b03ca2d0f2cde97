/*
 * Callbacks that the details screen's presenter can drive: show comments or the empty state,
 * refresh the vote display, comment availability or list height, and go back.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.FeatureComments;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.library.core.ui.BaseContract;

public interface FeatureDetailsView extends BaseContract.View {

    void showComments(FeatureComments comments);
    void updateFeature(FeatureRequest feature);
    void updateCommentAvailability();
    void showNoComments();
    void refreshComments();
    void goBack();
}
