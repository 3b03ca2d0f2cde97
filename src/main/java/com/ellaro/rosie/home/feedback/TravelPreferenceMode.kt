/*
 * Selects which header and body text TravelPreferencesSheet shows.
 */
package com.ellaro.rosie.home.feedback

enum class TravelPreferenceMode {
    PERSONALIZED_APP, FASTER_TICKET_ACCESS
}
