/*
 * Variant of the NPS score fragment built from a whole survey and used in partial mode. A picked
 * score is written to the survey's first question and showSurvey(survey, false) is called; the
 * listener is not notified. initViews turns on partial mode in the host activity and shows the
 * shadow view.
 */
package com.instabug.survey.ui.survey.nps.partial;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.nps.NpsSurveyFragment;

public class PartialNpsSurveyFragment extends NpsSurveyFragment {

    /**
     * Needs a survey with at least one question, as get(0) throws on an empty list. No listener is
     * attached here.
     */
    public static PartialNpsSurveyFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        args.putSerializable("question", survey.getQuestions().get(0));
        PartialNpsSurveyFragment fragment = new PartialNpsSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onScoreSelected(int score) {
        // Does not call super, so the question field's answer is left as it was and no listener
        // gets a response.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            survey.getQuestions().get(0).setAnswer(String.valueOf(score));
            showSurvey(survey, false);
        }
    }


    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // The cast assumes a SurveyActivity host. Without a host, the shadow view is left
        // unchanged.
        if (getHostActivity() == null)
            return;
        ((SurveyActivity) getHostActivity()).setPartialMode(true);

        if (shadowView != null)
            shadowView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the survey put in the arguments by newInstance.
        if (getArguments() != null)
            survey = (Survey) getArguments().getSerializable("survey");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
