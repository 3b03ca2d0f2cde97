package com.ellaro.rosie.bdp.ui

/**
 * Request code for the ticket download result, kept private to this file.
 */
private const val REQUEST_CODE_DOWNLOAD_TICKET = 293
const val REQUEST_CODE_MANAGE_BOOKING = 1001
/**
 * These extra keys must match exactly between whoever builds the intent and whoever reads it, so
 * renaming a value breaks intents that are already built.
 */
const val INTENT_EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"
const val INTENT_EXTRA_BOOKING_COMPOSITE_KEY = "EXTRA_BOOKING_COMPOSITE_KEY"
const val INTENT_EXTRA_SEGMENT_ID = "EXTRA_SEGMENT_ID"
const val INTENT_EXTRA_DIRECTION = "EXTRA_DIRECTION"
const val INTENT_EXTRA_IS_CANCELLED = "EXTRA_IS_CANCELLED"
const val INTENT_EXTRA_IS_LIVE_JOURNEY = "EXTRA_IS_LIVE_JOURNEY"
const val INTENT_EXTRA_IS_HIGHLIGHT = "EXTRA_IS_HIGHLIGHT"
const val INTENT_EXTRA_OPEN_TAB = "INTENT_EXTRA_OPEN_TAB"
const val INTENT_EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE"
const val INTENT_EXTRA_FROM_NOTIFICATION = "EXTRA_FROM_NOTIFICATION"
const val INTENT_EXTRA_JUST_BOOKED = "EXTRA_JUST_BOOKED"
const val INTENT_EXTRA_DELAY_DEPARTURE = "EXTRA_DELAY_DEPARTURE"
const val INTENT_EXTRA_DELAY_ARRIVAL = "EXTRA_DELAY_ARRIVAL"
const val INTENT_EXTRA_PLATFORM_ADDED = "EXTRA_PLATFORM_ADDED"
/**
 * Tab index for the ticket page, passed under INTENT_EXTRA_OPEN_TAB.
 */
const val TAB_TICKET = 1
const val INTENT_EXTRA_TRACKING_TITLE = "EXTRA_TRACKING_TITLE"
/**
 * Unlike the other keys, this value is lowercase, so copy it exactly rather than following the
 * naming pattern.
 */
const val INTENT_EXTRA_PAGE_SOURCE = "page_source"
const val DEEPLINK_BRANCH_MATCH_TRUE = "EXTRA_BRANCH_DEEPLINK_MATCH_TRUE"
const val INTENT_EXTRA_NOTIFICATION_SEQUENCE = "EXTRA_NOTIFICATION_SEQUENCE"
const val DEEPLINK_FROM_CALENDAR_TRUE = "DEEPLINK_FROM_CALENDAR_TRUE"
const val INTENT_EXTRA_SOURCE_TYPE = "INTENT_EXTRA_SOURCE_TYPE"
