/*
 * Intent extra keys that GetPositionActivity reads; each value is sent as a string and parsed
 * there.
 */
package com.ellaro.rosie.srp.ui

const val DEPARTURE_POSITION_ID = "departurePositionId"

@Suppress("UNUSED")
const val DESTINATION_POSITION_ID = "destinationPositionId"

@Suppress("UNUSED")
const val DEPARTURE_DATE = "departureDate"

@Suppress("UNUSED")
const val ADULT_COUNT = "adultCount"

@Suppress("UNUSED")
const val CHILDREN_COUNT = "childrenCount"

@Suppress("UNUSED")
const val INFANTS_COUNT = "infantsCount"
