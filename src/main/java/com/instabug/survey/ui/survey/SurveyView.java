/*
 * Screens a survey view must show: the survey itself and either thank-you variant.
 */
package com.instabug.survey.ui.survey;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

public interface SurveyView extends BaseContract.View {
    void showThankYou();
    void showWhiteLabelThankYou();
    void showSurvey(Survey survey);
}
