/*
 * Stores the signed-in user's profile and auth value in an ObscuredSharedPreferences instance
 * supplied by the caller, along with install-wide flags, ids and a notification preference. The
 * key names for the user and auth entries are not literals here but come from BaseHelloJni, so
 * reads and writes only match when they use the same jniSupport. Objects are stored as Gson JSON
 * strings and parsed back into their DTOs. A missing key reads back as null, and so does malformed
 * JSON. Every write goes through edit() followed by apply().
 */
package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.di.module.LibraryModule;
import com.ellaro.rosie.notifications.models.NotificationInstanceDto;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.UUID;

/**
 * Obscured shared preference that wraps profile related things.
 */
@Deprecated
public class EncryptedSharedPreferenceServiceImpl implements EncryptedSharedPreferenceService {
    BaseHelloJni jniSupport;

    ObscuredSharedPreferences preferences;

    public EncryptedSharedPreferenceServiceImpl(ObscuredSharedPreferences preferences, BaseHelloJni jniSupport) {
        this.preferences = preferences;
        this.jniSupport = jniSupport;
    }

    @Override
    public void saveUserPreference(UserProfileDto userProfile, String authKeyValue) {
        // The profile JSON and the auth value go into one editor with a single apply, so both are
        // written together.
        preferences.edit().putString(jniSupport.getUserKey(), new Gson().toJson(userProfile))
                .putString(jniSupport.getAuthKeyName(), authKeyValue)
                .apply();
    }

    @Override
    public void saveUserPreference(String authKeyValue) {
        // Replaces only the auth value and leaves any stored profile as it is.
        preferences.edit().putString(jniSupport.getAuthKeyName(), authKeyValue).apply();
    }

    @Override
    public void saveUserPreference(UserProfileDto userProfile) {
        preferences.edit().putString(jniSupport.getUserKey(), new Gson().toJson(userProfile))
                .apply();
    }

    @Override
    public UserProfileDto getUserProfile() {
        // A missing key gives a null string, which Gson turns into a null profile. Any exception
        // while reading or parsing also leaves null, so callers only need a null check.
        UserProfileDto userProfile = null;
        try {
            String userProfileJson = preferences.getString(jniSupport.getUserKey(), null);
            userProfile = new Gson().fromJson(userProfileJson, UserProfileDto.class);
        } catch (Exception userProfileIsEmpty) {
            // unreadable profile is treated as no profile
        }
        return userProfile;
    }

    @Override
    public void deleteUserProfile() {
        // Removes both user keys in one edit. Other entries, such as uniqueUserId, the report
        // flags and the last used email, stay.
        preferences.edit().remove(jniSupport.getUserKey())
                .remove(jniSupport.getAuthKeyName()).apply();
    }

    @Override
    public String getAuthKey() {
        return preferences.getString(jniSupport.getAuthKeyName(), null);
    }

    @Override
    public String getAdjustId() {
        return preferences.getString("adjust_ad_id", null);
    }

    public void setAdjustId(String adjustId) {
        preferences.edit().putString("adjust_ad_id", adjustId).apply();
    }

    @Override
    public boolean isUserExist() {
        // Only the profile key is checked, so an auth value saved on its own through
        // saveUserPreference(String) does not count as an existing user.
        return preferences.getString(jniSupport.getUserKey(), null) != null;
    }

    @Override
    public String getSalt() {
        // Comes straight from jniSupport; nothing is read from or written to the preferences.
        return jniSupport.getSalt();
    }

    @Override
    public boolean getAlreadyReportedFirstClickOut() {
        return preferences.getBoolean("AlreadyReportedFirstClickOut", false);
    }

    @Override
    public boolean getAlreadyReportedFirstSale() {
        return preferences.getBoolean("AlreadyReportedFirstSale", false);
    }

    @Override
    public void setAlreadyReportedFirstClickOut(boolean alreadyReportedFirstClickOut) {
        preferences.edit().putBoolean("AlreadyReportedFirstClickOut", alreadyReportedFirstClickOut).apply();
    }

    @Override
    public void setAlreadyReportedFirstSale(boolean alreadyReportedFirstSale) {
        preferences.edit().putBoolean("AlreadyReportedFirstSale", alreadyReportedFirstSale).apply();
    }

    @Override
    public String getLastUsedEmail() {
        return preferences.getString("LAST_USED_EMAIL", null);
    }

    @Override
    public void setLastUsedEmail(String lastUsedEmail) {
        preferences.edit().putString("LAST_USED_EMAIL", lastUsedEmail).apply();
    }

    @Override
    public void setLocalTripNotificationSetting(boolean enableLocalTripNotification) {
        preferences.edit().putBoolean("local_notifications", enableLocalTripNotification).apply();
    }

    @Override
    public boolean getLocalTripNotificationSetting() {
        // Defaults to true, so trip notifications are on until turned off, unlike the two report
        // flags, which default to false.
        return preferences.getBoolean("local_notifications", true);
    }

    @Override
    public void clearAll() {
        // Removes every entry, including uniqueUserId, so the next getUniqueKey call creates and
        // stores a new UUID.
        preferences.edit().clear().apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue){
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void putLong(String key, long time){
        preferences.edit().putLong(key,time).apply();
    }

    @Override
    public String getCurrency(Context context) {
        // Delegates to LibraryModule; the preferences are not consulted.
        return LibraryModule.getCurrency(context);
    }

    @Override
    public String getUniqueKey() {
        // Creates the id lazily: a missing or empty stored value is replaced by a random UUID,
        // which is saved and returned. Later calls return that saved value.
        String uniqueUserId = preferences.getString("uniqueUserId", null);
        if (Strings.isNullOrEmpty(uniqueUserId)) {
            uniqueUserId = UUID.randomUUID().toString();
            setUniqueKey(uniqueUserId);
        }
        return uniqueUserId;
    }

    public void setUniqueKey(String key) {
        preferences.edit().putString("uniqueUserId", key).apply();
    }

    @Override
    public void saveNotificationPreference(NotificationInstanceDto notificationPreference) {
        preferences.edit().putString("notificationPreference", new Gson().toJson(notificationPreference)).apply();
    }

    @Override
    public NotificationInstanceDto getNotificationPreference() {
        NotificationInstanceDto notificationInstanceDto = null;
        try {
            String json = preferences.getString("notificationPreference", null);
            // A missing key gives null from Gson. Only JsonSyntaxException is caught here, so
            // malformed JSON is also returned as null.
            notificationInstanceDto = new Gson().fromJson(json, NotificationInstanceDto.class);
        } catch (JsonSyntaxException jsonSyntaxIsWrong) {
            // malformed preference is treated as none stored
        }
        return notificationInstanceDto;
    }
}
