package com.ellaro.rosie.bdp.ui.viewmodel

/**
 * This is the number of hours before departure at which sharing the ETA becomes available.
 */
const val HOURS_BEFORE_DEPARTURE_TO_ENABLE_SHARE_ETA = 2L
