/*
 * Reads and writes values in a SharedPreferences passed in by the caller. Most methods are thin
 * key-based wrappers, plus Gson JSON for PositionDto and passenger lists. The search-form methods
 * use fixed key names: clearInitialSearch removes one set, while storeRoundTripPref,
 * storePassengersList and getInitialSearch work on the keys of the older main search form.
 * getInitialSearch rebuilds a SearchInitializeDto from those keys and fills in defaults where a
 * value is absent. Writes use apply().
 */
package com.ellaro.rosie.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.google.gson.Gson;
import com.ellaro.rosie.adapter.viewdto.SearchInitializeDto;
import com.ellaro.rosie.model.PassengerDto;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;

public class SettingsService {
    final Context mContext;

    final SharedPreferences defaultSharedPreferences;

    public SettingsService(Context context, SharedPreferences sharedPreferences) {
        mContext = context;
        defaultSharedPreferences = sharedPreferences;
    }

    public String getPreference(String key) {
        return defaultSharedPreferences.getString(key, null);
    }

    public boolean getBooleanPreference(String key, boolean defaultValue) {
        return defaultSharedPreferences.getBoolean(key, defaultValue);
    }

    public int getIntPreference(String key) {
        // Returns -1 when the key is absent, so an absent key looks the same as a stored -1.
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
        // Under the Android Editor contract, a null value removes the key instead of storing null.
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

    public PositionDto getPosition(String key) {
        String jsonPosition = defaultSharedPreferences.getString(key, null);
        // An absent key returns null without calling Gson.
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

    public void clearInitialSearch() {
        // Of these keys, only pref_is_round_trip is read by getInitialSearch. The positions,
        // passengers and dates it reads sit under other keys and are kept by this call.
        deletePreference("pref_adults");
        deletePreference("pref_children");
        deletePreference("pref_infants");
        deletePreference("pref_departure_position");
        deletePreference("pref_destination_position");
        deletePreference("pref_departure_date");
        deletePreference("pref_return_date");
        deletePreference("pref_is_round_trip");
    }

    // The older main search form (search/MainSearchFragment) keeps its last search under its own keys.

    public void storeRoundTripPref(boolean roundTrip) {
        setBooleanPreference("pref_is_round_trip", roundTrip);
    }

    public void storePassengersList(ArrayList<PassengerDto> passengers) {
        // A null list is written as the JSON text null. getInitialSearch parses that back to null
        // and then swaps it for an empty list.
        setStringPreference("pref_passengers_list", new Gson().toJson(passengers));
    }

    /** The form's last search: its positions, passengers, trip kind and dates (today when none). */
    public SearchInitializeDto getInitialSearch() {
        SearchInitializeDto dto = new SearchInitializeDto();
        dto.setFromPosition(getPosition("PREF_FROM_DESTINATION_KEY"));
        dto.setToPosition(getPosition("PREF_TO_DESTINATION_KEY"));
        String passengersJson = getPreference("pref_passengers_list");
        ArrayList<PassengerDto> passengers = passengersJson == null ? null
                : new Gson().<ArrayList<PassengerDto>>fromJson(passengersJson, new TypeToken<ArrayList<PassengerDto>>() { }.getType());
        dto.setArrayPassengers(passengers != null ? passengers : new ArrayList<PassengerDto>());
        dto.setRoundtripEnabled(getBooleanPreference("pref_is_round_trip", false));
        long searchDate = getLong("com.ellaro.rosie.search.MainSearchFragment.LAST_DATE_SEARCHED_KEY", -1);
        // Missing dates read as -1, and any value of 0 or less means no saved date. In that case
        // the search date falls back to now: for example, -1 gives today.
        dto.setSearchDate(searchDate > 0 ? new Date(searchDate) : new Date());
        long returnDate = getLong("com.ellaro.rosie.search.MainSearchFragment.LAST_DATE_RETURN_SEARCHED_KEY", -1);
        // The return date has no fallback: -1 or 0 leaves it null.
        dto.setReturnDate(returnDate > 0 ? new Date(returnDate) : null);
        return dto;
    }
}
