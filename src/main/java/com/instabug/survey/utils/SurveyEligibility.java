/*
 * Decides whether a survey may be shown now. isEligibleToShow applies the reshow rules when a
 * SurveySettingsManager exists with reshow enabled, and the survey's target frequency otherwise.
 * Survey timestamps are in seconds and are multiplied by 1000 to compare with the current time in
 * milliseconds. The settings-based checks return false when there is no SurveySettingsManager
 * instance.
 */
package com.instabug.survey.utils;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.common.models.Frequency;
import com.instabug.survey.models.Survey;
import com.instabug.survey.settings.SurveySettingsManager;

import java.util.concurrent.TimeUnit;

public class SurveyEligibility {

    public SurveyEligibility() {
    }

    /**
     * TimeUnit conversion truncates toward zero: a 36-hour gap gives 1, and a date2 earlier than
     * date1 gives a negative count.
     */
    public int getDaysBetween(long date1, long date2) {
        long timeDiff = date2 - date1;
        return (int) (TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS));
    }

    public boolean isDismissPeriodElapsed(Survey survey) {
        int dismissedDaysCount = getDaysBetween(survey.getDismissedAt() * 1000L, TimeUtils.currentTimeMillis());
        if (SurveySettingsManager.getInstance() == null) {
            return false;
        }
        int RESHOW_DAYS_AFTER_DISMISS = SurveySettingsManager.getInstance().getReshowDaysAfterDismiss();
        // Example: a dismissal 3.6 days ago counts as 3 days, which passes with a reshow setting
        // of 3 but not with 4.
        return dismissedDaysCount >= RESHOW_DAYS_AFTER_DISMISS;
    }

    public boolean isEligibleToShow(Survey survey) {
        if (SurveySettingsManager.getInstance() != null && SurveySettingsManager.getInstance().isReshowEnabled()) {
            return isEligibleForReshow(survey);

        } else {
            return isEligibleByTarget(survey);
        }
    }

    public boolean isEligibleByTarget(Survey survey) {
        int showingSurvey;
        Frequency targetFrequency = survey.getTarget().getFrequency();

        // Type 1 shows once, so the survey must not be paused, answered or cancelled, and its last
        // event must not be a dismiss. Otherwise only type 0 can pass, once the days since it was
        // last shown reach the interval; any other type returns false.
        if (targetFrequency.getType() == // Target Frequency is once
                1) {
            return !survey.isPaused() && !survey.isAnswered() && !survey.isCancelled() && !survey.isLastEventDismiss();

        } else {
            showingSurvey = targetFrequency.getShowingSurveyInterval();
            int shownDaysCount = getDaysBetween(survey.getShownAt() * 1000L, TimeUtils.currentTimeMillis());
            return targetFrequency.getType() == 0 && shownDaysCount >= showingSurvey;
        }
    }

    public boolean isEligibleForReshow(Survey survey) {
        // A dismissedAt of 0 skips the session and day checks. A dismissed survey needs both
        // enough sessions and the elapsed period, and an answered survey never passes.
        return (survey.getDismissedAt() == 0 || canShowAfterDismiss(survey)) && !survey.isAnswered() && survey.shouldShowAgain();
    }

    public boolean canShowAfterDismiss(Survey survey) {
        return hasEnoughSessions(survey) && isDismissPeriodElapsed(survey);
    }

    public boolean hasEnoughSessions(Survey survey) {
        int sessionCounter = survey.getSessionCounter();
        if (SurveySettingsManager.getInstance() == null) {
            return false;
        }
        return sessionCounter >= SurveySettingsManager.getInstance().getReshowSessionsCount();
    }


}
