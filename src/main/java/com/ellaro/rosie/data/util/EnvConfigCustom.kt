/*
 * Holds a full set of service endpoint URLs given at construction, so a custom environment can
 * stand in wherever an EnvironmentConfig is expected.
 */
package com.ellaro.rosie.data.util

/**
 * Most URLs are var and can be reassigned later, but recommendationsURL and positionIdURL are val
 * and stay fixed; copy() can produce a changed variant.
 */
data class EnvConfigCustom(
    override var baseURL : String,
    override var companionV3URL: String,
    override var suggesterApiURL: String,
    override var cancellationRulesURL: String,
    override var reservationURL: String,
    override var userProfileURL: String,
    override var passengerServiceURL: String,
    override var bookingApiURL: String,
    override var bookingNewFlowURL: String,
    override var bookingURL: String,
    override var graphqlURL: String,
    override var destinationXURL: String,
    override var recentSearchesURL: String,
    override var rome2rioURL: String,
    override var baseSurveyUrl: String,
    override val recommendationsURL: String,
    override var flagrURL: String,
    override var voucherApiURL: String,
    override var bookingTransactionURL: String,
    override val positionIdURL: String
): EnvironmentConfig()
