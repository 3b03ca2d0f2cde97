package com.ellaro.rosie.search.editor.suggester

/**
 * Request codes for activity results; they must stay distinct from other codes handled by the same
 * screen.
 */
const val REQUEST_PERMISSION_SETTING = 4937
const val ENABLE_LOCATION_SETTING = 1025

const val ARG_SOURCE_PAGE = "source_page"
const val ARG_IS_DESTINATION = "is_destination"
const val ARG_IS_DEPARTURE_POSITION_ID = "departure_position_id"
const val ARG_DEPARTURE_POSITION = "departure_position"
const val ARG_IS_ROUND_TRIP = "is_round_trip"
const val ARG_SHOW_CITIES_ONLY = "show_cities_only"

const val ARG_DEPARTURE_DATE = "departure_date"
const val ARG_RETURN_DATE = "return_date"

const val ARG_REQUEST_FROM = "request_from"
