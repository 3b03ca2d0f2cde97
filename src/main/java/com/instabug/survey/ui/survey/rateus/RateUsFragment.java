/*
 * Rate-us screen whose close button is removed. For a non-dismissible survey, touches on the
 * dialog container go to onTouch. onTouch consumes the touch unless a survey is set, the live
 * state is on and app-store rating is enabled, in which case the base class decides.
 */
package com.instabug.survey.ui.survey.rateus;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.instabug.survey.settings.SurveyLiveState;

public class RateUsFragment extends RateUsFragmentBase {
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // A missing close button also skips the container setup below.
        if (closeButton == null)
            return;

        closeButton.setOnClickListener(null);
        closeButton.setVisibility(View.GONE);

        if (dialogContainer == null)
            return;

        // Only non-dismissible surveys get the touch handler; clearing the click listener leaves
        // the touch handler as the only response.
        if (survey != null && !survey.isDismissible()) {

            dialogContainer.setOnTouchListener(this);
            dialogContainer.setOnClickListener(null);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (survey == null)
            return true;

        // Short-circuits in order. For example, a survey while not live returns true at once,
        // while a live survey with rating enabled returns whatever super.onTouch returns.
        return !SurveyLiveState.isLive() || !survey.isAppStoreRatingEnabled() || super.onTouch(v, event);
    }

}
