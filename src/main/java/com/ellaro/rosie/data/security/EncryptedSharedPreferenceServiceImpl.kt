/*
 * Implements the encrypted store on top of ObscuredSharedPreferences, keeping the profile and
 * notification settings as Gson JSON strings under keys taken partly from jniSupport. Every change
 * to the stored profile, whether saved, deleted or cleared, is also posted to currentUserId so
 * observers see the new id or null.
 */
package com.ellaro.rosie.data.security

import java.util.UUID
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni
import com.ellaro.rosie.model.NotificationInstanceDto
import com.ellaro.rosie.model.UserProfileDto
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class EncryptedSharedPreferenceServiceImpl(
    private val preferences: ObscuredSharedPreferences,
    private val jniSupport: BaseHelloJni
) : EncryptedSharedPreferenceService {

    /**
     * Seeded once at construction from the stored profile. Because userProfile falls back to an
     * empty profile, the start value is that profile's userId, not a missing profile.
     */
    override var currentUserId: LiveData<String?> = MutableLiveData(userProfile?.userId)
    private fun getUserKey(): String? {
        return preferences.getString(jniSupport.userKey, null)
    }

    override fun saveUserPreference(userProfileDto: UserProfileDto) {
        // apply writes asynchronously, and postValue delivers on the main thread later, so
        // observers may see the id after this method returns.
        preferences.edit().putString(jniSupport.userKey, Gson().toJson(userProfileDto)).apply()
        (currentUserId as? MutableLiveData)?.postValue(userProfileDto.userId)
    }

    override val userProfile: UserProfileDto?
        get() {
            // A malformed stored string makes fromJson throw here, since only
            // getNotificationPreference catches JsonSyntaxException.
            preferences.getString(jniSupport.userKey, null)?.let {
                Gson().fromJson(it, UserProfileDto::class.java)?.let { userProfileDto ->
                    return userProfileDto
                }
            }

            // Nothing stored or nothing parsed: fall back to an empty profile
            return UserProfileDto()
        }

    override fun deleteUserProfile() {
        // Profile and auth key are removed in one synchronous commit, so neither outlives the
        // other.
        preferences.edit().remove(jniSupport.userKey).remove(jniSupport.authKeyName).commit()
        (currentUserId as? MutableLiveData)?.postValue(null)
    }

    override val authKey: String?
        get() = preferences.getString(jniSupport.authKeyName, null)

    override val lastUsedEmail: String?
        get() = preferences.getString(EncryptedSharedPreferenceService.LAST_USED_EMAIL, null)

    override fun setLastUsedEmail(email: String) {
        preferences.edit().putString(EncryptedSharedPreferenceService.LAST_USED_EMAIL, email).apply()
    }

    override fun clearAll() {
        // This also drops the last used email and the install key, so the next getUniqueKey makes
        // a new one.
        preferences.edit().clear().apply()
        (currentUserId as? MutableLiveData)?.postValue(null)
    }

    override fun getBoolean(key: String, b: Boolean): Boolean {
        return preferences.getBoolean(key, b)
    }

    override fun putBoolean(key: String, b: Boolean) {
        preferences.edit().putBoolean(key, b).apply()
    }

    override fun getLong(key: String, value: Long): Long {
        return preferences.getLong(key, value)
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    override fun saveNotificationPreference(notificationInstanceDto: NotificationInstanceDto) {
        preferences.edit().putString(EncryptedSharedPreferenceService.NOTIFICATION_PREFERENCE, Gson().toJson(notificationInstanceDto)).apply()
    }

    override fun getNotificationPreference(): NotificationInstanceDto? {
        return try {
            // With nothing stored, the null string makes Gson return null.
            Gson().fromJson(preferences.getString(EncryptedSharedPreferenceService.NOTIFICATION_PREFERENCE, null), NotificationInstanceDto::class.java)
        } catch(e: JsonSyntaxException) {
            null
        }
    }

    override fun getUniqueKey(): String {
        // An empty stored value counts as missing and is replaced.
        preferences.getString(UNIQUE_USER_ID, null)?.takeIf { it.isNotEmpty() }?.let { return it }
        val key = UUID.randomUUID().toString()
        preferences.edit().putString(UNIQUE_USER_ID, key).apply()
        return key
    }
}

private const val UNIQUE_USER_ID = "uniqueUserId"
