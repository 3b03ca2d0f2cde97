/*
 * Declares the encrypted store for the user's profile and auth key, the last used email, the
 * notification preference, an install key and loose boolean and long values. currentUserId is a
 * LiveData that tracks which profile is stored.
 */
package com.ellaro.rosie.data.security

import androidx.lifecycle.LiveData
import com.ellaro.rosie.model.NotificationInstanceDto
import com.ellaro.rosie.model.UserProfileDto

interface EncryptedSharedPreferenceService {

    fun saveUserPreference(userProfileDto: UserProfileDto)
    val userProfile: UserProfileDto?
    fun deleteUserProfile()
    val authKey: String?

    val lastUsedEmail: String?
    fun setLastUsedEmail(email: String)
    fun clearAll()
    /**
     * b is returned when key holds no value.
     */
    fun getBoolean(key: String, b: Boolean): Boolean
    fun putBoolean(key: String, b: Boolean)
    fun getLong(key: String, value: Long): Long
    fun putLong(key: String, value: Long)
    fun saveNotificationPreference(notificationInstanceDto: NotificationInstanceDto)
    fun getNotificationPreference(): NotificationInstanceDto?
    /**
     * A key made for this install on first use (a random UUID) and kept from then on.
     */
    fun getUniqueKey(): String
    var currentUserId: LiveData<String?>

    companion object {
        const val LAST_USED_EMAIL = "LAST_USED_EMAIL"
        const val SHOW_PROFILE_CREATION_DIALOG = "show_profile_creation_dialog"
        const val NOTIFICATION_PREFERENCE = "notificationPreference"
    }
}
