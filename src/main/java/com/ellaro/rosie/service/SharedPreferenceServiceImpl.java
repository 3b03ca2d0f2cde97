/*
 * Keeps settings in an ObscuredSharedPreferences. The key names for the user profile and auth
 * token come from the BaseHelloJni object on each call, while the other settings use the constants
 * below. Profile and notification objects are stored as Gson JSON strings and parsed again on
 * read. Writes go through apply(), except clearAll, which uses commit().
 */
package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.module.LibraryModule;
import com.ellaro.rosie.notifications.models.NotificationInstanceDto;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.UUID;

public class SharedPreferenceServiceImpl implements SharedPreferenceService {

    private static final String ADJUST_AD_ID = "adjust_ad_id";
    private static final String ALREADY_REPORTED_FIRST_CLICK_OUT = "AlreadyReportedFirstClickOut";
    private static final String ALREADY_REPORTED_FIRST_SALE = "AlreadyReportedFirstSale";
    private static final String NOTIFICATION_PREFERENCE = "notificationPreference";
    private static final String UNIQUE_USER_ID = "uniqueUserId";
    private static final String LAST_USED_EMAIL = "LAST_USED_EMAIL";
    private static final String LOCAL_NOTIFICATIONS = "local_notifications";

    ObscuredSharedPreferences preferences;
    BaseHelloJni jniSupport;

    public SharedPreferenceServiceImpl(ObscuredSharedPreferences preferences, BaseHelloJni jniSupport) {
        this.preferences = preferences;
        this.jniSupport = jniSupport;
    }

    @Override
    public void saveUserPreference(UserProfileDto userDto, String authKey) {
        // Profile and token are put in one editor, so a single apply stores both together.
        preferences.edit()
                .putString(jniSupport.getUserKey(), new Gson().toJson(userDto))
                .putString(jniSupport.getAuthKeyName(), authKey)
                .apply();
    }

    @Override
    public void saveUserPreference(String authKey) {
        preferences.edit()
                .putString(jniSupport.getAuthKeyName(), authKey)
                .apply();
    }

    @Override
    public void saveUserPreference(UserProfileDto userDto) {
        preferences.edit()
                .putString(jniSupport.getUserKey(), new Gson().toJson(userDto))
                .apply();
    }

    @Override
    public String getUserToken() {
        // Reads the same key as getAuthKey, so both return the same token.
        return preferences.getString(jniSupport.getAuthKeyName(), null);
    }

    @Override
    public UserProfileDto getUserProfile() {
        try {
            // A missing profile reaches Gson as null and gives null; the catch also turns
            // malformed JSON or any other failure into null.
            return new Gson().fromJson(
                preferences.getString(jniSupport.getUserKey(), null),
                UserProfileDto.class);
        }
        catch (Exception e) {
            return null;
        }
    }

    @Override
    public void deleteUserProfile() {
        // Removes profile and token together, after which isUserExist returns false.
        preferences.edit()
                .remove(jniSupport.getUserKey())
                .remove(jniSupport.getAuthKeyName())
                .apply();
    }

    @Override
    public String getAuthKey() {
        return preferences.getString(jniSupport.getAuthKeyName(), null);
    }

    @Override
    public String getUserKey() {
        return preferences.getString(jniSupport.getUserKey(), null);
    }

    @Override
    public String getAdjustId() {
        return preferences.getString(ADJUST_AD_ID, null);
    }

    @Override
    public void setAdjustId(String adjustId) {
        preferences.edit().putString(ADJUST_AD_ID, adjustId).apply();
    }

    @Override
    public boolean isUserExist() {
        // Only the profile key counts here; a stored token without a profile still gives false.
        return preferences.getString(jniSupport.getUserKey(), null) != null;
    }

    @Override
    public String getSalt() {
        // The salt comes from jniSupport and is never read from or written to preferences.
        return jniSupport.getSalt();
    }

    @Override
    public boolean getAlreadyReportedFirstClickOut() {
        return preferences.getBoolean(ALREADY_REPORTED_FIRST_CLICK_OUT, false);
    }

    @Override
    public boolean getAlreadyReportedFirstSale() {
        return preferences.getBoolean(ALREADY_REPORTED_FIRST_SALE, false);
    }

    @Override
    public void setAlreadyReportedFirstClickOut(boolean alreadyReported) {
        preferences.edit().putBoolean(ALREADY_REPORTED_FIRST_CLICK_OUT, alreadyReported).apply();
    }

    @Override
    public void setAlreadyReportedFirstSale(boolean alreadyReported) {
        preferences.edit().putBoolean(ALREADY_REPORTED_FIRST_SALE, alreadyReported).apply();
    }

    @Override
    public String getLastUsedEmail() {
        return preferences.getString(LAST_USED_EMAIL, null);
    }

    @Override
    public void setLastUsedEmail(String email) {
        preferences.edit().putString(LAST_USED_EMAIL, email).apply();
    }

    @Override
    public void setLocalTripNotificationSetting(boolean isActive) {
        preferences.edit().putBoolean(LOCAL_NOTIFICATIONS, isActive).apply();
    }

    @Override
    public boolean getLocalTripNotificationSetting() {
        // Defaults to true, so trip notifications count as on until the user turns them off.
        return preferences.getBoolean(LOCAL_NOTIFICATIONS, true);
    }

    @Override
    public void clearAll() {
        // commit() blocks until the cleared values are written, unlike the apply() used by every
        // other write here.
        preferences.edit().clear().commit();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Returns the currency which should be used.
     */
    @Override
    public String getCurrency(Context context) {
        // Delegates to LibraryModule and does not touch preferences.
        return LibraryModule.getCurrency(context);
    }

    @Override
    public String getUniqueKey() {
        String key = preferences.getString(UNIQUE_USER_ID, null);
        // First call, or a stored empty string, creates a random UUID and saves it; later calls
        // return the saved one.
        if (Strings.isNullOrEmpty(key)) {
            key = UUID.randomUUID().toString();
            setUniqueKey(key);
        }
        return key;
    }

    /**
     * Not part of the interface; writing an empty string makes the next getUniqueKey create a new
     * id.
     */
    public void setUniqueKey( String key ) {
        preferences.edit().putString( UNIQUE_USER_ID, key ).apply();
    }

    @Override
    public void saveNotificationPreference(NotificationInstanceDto notificationInstance) {
        preferences.edit().putString(NOTIFICATION_PREFERENCE, new Gson().toJson(notificationInstance)).apply();
    }

    @Override
    public NotificationInstanceDto getNotificationPreference() {
        try {
            // Only JsonSyntaxException is caught here, unlike getUserProfile; a missing value
            // parses to null.
            return new Gson().fromJson(
                preferences.getString(NOTIFICATION_PREFERENCE, null),
                NotificationInstanceDto.class);
        }
        catch (JsonSyntaxException ex) {
            return null;
        }
    }
}
