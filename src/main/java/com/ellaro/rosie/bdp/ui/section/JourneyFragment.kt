package com.ellaro.rosie.bdp.ui.section

/**
 * Intent extra key under which a booking composite id is passed.
 */
const val EXTRA_BOOKING_COMPOSITE_ID = "intent_extra_booking_composite_id"
