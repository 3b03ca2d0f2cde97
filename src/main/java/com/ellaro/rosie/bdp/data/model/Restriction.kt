/*
 * Holds one country's travel and coronavirus restriction record as an immutable value, with its
 * position as latitude and longitude doubles and a numeric restriction level beside its text
 * description.
 */
package com.ellaro.rosie.bdp.data.model

/**
 * Every property is non-null with no default, so all must be supplied; flags, links and dates stay
 * as unparsed strings.
 */
data class Restriction(
    val continentCode: String,
    val coronavirusHotline: String,
    val coronavirusWebsite: String,
    val countryCodeIso2: String,
    val countryCodeIso3: String,
    val countryName: String,
    val entryRequirementExceptionCountries: String,
    val entryRequirements: String,
    val faceMasks: String,
    val internationalEntryAllowed: String,
    val internationalEntryExceptionsLink: String,
    val internationalEntryRestricted: String,
    val internationalOutboundAllowed: String,
    val internationalOutboundRestricted: String,
    val internationalRestrictionsReviewDate: String,
    val languageCode: String,
    val lat: Double,
    val lng: Double,
    val physicalDistance: String,
    val restrictionLevel: Int,
    val restrictionLevelDescription: String,
    val restrictionReviewDate: String,
    val sourceLink: String,
    val sourceName: String,
    val verifiedDate: String
)
