/*
 * Deprecated contract for preference storage: auth key, salt, unique key, user profile, first-sale
 * and first-click-out reporting flags, an adjust id, notification settings, currency, last-used
 * email, and generic boolean and long values.
 */
package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.rosie.notifications.models.NotificationInstanceDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;

@Deprecated
public interface EncryptedSharedPreferenceService {

    String getAuthKey();

    String getSalt();

    String getUniqueKey();

    /**
     * One of three saveUserPreference overloads; this one also takes an auth key, another takes
     * only the profile, and a third stores an adjust id.
     */
    void saveUserPreference(UserProfileDto userProfileDto, String authKey);

    void saveUserPreference(UserProfileDto userProfileDto);

    void setAlreadyReportedFirstSale(boolean isFirstTrigger);

    boolean getAlreadyReportedFirstSale();

    void setAlreadyReportedFirstClickOut(boolean isFirstTrigger);

    boolean getAlreadyReportedFirstClickOut();

    void clearAll();

    UserProfileDto getUserProfile();

    void saveUserPreference(String adjustId);

    String getAdjustId();

    boolean getLocalTripNotificationSetting();

    void setLocalTripNotificationSetting(boolean isEnabled);

    NotificationInstanceDto getNotificationPreference();

    void saveNotificationPreference(NotificationInstanceDto notificationPreference);

    void deleteUserProfile();

    boolean isUserExist();

    String getCurrency(Context context);

    boolean getBoolean(String key, boolean defaultValue);

    /**
     * ConfigServiceImpl reads the last shown what's-new version with this, defaulting to 0.
     */
    long getLong(String key, long defaultValue);

    /**
     * ConfigServiceImpl writes the newer what's-new version here once its dialog is due.
     */
    void putLong(String key, long value);

    void setLastUsedEmail(String email);

    String getLastUsedEmail();
}
