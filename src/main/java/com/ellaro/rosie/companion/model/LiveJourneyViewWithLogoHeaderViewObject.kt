/*
 * Header row variant holding a mutable carrier logo URL.
 */
package com.ellaro.rosie.companion.model

data class LiveJourneyViewWithLogoHeaderViewObject(
    var carrierLogoUrl: String
) : JourneyViewObject()
