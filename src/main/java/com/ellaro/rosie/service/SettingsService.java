package com.ellaro.rosie.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.google.gson.Gson;

public class SettingsService {
    final Context mContext;

    final SharedPreferences defaultSharedPreferences;

    public SettingsService(Context context, SharedPreferences sharedPreferences) {
        mContext = context;
        defaultSharedPreferences = sharedPreferences;
    }

    /**
     * Returns null when the key is absent.
     */
    public String getPreference(String key) {
        return defaultSharedPreferences.getString(key, null);
    }

    public boolean getBooleanPreference(String key, boolean defaultValue) {
        return defaultSharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Returns -1 for a missing key, so -1 cannot be told apart from a stored -1.
     */
    public int getIntPreference(String key) {
        return defaultSharedPreferences.getInt(key, -1);
    }

    public void setIntPreference(String key, int value) {
        defaultSharedPreferences.edit().putInt(key, value).apply();
    }

    public void deletePreference(String key) {
        defaultSharedPreferences.edit().remove(key).apply();
    }

    public void setStringPreference(String key, String value) {
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public void setBooleanPreference(String key, boolean value) {
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public long getLong(String key, long defaultValue) {
        return defaultSharedPreferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long time) {
        defaultSharedPreferences.edit().putLong(key, time).apply();
    }

    public void putPosition(String key, PositionDto positionModel) {
        defaultSharedPreferences.edit().putString(key, new Gson().toJson(positionModel)).apply();
    }

    /**
     * Returns null when nothing is stored; a stored value that is not valid JSON makes Gson throw.
     */
    public PositionDto getPosition(String key) {
        String jsonPosition = defaultSharedPreferences.getString(key, null);
        if(jsonPosition!=null){
            return new Gson().fromJson(jsonPosition, PositionDto.class);
        }
        return null;
    }

    public String retrieveSelectedCardID() {
        return getPreference("com.ellaro.rosie.PREF_BONUS_CARD_ID");
    }

    public SharedPreferences getDefaultSharedPreferences() {
        return defaultSharedPreferences;
    }

    /**
     * Clears only the saved search form fields; other preferences stay.
     */
    public void clearInitialSearch() {
        deletePreference("pref_adults");
        deletePreference("pref_children");
        deletePreference("pref_infants");
        deletePreference("pref_departure_position");
        deletePreference("pref_destination_position");
        deletePreference("pref_departure_date");
        deletePreference("pref_return_date");
        deletePreference("pref_is_round_trip");
    }
}
