/*
 * The dialog form of the welcome page: the button is tinted with the primary color, and a close
 * button and touch handling on the dialog container are added. onClick lets the base class handle
 * the take-survey id first, then treats the close id as a dismissal through the hosting
 * SurveyActivity. Touches on the container go to GestureHelper with this fragment as the gesture
 * listener.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.instabug.library.core.InstabugCore;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.gestures.GestureHelper;

public class WelcomeDialogFragment extends BaseWelcomeFragment implements View.OnTouchListener, GestureHelper.GestureListener {

    @Override
    public int getButtonColor() {
        return InstabugCore.getPrimaryColor();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        ImageView closeButton = findViewById(R.id.survey_partial_close_btn);
        LinearLayout dialogContainer = findViewById(R.id.instabug_dialog_survey_container);

        if (dialogContainer != null)
            dialogContainer.setOnTouchListener(this);

        if (closeButton != null)
            closeButton.setOnClickListener(this);
    }

    /**
     * Close the survey through the hosting activity
     */
    @Override
    public void dismissSurvey() {
        // Needs both an attached activity and a loaded survey; the activity is cast to
        // SurveyActivity to close it.
        if (getActivity() != null && survey != null)
            ((SurveyActivity) getActivity()).closeSurvey(survey);
    }

    public void onCloseClicked() {
        dismissSurvey();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.survey_partial_close_btn) {
            onCloseClicked();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every touch on the container after GestureHelper has seen it.
        GestureHelper.handleTouch(view, event, true, true, this);
        return true;
    }

    /**
     * Nothing needs undoing when a swipe is cancelled.
     */
    @Override
    public void onSwipeCancelled() {
    }

}
