/*
 * Two journey kinds, one-way and round trip, with no extra data.
 */
package com.ellaro.rosie.bdp.ui.model

enum class JourneyTypeUi {
    ONE_WAY, ROUND_TRIP
}
