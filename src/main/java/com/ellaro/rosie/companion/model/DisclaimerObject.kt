/*
 * Journey list row for a disclaimer, carrying the single isTrainItalia flag.
 */
package com.ellaro.rosie.companion.model

data class DisclaimerObject(
    val isTrainItalia: Boolean
) : JourneyViewObject()
