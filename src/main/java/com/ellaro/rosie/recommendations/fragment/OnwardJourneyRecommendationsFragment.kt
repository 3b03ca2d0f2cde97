package com.ellaro.rosie.recommendations.fragment

/**
 * The part before the bar names the screen that asked for the search; the part after names the
 * action taken there.
 */
private const val SRP_PAGE_SOURCE_FROM_BDP =
    "bdp_recommendations|destination_click_onward-journey"
private const val SRP_PAGE_SOURCE_FROM_HOME =
    "home_recommendations|destination_click_onward-journey"

private const val BDP_PAGE_SOURCE =
    "home_recommendations|upcoming-booking_click_onward-journey-connected"
