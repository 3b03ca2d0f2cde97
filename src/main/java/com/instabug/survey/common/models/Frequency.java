/*
 * Stores how often surveys may be shown as an integer frequency type plus an interval. Both are
 * read from and written to JSON under frequency_type and showing_surveys_interval.
 */
package com.instabug.survey.common.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * frequency value object
 */
public class Frequency implements Serializable {

    /**
     * Compared here only against 1 and 2, so the default 0 matches neither check.
     */
    public int frequencyType;

    //interval between shown surveys, 30 when unset or not positive
    public int showingSurveysInterval;

    public int getShowingSurveysInterval() {
        // The getter writes the default back into the field, so toJson emits 30 for an unset
        // interval only after this getter has run.
        if (showingSurveysInterval <= 0) {
            showingSurveysInterval = 30;
        }
        return showingSurveysInterval;
    }

    public void setShowingSurveysInterval(int showingSurveysInterval) {
        this.showingSurveysInterval = showingSurveysInterval;
    }

    public void fromJson(String strFrequency) throws JSONException {
        JSONObject surveyFrequency = new JSONObject(strFrequency);
        // frequency_type is applied only when present. The interval is always overwritten and
        // falls back to 30 when the key is missing or not a number.
        if (surveyFrequency.has("frequency_type")) {
            setFrequencyType(surveyFrequency.getInt("frequency_type"));
        }
        setShowingSurveysInterval(surveyFrequency.optInt("showing_surveys_interval", 30));
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    public boolean isFrequencyType2() {
        return (getFrequencyType() == 2);
    }

    public boolean isFrequencyType1() {
        return (getFrequencyType() == 1);
    }

    public static Frequency parse(String strFrequency) throws JSONException {
        Frequency frequency = new Frequency();
        frequency.fromJson(strFrequency);
        return frequency;
    }

    public JSONObject toJson() throws JSONException {
        // Writes the raw fields, without the getter's fallback for the interval.
        return new JSONObject()
                .put("frequency_type", frequencyType)
                .put("showing_surveys_interval", showingSurveysInterval);
    }
}
