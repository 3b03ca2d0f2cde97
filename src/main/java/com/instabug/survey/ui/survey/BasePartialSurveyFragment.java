/*
 * Adds a close button and touch and swipe handling on top of BaseSurveyFragment for survey screens
 * shown in a compact, partial form. initViews wires the close button and the dialog container to
 * this fragment, and enables touch handling only when the survey is dismissible. Clicks go either
 * to closeSurvey or back to showSurvey. Touches on the container feed both GestureHelper and a
 * lazily built GestureDetector, where a swipe down submits the survey and a single tap refreshes
 * it. onResume sets the activity's view mode for text partial screens and resets GestureHelper,
 * which BaseSurveyFragment.onDestroy later releases.
 */
package com.instabug.survey.ui.survey;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.ViewMode;
import com.instabug.survey.ui.gestures.GestureHelper;
import com.instabug.survey.ui.gestures.SwipeGestureListener;
import com.instabug.survey.ui.survey.mcq.partial.McqPartialSurveyFragment;
import com.instabug.survey.ui.survey.nps.partial.PartialNpsSurveyFragment;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;
import com.instabug.survey.ui.survey.starrating.partial.StarRatingPartialSurveyFragment;
import com.instabug.survey.ui.survey.text.partial.TextPartialSurveyFragment;
import com.instabug.survey.utils.ActivityUtils;

public abstract class BasePartialSurveyFragment extends BaseSurveyFragment
        implements View.OnTouchListener {
    public ImageView closeButton;
    public GestureDetector gestureDetector;

    /**
     * An NPS survey shown on the rate-us screen ends through finishRateUsSurvey, and every other
     * survey is dismissed. Nothing happens once the fragment has no activity, and the cast assumes
     * the host is a SurveyActivity.
     */
    public void closeSurvey(Survey survey) {
        if (getActivity() != null) {
            if (survey.isNPSSurvey() && this instanceof RateUsFragment)
                ((SurveyActivity) getActivity()).finishRateUsSurvey(survey);
            else
                ((SurveyActivity) getActivity()).dismissSurvey(survey);
        }
    }

    @Override
    public boolean isPartial() {
        // This is true only for these four subclasses. The result is passed to
        // GestureHelper.handleTouch and stops BaseSurveyFragment from rotating the view for
        // right-to-left locales.
        return this instanceof TextPartialSurveyFragment
                || this instanceof McqPartialSurveyFragment
                || this instanceof StarRatingPartialSurveyFragment
                || this instanceof PartialNpsSurveyFragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Close button and dialog container
        closeButton = findViewById(R.id.survey_partial_close_btn);
        // When the survey is null, the close button keeps whatever visibility the layout gives it
        // and gets no click listener.
        if (closeButton != null) {
            if (survey != null) {
                if (survey.isDismissible()) {
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setOnClickListener(this);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
            }
        }
        // The container always gets a click listener, but swipe handling through onTouch is
        // attached only for dismissible surveys.
        if (dialogContainer != null) {
            if (survey != null) {
                if (survey.isDismissible()) {
                    dialogContainer.setOnTouchListener(this);
                }
            }
            dialogContainer.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if(survey ==null){
            return;
        }
        final int viewId = view.getId();
        // A tap on the container always re-shows the survey. A tap on the question text does so
        // only when the activity is not in SECONDARY mode. Both paths call showSurvey with isFirst
        // false.
        if (viewId == R.id.survey_partial_close_btn) {
            closeSurvey(survey);
        } else if (viewId == R.id.instabug_survey_dialog_container
                || (viewId == R.id.instabug_text_view_question
                && getActivity() != null
                && ((SurveyActivity) getActivity()).getViewMode() != ViewMode.SECONDARY))
            showSurvey(survey, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (survey != null) {
            if (getActivity() != null && getActivity() instanceof SurveyActivity) {
                // Only text partial screens change the view mode here. Store-rating surveys switch
                // to PRIMARY, and other surveys switch to PARTIAL.
                if (this instanceof TextPartialSurveyFragment) {
                    if (survey.isStoreRatingSurvey())
                        ((SurveyActivity) getActivity()).setViewMode(ViewMode.PRIMARY, true);
                    else
                        ((SurveyActivity) getActivity()).setViewMode(ViewMode.PARTIAL, false);
                }
            }
            // This reset runs whenever a survey is present, even if the host is not a
            // SurveyActivity.
            GestureHelper.reset();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getActivity() == null) {
            return false;
        }
        // The keyboard is hidden on every touch, before the gesture is interpreted.
        ActivityUtils.hideKeyboard(getActivity());
        GestureHelper.handleTouch(view, event, isPartial(), false, this);
        // Lazily create the swipe gesture detector
        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new SwipeGestureListener.SwipeCallbacks() {
                @Override
                public void onSwipeLeft() {

                }

                @Override
                public void onSwipeDown() {
                    submitSurvey();
                }

                @Override
                public void onSwipeRight() {

                }

                @Override
                public void onSingleTap() {
                    refreshSurvey();
                }

                @Override
                public void onSwipeUp() {

                }
            }));
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Every touch is consumed, so the detector keeps receiving the rest of each gesture after
        // ACTION_DOWN. The only exception is when there is no activity, where the method returns
        // false early.
        return true;
    }
}
