/*
 * Shows the first question of a survey as a multiple-choice list in partial mode, with the
 * fragment built from the whole survey. In initViews the host activity is switched to partial
 * mode, the shadow view is shown, the list stays enabled with its scrollbar hidden, and a fade
 * overlay gets a drawable chosen by the colour theme. Choosing an answer or starting a touch
 * scroll calls showSurvey(survey, false). The answer goes into the survey's own first question,
 * and the survey itself is read back from the arguments in onCreate.
 */
package com.instabug.survey.ui.survey.mcq.partial;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.instabug.library.InstabugColorTheme;
import com.instabug.library.core.InstabugCore;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.mcq.McqSurveyFragment;

public class McqPartialSurveyFragment extends McqSurveyFragment {

    public View fadeView;

    /**
     * Requires a non-null survey with at least one question: get(0) throws on an empty list. Both
     * the whole survey and its first question are put in the arguments.
     */
    public static McqPartialSurveyFragment newInstance(Survey survey) {

        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        args.putSerializable("question", survey.getQuestions().get(0));
        McqPartialSurveyFragment fragment = new McqPartialSurveyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setAnswer(View view, String answer) {
        // The answer is written to the first question of the survey read in onCreate, not to the
        // question field. Without a survey or with no questions, the tap is ignored and showSurvey
        // is not called.
        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() != 0) {
            survey.getQuestions().get(0).setAnswer(answer);
            showSurvey(survey, false);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        fadeView = findViewById(R.id.survey_mcq_fade);

        // The cast assumes the host is a SurveyActivity. If there is no host yet, the shadow, list
        // and fade setup below are all skipped.
        if (getHostActivity() == null)
            return;
        ((SurveyActivity) getHostActivity()).setPartialMode(true);
        if (shadowView != null)
            shadowView.setVisibility(View.VISIBLE);
        if (listView != null) {
            listView.setEnabled(true);
            listView.setVerticalScrollBarEnabled(false);
        }
        if (fadeView == null)
            return;

        // Only the light theme gets the light fade. Every other theme value falls to the dark
        // drawable.
        if (InstabugCore.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_light);
        } else {
            fadeView.setBackgroundResource(R.drawable.ibg_survey_mcq_fade_dark);
        }
        fadeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the survey field keeps whatever value it already had, and setAnswer
        // and the scroll listener then do nothing while it is null.
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (listView == null)
            return;

        // Only the start of a finger drag (SCROLL_STATE_TOUCH_SCROLL) calls showSurvey. Flings,
        // the idle state and onScroll itself do nothing.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (survey == null)
                    return;

                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    showSurvey(survey, false);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }
}
