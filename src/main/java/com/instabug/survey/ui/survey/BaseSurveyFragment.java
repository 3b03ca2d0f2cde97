/*
 * Base for survey question screens. onCreate takes the survey from the hosting SurveyActivity, and
 * initViews clears the activity's loading state and looks up the shared views. showSurvey chooses
 * the activity's view mode from the survey type and question types, then swaps in a new
 * StepSurveyFragment. refreshSurvey and submitSurvey are the GestureHelper callbacks, and
 * submitting reaches the activity through SurveyCallbacks. onDestroy releases GestureHelper.
 */
package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.SurveyCallbacks;
import com.instabug.survey.ui.ViewMode;
import com.instabug.survey.ui.gestures.GestureHelper;
import com.instabug.survey.ui.survey.rateus.RateUsFragment;

public abstract class BaseSurveyFragment extends InstabugBaseFragment
        implements View.OnClickListener, GestureHelper.GestureListener {
    public Survey survey;
    public RelativeLayout dialogContainer;
    public View shadowView;
    public TextView questionText;
    public Question question;
    public ResponseListener listener;

    public void showSurvey(Survey survey, boolean isFirst) {
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity))
            return;

        // With a null or empty question list the view mode is left alone, but the fragment is
        // still replaced further down.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            // Primary mode for survey type 2 or a first question of type 3; a first question of
            // type 2 stays primary only if every question has that type
            if (survey.getType() == 2 ||
                    ((Question) survey.getQuestions().get(0)).getQuestionType() == 3) {
                ((SurveyActivity) getActivity()).setViewMode(ViewMode.PRIMARY, true);
            } else if (((Question) survey.getQuestions().get(0)).getQuestionType() == 2) {
                ((SurveyActivity) getActivity()).setViewMode(ViewMode.PRIMARY, true);
                // Example: question types [2, 2, 2] stay PRIMARY. Types [2, 1] are set to PRIMARY
                // first and then to SECONDARY at the second question, after which the loop stops.
                for (Question question : survey.getQuestions())
                    if (question.getQuestionType() != 2) {
                        ((SurveyActivity) getActivity()).setViewMode(ViewMode.SECONDARY,
                                true);
                        break;
                    }
            } else ((SurveyActivity) getActivity()).setViewMode(ViewMode.SECONDARY,
                    true);
        }

        // The fragment is replaced only while the activity is RESUMED, because committing after
        // its state is saved throws IllegalStateException. Zero animations make the swap instant.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
            getActivity()
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, 0)
                    .replace(R.id.instabug_fragment_container, StepSurveyFragment.newInstance(survey, isFirst))
                    .commit();
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void refreshSurvey() {
        if (survey ==null) {
            return;
        }
        showSurvey(survey, false);
    }

    @Override
    public void submitSurvey() {
        if (survey ==null) {
            return;
        }
        // This follows the same branching as closeSurvey, but goes through the SurveyCallbacks
        // interface. A host that does not implement that interface ignores the submit.
        if (survey.isNPSSurvey() && this instanceof RateUsFragment) {
            if (getActivity() instanceof SurveyCallbacks)
                ((SurveyCallbacks) this.getActivity()).finishRateUsSurvey(survey);
        } else if (getActivity() instanceof SurveyCallbacks)
            ((SurveyCallbacks) this.getActivity()).onSurveySubmitted(survey);
    }

    public abstract String getSurveyTag();

    /**
     * The question is capped at three lines only in landscape; in portrait it keeps the limit set
     * by the layout.
     */
    public void limitQuestionLines() {
        if (getActivity() == null) return;
        final TextView questionTextView = questionText;
        if (questionTextView != null && OrientationUtils.isInLandscape(getActivity())) {
            questionTextView.setMaxLines(3);
        }
    }

    public abstract boolean isPartial();

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        if (getActivity() == null) return;
        if (getActivity() instanceof SurveyActivity)
            ((SurveyActivity) getActivity()).setLoading(false);

        // Returning here leaves the loading state cleared but all view fields null.
        if (getContext() == null) return;

        shadowView = findViewById(R.id.survey_shadow);

        // The question text is looked up in the view passed in, while the other views go through
        // the fragment's findViewById.
        questionText = view.findViewById(R.id.instabug_text_view_question);

        dialogContainer = findViewById(R.id.instabug_survey_dialog_container);

        // Full-screen, non-partial screens rotate their whole root view by 180 degrees in
        // right-to-left locales.
        if (getContext() != null && !isPartial()) {
            if (LocaleHelper.isRTL(getContext())) {
                view.setRotation(180);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The survey is assigned before super.onCreate, so it is already set when
        // InstabugBaseFragment.onCreate runs.
        if (getActivity() == null) return;
        if ((getActivity() instanceof SurveyActivity)) {
            survey = ((SurveyActivity) getActivity()).getSurvey();
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // This releases the GestureHelper state that partial screens reset in onResume.
        GestureHelper.release();
        super.onDestroy();
    }

}
