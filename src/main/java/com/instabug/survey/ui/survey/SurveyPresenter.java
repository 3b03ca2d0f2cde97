/*
 * Pushes a survey and its end screen to a SurveyView and checks whether a question has an answer.
 * The view is held through a reference whose get() may return null, so each call checks it before
 * use.
 */
package com.instabug.survey.ui.survey;

import android.text.TextUtils;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.diagnostics.nonfatals.NonFatals;
import com.instabug.survey.models.Survey;

public class SurveyPresenter extends BasePresenter<SurveyView> {

    public Survey survey;

    public SurveyPresenter(SurveyView view, Survey survey) {
        super(view);
        this.survey = survey;
    }

    public void showEndScreen() {
        if (view != null) {
            SurveyView mView = view.get();
            if (mView != null) {
                // show thank you
                if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                    mView.showWhiteLabelThankYou();
                } else {
                    mView.showThankYou();
                }
            }
        }
    }

    public boolean isMcqSurvey(Survey survey) {
        return survey.getType() == 2;
    }

    /**
     * For surveys of type code 2 the given index is ignored: the answer checked is question 1 when
     * the survey is a Google Play app rating, and question 2 otherwise. An index past the list,
     * such as 2 in a two-question survey, gives false, and so does any exception thrown while
     * reading.
     */
    public boolean isQuestionAnswered(Survey survey, int index) {
        if (isMcqSurvey(survey)) {
            if (survey.isGooglePlayAppRating()) {
                index = 1;
            } else {
                index = 2;
            }
        }
        if (index >= survey.getQuestions().size()) {
            return false;
        }
        try {
            return !TextUtils.isEmpty(survey.getQuestions().get(index).getAnswer());
        } catch (Exception e) {
            NonFatals.reportNonFatal(e, "Error while getting question from survey questions list");
            return false;
        }
    }

    public void displaySurvey() {
        if (view == null || view.get() == null) {
            return;
        }
        SurveyView mView = view.get();
        if(mView != null){
            mView.showSurvey(survey);
        }
    }
}
