package com.ellaro.rosie.feedback

import com.ellaro.rosie.data.util.SharedPreferencesService

/**
 * Remembers, across app starts, when the post-booking survey was last offered and how it ended.
 */
class PostBookingSurveyPreferences(private val sharedPreferService: SharedPreferencesService) {

    /**
     * The user's number of bookings when the survey was last offered; 0 before the first time.
     */
    var numberOfBookingsMadeWhenLastPostBookingSurveyWasShown: Int
        get() = sharedPreferService.getIntPreference(KEY_BOOKINGS_WHEN_LAST_SHOWN, 0)
        set(value) = sharedPreferService.setIntPreference(KEY_BOOKINGS_WHEN_LAST_SHOWN, value)

    /**
     * Null until the survey prompt has been answered or dismissed once.
     */
    var lastPostBookingSurveyStatus: LastPostBookingSurveyStatus?
        get() = sharedPreferService.getPreferenceString(KEY_LAST_STATUS)?.let { name ->
            LastPostBookingSurveyStatus.values().firstOrNull { it.name == name }
        }
        set(value) {
            if (value == null) {
                sharedPreferService.deletePreference(KEY_LAST_STATUS)
            } else {
                sharedPreferService.setStringPreference(KEY_LAST_STATUS, value.name)
            }
        }

    private companion object {
        const val KEY_BOOKINGS_WHEN_LAST_SHOWN = "post_booking_survey_bookings_when_last_shown"
        const val KEY_LAST_STATUS = "post_booking_survey_last_status"
    }
}
