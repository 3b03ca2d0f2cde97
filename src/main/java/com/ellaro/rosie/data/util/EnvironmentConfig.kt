/*
 * Declares the twenty endpoint URLs that every environment must supply, one abstract string per
 * backend service. The class is sealed, so the compiler knows all its subclasses.
 * EnvironmentURLsService picks the Prod, QA or custom implementation and exposes it as env.
 */
package com.ellaro.rosie.data.util

sealed class EnvironmentConfig {
    abstract val baseURL: String
    abstract val companionV3URL: String
    abstract val suggesterApiURL: String
    abstract val cancellationRulesURL: String
    abstract val reservationURL: String
    abstract val recommendationsURL: String

    abstract val userProfileURL: String
    abstract val passengerServiceURL: String
    abstract val bookingApiURL: String
    abstract val bookingNewFlowURL: String
    abstract val bookingURL: String
    abstract val graphqlURL: String

    abstract val destinationXURL: String
    abstract val recentSearchesURL: String

    abstract val rome2rioURL: String
    abstract val baseSurveyUrl: String
    abstract val flagrURL: String
    abstract val voucherApiURL: String
    abstract val bookingTransactionURL: String
    abstract val positionIdURL: String
}
