/*
 * Holds the shared-preferences key used for feedback booking IDs.
 */
package com.ellaro.rosie.bdp.data.repository

internal const val KEY_TRAVEL_INDEX_BOOKING_IDS = "KEY_TRAVEL_INDEX_BOOKING_IDS"
