/*
 * Header row of the live journey list with mutable notification toggle visibility and state.
 */
package com.ellaro.rosie.companion.model

data class LiveJourneyViewHeaderViewObject(
    var isNotificationToggleShown: Boolean,
    var isNotificationEnable: Boolean
) : JourneyViewObject()
