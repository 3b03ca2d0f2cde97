/*
 * Wraps a SharedPreferencesService so callers read and write app settings through typed methods
 * instead of raw keys, with the key strings kept as file-level constants. Scalars go straight to
 * the matching typed preference. PositionDto values are stored as Gson JSON via putObject and
 * getObject, while the user profile and notification preference are Gson-parsed here from plain
 * strings. Getters return a fixed default when a key was never written, and writes use the
 * editor's apply, so a read right after a save already sees the new value.
 */
package com.ellaro.rosie.data.util

import com.ellaro.rosie.data.security.nativedata.BaseHelloJni
import com.ellaro.rosie.model.NotificationInstanceDto
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.UserProfileDto
import com.google.gson.Gson
import java.util.UUID

/**
 * The idea of this class is to achieve an separation between other classes
 * and Preference storage
 */
class SettingsService(private val prefService: SharedPreferencesService, private val jniSupport: BaseHelloJni) {

    /**
     * Defaults to false when unset or after clearInitialSearch removed the key.
     */
    val isRoundTrip: Boolean
        get() = prefService.getBooleanPreference(PREF_IS_ROUND_TRIP, false)

    fun saveIsRoundTrip(isRoundTrip: Boolean) {
        prefService.setBooleanPreference(PREF_IS_ROUND_TRIP, isRoundTrip)
    }

    fun saveReturnDate(returnDate: Long) {
        prefService.putLong(PREF_RETURN_DATE, returnDate)
    }

    fun saveDepartureDate(departureDate: Long) {
        prefService.putLong(PREF_DEPARTURE_DATE, departureDate)
    }

    fun saveLastMinuteParentLocation(latitude: Double, longitude: Double) {
        prefService.putDouble(PREF_LMB_LATITUDE, latitude)
        prefService.putDouble(PREF_LMB_LONGITUDE, longitude)
    }

    /**
     * Returns 0.0 when no location was saved, and values come back with Float precision because
     * putDouble narrows them.
     */
    fun getLastMinuteParentLocationLatitude() = prefService.getDouble(PREF_LMB_LATITUDE)

    fun getLastMinuteParentLocationLongitude() = prefService.getDouble(PREF_LMB_LONGITUDE)

    /**
     * -1 means no return date is stored, including after clearInitialSearch.
     */
    fun getReturnDate() = prefService.getLong(PREF_RETURN_DATE, -1)

    /**
     * Null when no search ID has been saved.
     */
    fun getLastSearchID() = prefService.getPreferenceString(PREF_LAST_SEARCH_ID)

    /**
     * Falls back to an empty string rather than null when nothing was stored.
     */
    fun getLastSearchRecommendation(): String = prefService.getPreferenceString(PREF_LAST_SEARCH_RECOMMENDATION) ?: ""

    fun setLastSearchID(searchID: String) {
        prefService.setStringPreference(PREF_LAST_SEARCH_ID, searchID)
    }

    fun setLastSearchRecommendation(recommendationStr: String) {
        // Blank input is ignored, so a previously saved recommendation is kept rather than
        // overwritten with an empty or whitespace string.
        if (recommendationStr.isNotBlank()) {
            prefService.setStringPreference(PREF_LAST_SEARCH_RECOMMENDATION, recommendationStr)
        }
    }

    fun getDepartureDate() = prefService.getLong(PREF_DEPARTURE_DATE, -1)

    fun saveDestinationPosition(destination: PositionDto) {
        prefService.putObject(PREF_DESTINATION, destination)
    }

    fun saveDeparturePosition(departure: PositionDto) {
        prefService.putObject(PREF_DEPARTURE, departure)
    }

    fun deleteDestinationPosition() {
        prefService.deletePreference(PREF_DESTINATION)
    }

    fun deleteDeparturePosition() {
        prefService.deletePreference(PREF_DEPARTURE)
    }

    /**
     * Null when the key is absent, for example after deleteDestinationPosition or
     * clearInitialSearch; otherwise the stored JSON is parsed back into a PositionDto.
     */
    fun getDestination() = prefService.getObject(PREF_DESTINATION, PositionDto::class.java)

    fun getDeparture() = prefService.getObject(PREF_DEPARTURE, PositionDto::class.java)

    /**
     * Unlike the other flags, this one defaults to true, so marketing notifications count as
     * enabled until setMarketingNotification(false) is called.
     */
    fun isMarketingNotificationEnabled() = prefService.getBooleanPreference(MARKETING_NOTIFICATION, true)

    fun setMarketingNotification(isMarketingNotificationEnabled: Boolean) {
        prefService.setBooleanPreference(MARKETING_NOTIFICATION, isMarketingNotificationEnabled)
    }

    /**
     * The four didUser... flags start false and are only set to true by the matching save...
     * method; nothing in this class resets them.
     */
    fun didUserTriggerSearch() = prefService.getBooleanPreference(PREF_DID_SEARCH, false)

    fun didUserOpenBCP() = prefService.getBooleanPreference(PREF_OPEN_BCP, false)

    fun didUserClickout() = prefService.getBooleanPreference(PREF_REPORTED_FIRST_CLICK_OUT, false)

    fun didUserBooking() = prefService.getBooleanPreference(PREF_REPORTED_FIRST_BOOKING, false)

    fun saveUserTriggerSeach() {
        prefService.setBooleanPreference(PREF_DID_SEARCH, true)
    }

    fun saveUserOpenBCP() {
        prefService.setBooleanPreference(PREF_OPEN_BCP, true)
    }

    fun saveUserDidClickout() {
        prefService.setBooleanPreference(PREF_REPORTED_FIRST_CLICK_OUT, true)
    }

    fun saveUserDidBooking() {
        prefService.setBooleanPreference(PREF_REPORTED_FIRST_BOOKING, true)
    }

    fun isSettingsAppInfoEnabled() = prefService.getBooleanPreference(PREF_ENABLE_APP_INFO, false)

    fun setSettingsAppInfo(isSettingsAppInfoEnabled: Boolean) {
        prefService.setBooleanPreference(PREF_ENABLE_APP_INFO, isSettingsAppInfoEnabled)
    }

    /**
     * The first call creates a random UUID and persists it, and each later call returns that
     * stored value. A stored empty string is treated as missing and would be replaced by a new
     * UUID.
     */
    fun getUniqueKey(): String {
        var cachedUniqueKey = prefService.getPreferenceString(PREF_UNIQUE_USER_ID, "")
        if (cachedUniqueKey.isEmpty()) {
            cachedUniqueKey = UUID.randomUUID().toString()
            setUniqueKey(cachedUniqueKey)
        }
        return cachedUniqueKey
    }

    private fun setUniqueKey(key: String) {
        prefService.setStringPreference(PREF_UNIQUE_USER_ID, key)
    }

    /**
     * Removes only the five search fields (both positions, both dates and the round-trip flag);
     * home city, last search data and the user flags stay.
     */
    fun clearInitialSearch() {
        prefService.deletePreference(PREF_DEPARTURE)
        prefService.deletePreference(PREF_DESTINATION)
        prefService.deletePreference(PREF_DEPARTURE_DATE)
        prefService.deletePreference(PREF_RETURN_DATE)
        prefService.deletePreference(PREF_IS_ROUND_TRIP)
    }

    fun userClearedOJ() = prefService.setBooleanPreference(PREF_CLEAR_OJ, true)

    fun didUserClearOJ() = prefService.getBooleanPreference(PREF_CLEAR_OJ, false)

    fun saveHomeCity(homeCity: PositionDto) {
        prefService.putObject(PREF_SAVED_LOCATIONS_HOME_CITY, homeCity)
    }

    fun getSavedHomeCity() = prefService.getObject(PREF_SAVED_LOCATIONS_HOME_CITY, PositionDto::class.java)

    /**
     * Reads JSON stored under the key supplied by jniSupport.userKey; an absent or empty value
     * yields null without calling Gson.
     */
    fun getUserProfile(): UserProfileDto? {
        val userProfileStr: String =
                prefService.getPreferenceString(jniSupport.userKey, "")
        if (userProfileStr.isNotEmpty()) {
            return Gson().fromJson(userProfileStr, UserProfileDto::class.java)
        }
        return null
    }

    /**
     * Stored as a Gson JSON string, which getNotificationPreference parses back; it returns null
     * while nothing has been saved.
     */
    fun saveNotificationPreference(notificationInstanceDto: NotificationInstanceDto) {
        val notificationPrefsStr: String = Gson().toJson(notificationInstanceDto)
        prefService.setStringPreference(PREF_NOTIFICATION_PREFERENCE, notificationPrefsStr)
    }

    fun getNotificationPreference(): NotificationInstanceDto? {
        val notificationPrefsString: String =
                prefService.getPreferenceString(PREF_NOTIFICATION_PREFERENCE, "")
        if (notificationPrefsString.isNotEmpty()) {
            return Gson().fromJson(notificationPrefsString, NotificationInstanceDto::class.java)
        }
        return null
    }

    /**
     * Empty string when no email has been stored.
     */
    var lastUsedEmail: String
        get() = prefService.getPreferenceString(PREF_LAST_USED_EMAIL, "")
        set(email) = prefService.setStringPreference(PREF_LAST_USED_EMAIL, email)


    /**
     * Replaces the whole stored set under the booking-ID key.
     */
    fun setHashSetPreference(mSet: MutableSet<String>) {
        prefService.setHashSetPreference(PREF_BOOKINGID_STORAGE, mSet)
    }

    fun getHashSetPreference(): MutableSet<String>? =
        prefService.getHashSetPreference(PREF_BOOKINGID_STORAGE)

    /**
     * Entries are the booking ID and direction joined with no separator, so ("123", "out") is
     * stored as "123out". An entry that is already present leaves storage untouched.
     */
    fun addToHashSetPreference(bookingId: String, direction: String) {
        val storedEntries: MutableSet<String>? = getHashSetPreference()
        if (storedEntries != null && storedEntries.contains(bookingId + direction)) {
            // bookingID already there, do nothing
        } else {
            // The set is a copy (see getHashSetPreference), so the change only persists through
            // the setHashSetPreference call below.
            storedEntries?.add(bookingId + direction)
            if (storedEntries != null) {
               setHashSetPreference(storedEntries)
            }
        }
    }
}

/**
 * These two keys are public for use outside this file, while every other key below is private to
 * it.
 */
const val PREF_NOTIFICATION_PREFERENCE = "notificationPreference"
const val PREF_BOOKINGID_LIVE_JOURNEY_STATUS = "PREF_BOOKINGID_LIVE_JOURNEY_STATUS"
private const val PREF_UNIQUE_USER_ID = "pref_unique_user_id"
private const val PREF_DESTINATION = "pref_destination_position"
private const val PREF_DEPARTURE = "pref_departure_position"
private const val PREF_RETURN_DATE = "pref_return_date"
private const val PREF_DEPARTURE_DATE = "pref_departure_date"
private const val PREF_IS_ROUND_TRIP = "pref_is_round_trip"
private const val MARKETING_NOTIFICATION = "marketing_notifications"
private const val PREF_ENABLE_APP_INFO = "pref_settings_app_info"
private const val PREF_CLEAR_OJ = "pref_clear_oj"
private const val PREF_SAVED_LOCATIONS_HOME_CITY = "pref_saved_home_city"
private const val PREF_DID_SEARCH = "userDidASearch"
private const val PREF_OPEN_BCP = "userwentToBCP"
private const val PREF_REPORTED_FIRST_CLICK_OUT = "AlreadyReportedFirstClickOut"
private const val PREF_REPORTED_FIRST_BOOKING = "AlreadyReportedFirstSale"
private const val PREF_LAST_SEARCH_ID = "pref_last_search_id"
private const val PREF_LAST_SEARCH_RECOMMENDATION = "pref_last_search_recommendation"

private const val PREF_LMB_LATITUDE = "PREF_LMB_LATITUDE"
private const val PREF_LMB_LONGITUDE = "PREF_LMB_LONGITUDE"

private const val PREF_LAST_USED_EMAIL = "LAST_USED_EMAIL"


/* Keys used for storing logged booking details */
private const val KEY_ADD_RETURN_BOOKINGS = "key_add_return_bookings"
private const val PREF_BOOKINGID_STORAGE = "PREF_BOOKINGID_STORAGE"
