/*
 * Implements the settings contract with no storage at all: every save, set, put and clear does
 * nothing, and every getter returns a fixed value whatever was written before. Code using it
 * therefore always sees no logged-in user, unreported flags, and fixed currency and notification
 * values.
 */
package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.rosie.notifications.models.NotificationInstanceDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;

public class SharedPreferenceServiceMock implements SharedPreferenceService {

    @Override
    public boolean isUserExist() {
        return false;
    }

    @Override
    public String getUserKey() {
        // Returns an empty string, while getUserToken returns null, so a check for null behaves
        // differently between the two.
        return "";
    }

    @Override
    public String getAuthKey() {
        return "";
    }

    @Override
    public void saveUserPreference(UserProfileDto userDto, String authKey) {
    }

    @Override
    public void saveUserPreference(String authKey) {
    }

    @Override
    public void saveUserPreference(UserProfileDto userDto) {
    }

    @Override
    public String getUserToken() {
        return null;
    }

    @Override
    public UserProfileDto getUserProfile() {
        return null;
    }

    @Override
    public void deleteUserProfile() {
    }

    @Override
    public String getSalt() {
        return null;
    }

    @Override
    public boolean getAlreadyReportedFirstClickOut() {
        return false;
    }

    @Override
    public boolean getAlreadyReportedFirstSale() {
        return false;
    }

    @Override
    public void setAlreadyReportedFirstClickOut(boolean alreadyReported) {
    }

    @Override
    public void setAlreadyReportedFirstSale(boolean alreadyReported) {
    }

    @Override
    public String getAdjustId() {
        return "";
    }

    @Override
    public void setAdjustId(String adjustId) {
    }

    @Override
    public String getLastUsedEmail() {
        return null;
    }

    @Override
    public void setLastUsedEmail(String email) {
    }

    @Override
    public void setLocalTripNotificationSetting(boolean isActive) {
    }

    @Override
    public boolean getLocalTripNotificationSetting() {
        // Returns false, while the real implementation defaults to true when nothing is stored.
        return false;
    }

    @Override
    public void clearAll() {
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // The default value is ignored, so getAlreadyShowedMOTCommunication always reads false
        // here.
        return false;
    }

    @Override
    public void putBoolean(String key, boolean value) {
    }

    @Override
    public long getLong(String key, long defaultValue) {
        // The default value is ignored; every key reads 0.
        return 0;
    }

    @Override
    public void putLong(String key, long value) {
    }

    @Override
    public String getCurrency(Context context) {
        // Fixed currency, whatever context is passed.
        return "EUR";
    }

    @Override
    public String getUniqueKey() {
        return "";
    }

    @Override
    public void saveNotificationPreference(NotificationInstanceDto notificationInstance) {

    }

    @Override
    public NotificationInstanceDto getNotificationPreference() {
        // Returns a new object on each call, built from the same fixed arguments.
        return new NotificationInstanceDto("", true, "en");
    }
}
