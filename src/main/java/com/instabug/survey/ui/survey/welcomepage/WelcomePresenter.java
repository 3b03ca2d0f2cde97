/*
 * Chooses whether the welcome view shows the powered-by badge: when white labeling is ENABLED the
 * badge is hidden, and in any other state it is shown.
 */
package com.instabug.survey.ui.survey.welcomepage;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;

public class WelcomePresenter extends BasePresenter<WelcomeView> {
    public WelcomePresenter(WelcomeView view) {
        super(view);
    }

    public void updatePoweredBy() {
        // Nothing happens once the view reference is missing or has been cleared.
        if (view != null) {
            WelcomeView welcomeView = view.get();
            if (welcomeView != null) {
                if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                    welcomeView.hidePoweredBy();
                } else {
                    welcomeView.showPoweredBy();
                }
            }
        }
    }
}
