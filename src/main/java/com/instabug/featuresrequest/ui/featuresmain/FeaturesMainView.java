/*
 * Actions the presenter asks the main features screen to perform.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.library.core.ui.BaseContract;

public interface FeaturesMainView extends BaseContract.View {

    void openSearch();

    void closeScreen();
}
