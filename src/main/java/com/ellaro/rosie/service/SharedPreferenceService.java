/*
 * Describes the app's persisted settings: user profile and auth token, one-time reporting flags,
 * an ad id, the last used email, notification settings, and generic boolean and long access by
 * key. The default methods are built only on getBoolean and putBoolean, so implementers get them
 * for free and they share one store with any other key written that way.
 */
package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.rosie.notifications.models.NotificationInstanceDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;

public interface SharedPreferenceService {

    boolean isUserExist();

    String getUserKey();

    String getAuthKey();

    boolean getAlreadyReportedFirstClickOut();

    boolean getAlreadyReportedFirstSale();

    String getAdjustId();

    void setAdjustId(String adjustId);

    void setAlreadyReportedFirstClickOut(boolean alreadyReported);

    void setAlreadyReportedFirstSale(boolean alreadyReported);

    void saveUserPreference(UserProfileDto userDto, String authKey);

    void saveUserPreference(String authKey);

    void saveUserPreference(UserProfileDto userDto);

    String getUserToken();

    UserProfileDto getUserProfile();

    String getSalt();

    String getLastUsedEmail();

    void setLastUsedEmail(String email);

    void setLocalTripNotificationSetting(boolean isActive);

    boolean getLocalTripNotificationSetting();

    /**
     * These take raw keys, so a caller using the same string as a named setting reads or
     * overwrites that setting.
     */
    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    void clearAll();

    void deleteUserProfile();

    String getCurrency(Context context);

    String getUniqueKey();

    void saveNotificationPreference(NotificationInstanceDto notificationInstance);

    NotificationInstanceDto getNotificationPreference();

    /** Whether the older results list already showed its mode-of-transport notice. */
    default boolean getAlreadyShowedMOTCommunication() {
        // Reads false until setAlreadyShowedMOTCommunication(true) has been called.
        return getBoolean("already_showed_mot_communication", false);
    }

    default void setAlreadyShowedMOTCommunication(boolean showed) {
        putBoolean("already_showed_mot_communication", showed);
    }

    /** Keeps the older results list's transit switch as the user left it. */
    default void setTransitSwitchChecked(boolean checked) {
        // No getter is declared for this key; reading it back needs getBoolean with the same key
        // string.
        putBoolean("transit_switch_checked", checked);
    }
}
