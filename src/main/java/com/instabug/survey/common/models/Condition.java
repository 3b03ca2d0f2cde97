/*
 * Holds one targeting condition as three strings (key, value, operator) and converts it to and
 * from JSON, either one at a time or as arrays. The array helpers call the single-object fromJson
 * and toJson on each element and pass each one through a string. JSON errors leave as the original
 * checked JSONException by way of rethrowUnchecked.
 */
package com.instabug.survey.common.models;

import androidx.annotation.NonNull;

import com.instabug.library.internal.storage.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Condition implements Cacheable, Serializable {

    //defines the property on which the condition is evaluated
    public String key;

    //defines the value that the key must be compared with
    public String value;

    //defines the type of comparison on the key and its value
    public String operator;

    /**
     * Builds one Condition per array element, in order, and an empty array gives an empty list.
     * Every element must be an object, or getJSONObject throws JSONException.
     */
    public static ArrayList<Condition> fromJsonArray(JSONArray arrayJson) throws JSONException {
        ArrayList<Condition> conditions = new ArrayList<>();
        for (int i = 0; i < arrayJson.length(); i++) {
            Condition con = new Condition();
            con.fromJson(arrayJson.getJSONObject(i).toString());
            conditions.add(con);
        }
        return conditions;
    }

    /**
     * A null list gives an empty array instead of failing. Each condition's JSON string is parsed
     * back into an object before it is added.
     */
    public static JSONArray toJsonArray(ArrayList<Condition> attrs) throws JSONException {
        JSONArray conditionsArray = new JSONArray();
        if (attrs != null) {
            for (int i = 0; i < attrs.size(); i++) {
                JSONObject obj = new JSONObject(attrs.get(i).toJson());
                conditionsArray.put(obj);
            }
        }
        return conditionsArray;
    }

    /**
     * Setters return this so calls can be chained, as in new
     * Condition().setKey(k).setOperator(op).
     */
    public Condition setKey(String key) {
        this.key = key;
        return this;
    }

    public String getKey() {
        return key;
    }

    public Condition setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    public String getOperator() {
        return operator;
    }

    public Condition setValue(String value) {
        this.value = value;
        return this;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void fromJson(String jsonString) {
        try {
            JSONObject object = new JSONObject(jsonString);
            // Only keys present in the object are applied, so fields missing from the JSON keep
            // their current values.
            if (object.has("key")) {
                setKey(object.getString("key"));
            }
            if (object.has("value")) {
                setValue(object.getString("value"));
            }
            if (object.has("operator")) {
                setOperator(object.getString("operator"));
            }
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public String toJson() {
        try {
            JSONObject customAttributesCondition = new JSONObject();
            // A null field is passed to put, which leaves that key out of the output instead of
            // writing a null.
            customAttributesCondition.put("key", getKey())
                    .put("value", value)
                    .put("operator", operator);
            return customAttributesCondition.toString();
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    @NonNull
    @Override
    public String toString() {
        // For key "a", operator "op" and value "b" this gives "(key: a) op (value: b)".
        return "(key: " + key + ") " + operator + " (value: " + value + ")";
    }

    // passes a checked exception on to the caller without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
