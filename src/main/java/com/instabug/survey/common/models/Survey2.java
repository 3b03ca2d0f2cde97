/*
 * Keeps the display and response state of one survey: its id and name, the times it was shown,
 * answered and dismissed, several flags and counters, and its targeting rules. All fields are
 * public, and plain getters, setters and increment methods change them. Nothing here validates or
 * stores the values.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;

/**
 * Survey value object
 */
public class Survey2 implements Serializable {

    /**
     * The three timestamps stay 0 until their setters are called.
     */
    public long lastShownAt;

    //defines the name of the survey
    public String name;

    public long answeredAt;

    public long dismissedAt;

    //whether the user has already submitted the survey
    public boolean submitted;

    //how many times this survey has been shown
    public int showCount = 0;

    //unique identifier
    public int surveyId;

    //flag to show that user dismissed the survey.
    public boolean dismissed;

    //flag to show that user canceled the survey.
    public boolean cancelled;

    /**
     * Starts as NOT_AVAILABLE and changes only through setStatus or direct field access.
     */
    public Availability status;

    public boolean enabled;

    //targeting rules of the survey
    public SurveyRules rules;

    public int answerCount;

    public int viewCount;

    /**
     * A new survey starts enabled, not dismissed or cancelled, NOT_AVAILABLE, with empty rules and
     * both counters at -1. So rules is non-null unless setRules(null) is called.
     */
    public Survey2(int surveyId) {
        this.surveyId = surveyId;
        this.dismissed = false;
        this.cancelled = false;
        this.status = Availability.NOT_AVAILABLE;
        this.enabled = true;
        this.rules = new SurveyRules();
        // Because the counters start at -1, the first incrementAnswerCount returns 0 and the first
        // incrementViewCount leaves viewCount at 0.
        this.answerCount = -1;
        this.viewCount = -1;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setAnsweredAt(long answeredAt) {
        this.answeredAt = answeredAt;
    }

    public void setStatus(Availability status) {
        this.status = status;
    }

    public void setRules(SurveyRules rules) {
        this.rules = rules;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setDismissedAt(long dismissedAt) {
        this.dismissedAt = dismissedAt;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setLastShownAt(long lastShownAt) {
        this.lastShownAt = lastShownAt;
    }

    public long getAnsweredAt() {
        return answeredAt;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getDismissedAt() {
        return dismissedAt;
    }

    public long getLastShownAt() {
        return lastShownAt;
    }

    public Availability getStatus() {
        return status;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public SurveyRules getRules() {
        return rules;
    }

    public String getName() {
        return name;
    }

    public void incrementViewCount() {
        this.viewCount += 1;
    }

    /**
     * Returns the updated count, for example 4 after a call when answerCount was 3.
     */
    public int incrementAnswerCount() {
        this.answerCount += 1;
        return this.answerCount;
    }

    public void incrementShowCount() {
        // The pre-increment already updates showCount, and setShowCount then stores that same new
        // value. Each call therefore raises it by exactly one, for example from 2 to 3.
        setShowCount(++showCount);
    }
}
