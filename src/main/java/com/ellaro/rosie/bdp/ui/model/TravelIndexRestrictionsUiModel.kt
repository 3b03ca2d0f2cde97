/*
 * Holds one country's travel restriction texts for display. Only the country name, verified date
 * and found flag are required; every other field defaults to null when omitted.
 */
package com.ellaro.rosie.bdp.ui.model

import androidx.annotation.Keep

@Keep
data class TravelIndexRestrictionsUiModel(
    val countryName: String,
    val physicalDistance: String? = null,
    val faceMasks: String? = null,
    val entryRequirementExceptionCountries: String? = null,
    val entryRequirements: String? = null,
    val sourceLink: String? = null,
    val sourceName: String? = null,
    val countryCodeIso2: String? = null,
    val verifiedDate: String,
    val isTravelIndexFound: Boolean
)
