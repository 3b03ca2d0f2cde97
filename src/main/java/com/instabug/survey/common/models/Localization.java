/*
 * Holds a survey's localization settings: whether it is localized, the available locale strings
 * and the current locale. fromJson fills these from an object, and toJson writes them into an
 * object the caller supplies.
 */
package com.instabug.survey.common.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * language value object
 */
public class Localization implements Serializable {

    public boolean localized = false;
    @Nullable
    public List<String> locales;
    @Nullable
    public String currentLocale;


    @Nullable
    public String getCurrentLocale() {
        return currentLocale;
    }

    public void setCurrentLocale(@Nullable String currentLocale) {
        this.currentLocale = currentLocale;
    }

    public void setLocales(@Nullable List<String> locales) {
        this.locales = locales;
    }

    /**
     * Replaces locales with a new list of the array's strings in order. An empty array gives an
     * empty list, not null.
     */
    public void fromJsonArray(@NonNull JSONArray jsonLocales) throws JSONException {
        List<String> locales = new ArrayList<>();
        for (int i = 0; i < jsonLocales.length(); i++) {
            locales.add(jsonLocales.getString(i));
        }
        this.setLocales(locales);
    }

    public void fromJson(@NonNull JSONObject localization) throws JSONException {
        setLocalized(localization.optBoolean("localized", false));
        // optString gives an empty string instead of null when the key is absent, so currentLocale
        // is non-null after this call.
        setCurrentLocale(localization.optString("current_locale"));
        // Without a locales key the existing list is kept.
        if (localization.has("locales")) {
            fromJsonArray(localization.getJSONArray("locales"));
        }
    }

    public void setLocalized(boolean localized) {
        this.localized = localized;
    }

    public boolean isLocalized() {
        return localized;
    }

    @NonNull
    public List<String> getLocales() {
     // Never returns null. When nothing is set, callers get an immutable empty list and must not
     // add to it.
     return locales == null ? Collections.emptyList() : locales;
    }

    public void toJson(@Nullable JSONObject json) throws JSONException {
        // A null target is ignored, and a null locales or currentLocale is left out instead of
        // written.
        if (json != null) {
            json.put("localized", localized);

            if (locales != null) {
                json.put("locales", new JSONArray(locales));
            }
            if (currentLocale != null) {
                json.put("current_locale", currentLocale);
            }
        }
    }
}
