/*
 * Static helpers that read optional JSON values, falling back to the given default when the object
 * is null or the key is missing or holds JSON null.
 */
package com.braintreepayments.api.sharedutils;

import org.json.JSONObject;

public abstract class Json {
    public static String optString(JSONObject jsonObject, String key, String defaultValue) {
        if(jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        } else {
            return jsonObject.optString(key, defaultValue);
        }
    }

    public static Boolean optBoolean(JSONObject jsonObject, String key, Boolean defaultValue) {
        if(jsonObject == null || jsonObject.isNull(key)) {
            return defaultValue;
        } else {
            return jsonObject.optBoolean(key, defaultValue.booleanValue());
        }

    }
}
