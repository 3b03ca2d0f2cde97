/*
 * String keys for how far a live journey has run, from not started through quarter steps to ended.
 */
package com.ellaro.rosie.companion.model

const val NOT_STARTED = "not_started"
const val STARTED = "started"
const val QUARTER_THROUGH = "quarter_through"
const val HALF_THROUGH = "half_through"
const val THREE_QUARTERS_THROUGH = "three_quarters_through"
const val ENDED = "ended"
