package com.ellaro.rosie.tickets.data.model

/**
 * Empty string is the fallback value; FROM and TO are literal key strings.
 */
const val UNKNOWN = ""
const val FROM = "fromAirport"
const val TO = "toAirport"
