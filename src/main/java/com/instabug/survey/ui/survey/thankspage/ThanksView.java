package com.instabug.survey.ui.survey.thankspage;

import com.instabug.library.core.ui.BaseContract;

public interface ThanksView extends BaseContract.View {

    /**
     * Called by the presenter only when white labeling is not enabled.
     */
    void showPoweredBy();

    void hidePoweredBy();

    /**
     * Get a localized string from xml resk
     *
     * @param stringId the string resources id as an integer
     * @return a string from xml resources
     */
    String getLocalizedString(int stringId);
}
