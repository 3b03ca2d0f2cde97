/*
 * Shows one multiple-choice question in a grid and records the chosen option on the question.
 * onCreate reads the question from the arguments, initViews finds the title and grid views, and
 * onViewCreated binds them through bindQuestion, which builds the options adapter. Taps write the
 * answer back to the question and notify the response listener. getSurveyTag reads the current
 * choice and shows a toast when none is selected.
 */
package com.instabug.survey.ui.survey.mcq;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.ui.survey.BasePartialSurveyFragment;
import com.instabug.survey.ui.survey.ResponseListener;

public class McqSurveyFragment extends BasePartialSurveyFragment implements McqBaseAdapter.OptionClickListener {

    public GridView gridView;

    public McqBaseAdapter adapter;

    /**
     * Returns a DefaultMcqSurveyFragment built with the given question and listener. The question
     * travels as a Serializable argument that onCreate reads back.
     */
    public static McqSurveyFragment newInstance(boolean shouldChangeContainerHeight, Question question, ResponseListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        args.putBoolean("should_change_container_height", shouldChangeContainerHeight);
        DefaultMcqSurveyFragment fragment = new DefaultMcqSurveyFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onOptionSelected(View view, String answer) {
        if (question == null) {
            return;
        }
        // The question object is changed in place, and the listener then receives that same
        // object.
        question.setAnswer(answer);
        if (listener != null) {
            listener.onAnswerChanged(question);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);
        if (question != null) {
            bindQuestion(question);
        }
    }

    public void bindQuestion(Question question) {
        // Binding needs an attached activity for the adapter and the title view found in
        // initViews; if either is missing, the method does nothing.
        if (question == null || getActivity() == null || questionText == null) {
            return;
        }
        if (question.getTitle() != null) {
            questionText.setText(question.getTitle());
        }

        // create the options adapter and attach it to the grid view
        adapter = new McqAdapter(getActivity(), question, this);
        if (gridView != null) {
            gridView.setAdapter(adapter);
        }
        // The adapter's constructor already selects an exact match; this call also picks up a
        // stored answer that differs only in letter case.
        adapter.selectAnswer(question.getAnswer());
    }

    @Override
    public String getSurveyTag() {
        // A null return means no answer has been chosen; in that case the localized no-answer
        // error is shown as a short toast.
        if (adapter != null && adapter.getSelectedAnswer() != null) {
            return adapter.getSelectedAnswer();
        } else {
            Context mContext = getContext();
            if (mContext != null) {
                Toast.makeText(mContext, getLocalizedString(
                        R.string.instabug_str_error_survey_without_answer),
                        Toast.LENGTH_SHORT)
                        .show();
            }

            return null;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        questionText = (TextView) rootView.findViewById(R.id.instabug_text_view_question);
        gridView = (GridView) rootView.findViewById(R.id.instabug_survey_mcq_grid_view);
        limitQuestionLines();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance and its fields, including the question and adapter, across
        // configuration changes such as rotation.
        setRetainInstance(true);

        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }
}
