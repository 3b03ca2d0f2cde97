/*
 * Groups a survey's targeting rules: three Condition lists (primitive types, custom attributes,
 * user events), an Event2 list, a Trigger, a Frequency and a combining operator. fromJson fills
 * them from a JSON string by handing each section to that type's parser, and toJson writes every
 * section back. parse and toJsonObject wrap those two methods. JSON errors in either direction
 * propagate as the original checked JSONException through rethrowUnchecked.
 */
package com.instabug.survey.common.models;

import com.instabug.library.internal.storage.cache.Cacheable;
import com.instabug.library.util.filters.Filters;
import com.instabug.survey.utils.SurveyFilters;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * survey rules value object
 */
public class SurveyRules implements Cacheable, Serializable {

    /**
     * Malformed input surfaces as JSONException even though no throws clause is declared, because
     * fromJson rethrows it unchecked.
     */
    public static SurveyRules parse(String strSurveyRules) {
        SurveyRules rules = new SurveyRules();
        rules.fromJson(strSurveyRules);
        return rules;
    }

    public static JSONObject toJsonObject(SurveyRules surveyRule) throws JSONException {
        // Serializes to a string and parses it back into a new JSONObject.
        return new JSONObject(surveyRule.toJson());
    }

    /**
     * Each field starts initialized, with empty lists and new Trigger and Frequency objects, so
     * rules parsed from an empty object still carry usable defaults.
     */
    public ArrayList<Condition> primitiveTypes = new ArrayList<>();
    public ArrayList<Condition> customAttributes = new ArrayList<>();
    public ArrayList<Event2> events = new ArrayList<>();
    public ArrayList<Condition> userEvents = new ArrayList<>();
    public Trigger trigger = new Trigger();
    public Frequency frequency = new Frequency();

    /**
     * Default combining operator, kept when the JSON has no operator key.
     */
    public String operator = "and";

    public ArrayList<Event2> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event2> events2) {
        this.events = events2;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public ArrayList<Condition> getCustomAttributes() {
        return customAttributes;
    }

    public void setCustomAttributes(ArrayList<Condition> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public void setPrimitiveTypes(ArrayList<Condition> primitiveTypes) {
        this.primitiveTypes = primitiveTypes;
    }

    public void setUserEvents(ArrayList<Condition> userEvents) {
        this.userEvents = userEvents;
    }

    @SuppressWarnings("rawtypes")
    public ArrayList<Condition> getFilteredEvents() {
        // Runs only primitiveTypes through the survey filter and casts the raw result back to a
        // Condition list. The other lists are not consulted.
        return (ArrayList) Filters.applyOn(primitiveTypes).apply(SurveyFilters.createSurveyFilter()).thenGet();
    }

    public Trigger getTrigger() {
        return trigger;
    }

    @Override
    public void fromJson(String jsonString) {
        try {
            JSONObject objectRules = new JSONObject(jsonString);

            // Each section is replaced only when its key is present, and absent keys keep their
            // current values. A present list replaces the old list instead of merging with it.
            if (objectRules.has("primitive_types")) {
                setPrimitiveTypes(
                        Condition.fromJsonArray(objectRules.getJSONArray("primitive_types")));
            }
            if (objectRules.has("custom_attributes")) {
                setCustomAttributes(
                        Condition.fromJsonArray(
                                objectRules.getJSONArray("custom_attributes")));
            }
            if (objectRules.has("user_events")) {
                setUserEvents(
                        Condition.fromJsonArray(objectRules.getJSONArray("user_events")));
            }
            if (objectRules.has("events")) {
                setEvents(Event2.fromJsonArray(
                        objectRules.getJSONArray("events")));
            }
            if (objectRules.has("operator")) {
                setOperator(objectRules.getString("operator"));
            }
            if (objectRules.has("trigger")) {
                // The nested trigger and frequency objects are turned back into strings because
                // their parsers take text.
                setTrigger(Trigger.parse(objectRules.getJSONObject("trigger").toString()));
            }
            if (objectRules.has("frequency")) {
                setFrequency(Frequency.parse(objectRules.getJSONObject("frequency").toString()));
            }
        } catch (JSONException je) {
            throw rethrowUnchecked(je);
        }
    }

    public ArrayList<Condition> getUserEvents() {
        return userEvents;
    }

    @Override
    public String toJson() {
        try {
            JSONObject objectSurvey = new JSONObject();

            // All seven keys are always written, even when a list is empty. A null Condition list
            // becomes an empty array through Condition.toJsonArray.
            objectSurvey.put("primitive_types", Condition.toJsonArray(primitiveTypes))
                    .put("custom_attributes", Condition.toJsonArray(customAttributes))
                    .put("user_events", Condition.toJsonArray(userEvents))
                    .put("events", Event2.toJsonArray(events))
                    .put("trigger", trigger.toJson())
                    .put("frequency", frequency.toJson())
                    .put("operator", getOperator());
            return objectSurvey.toString();
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    public Frequency getFrequency() {
        return frequency;
    }

    public void setFrequency(Frequency frequency) {
        this.frequency = frequency;
    }

    public void setTrigger(Trigger trigger) {
        this.trigger = trigger;
    }

    // passes a checked exception on to the caller without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
