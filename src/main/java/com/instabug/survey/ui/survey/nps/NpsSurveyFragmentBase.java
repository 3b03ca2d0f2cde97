/*
 * Shows one score question through an NpsView and records the picked score as the answer.
 * createInstance puts the question and a container-height flag in the arguments and attaches the
 * listener to the instance. onCreate reads the question back and retains the instance. initViews
 * finds the text and score views and registers this fragment for selections, and onViewCreated
 * binds the question text and any earlier answer. Each selection stores the score as a decimal
 * string and passes the question to the listener, and getSurveyTag returns that string.
 */
package com.instabug.survey.ui.survey.nps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.custom.NpsView;
import com.instabug.survey.ui.custom.ScoreSelectorView;
import com.instabug.survey.ui.survey.ResponseListener;

public abstract class NpsSurveyFragmentBase extends com.instabug.survey.ui.survey.QuestionFragment implements ScoreSelectorView.OnSelectionListener {

    public NpsView npsView;

    /**
     * The listener is held on the instance rather than in the bundle, so it survives only with the
     * instance. setRetainInstance(true) in onCreate keeps that instance across configuration
     * changes.
     */
    public static NpsSurveyFragment createInstance(boolean shouldAnimateHeight, Question question, ResponseListener listener) {
        NpsSurveyFragment surveyFragment = new NpsSurveyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("should_change_container_height", shouldAnimateHeight);
        bundle.putSerializable("question", question);
        surveyFragment.setArguments(bundle);
        surveyFragment.setListener(listener);
        return surveyFragment;
    }

    public void bindQuestion(Question question) {
        if (question == null)
            return;

        if (questionText != null && question.getText() != null) {
            questionText.setText(formatText(question.getText()));
        }
        // Answers are stored by onScoreSelected as String.valueOf(score), so a score of 9 is saved
        // as "9" and parsed back to 9 here. A non-numeric answer would make parseInt throw
        // NumberFormatException.
        if (npsView != null && question.getAnswer() != null && question.getAnswer().length() > 0) {
            npsView.setScore(Integer.parseInt(question.getAnswer()));
        }
    }

    /**
     * Returns the text unchanged; a subclass can override it to alter the question text before it
     * is shown.
     */
    public String formatText(String text) {
        return text;
    }

    @Override
    public void onScoreSelected(int score) {
        // With no question, the score is dropped and the listener is not told.
        if (question == null)
            return;

        question.setAnswer(String.valueOf(score));

        if(listener != null)
            listener.onResponse(question);
    }

    @Override
    public String getSurveyTag() {
        if (question == null)
            return null;
        return question.getAnswer();
    }

    @Override
    public int getLayout() {
        return R.layout.instabug_dialog_nps_survey;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Both views are looked up in this fragment's layout after super.initViews has run.
        questionText = (TextView) view.findViewById(R.id.instabug_text_view_question);
        npsView = (NpsView) view.findViewById(R.id.instabug_survey_nps_layout);

        if(npsView != null) {
            npsView.setOnSelectionListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindQuestion(question);
    }
}
