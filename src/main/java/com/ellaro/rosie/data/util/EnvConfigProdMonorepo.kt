/*
 * Fixes the production endpoints in a single object, so every reader shares one instance and no
 * URL can be reassigned at run time. Most point at paths under one host; only bookingURL and
 * rome2rioURL use other hosts.
 */
package com.ellaro.rosie.data.util

object EnvConfigProdMonorepo : EnvironmentConfig() {
    override val baseURL: String = "https://www.travel.example/TravelAPI/rest/api/"
    override val companionV3URL: String = "https://www.travel.example/companion/v3/live-journey/"
    override val suggesterApiURL: String = "https://www.travel.example/suggester-api/"
    override val cancellationRulesURL: String = "https://www.travel.example/provider-cancellation-rules/"
    /**
     * reservationURL, destinationXURL and positionIdURL all hold the bare site root with no
     * service path.
     */
    override val reservationURL: String = "https://www.travel.example/"
    override val userProfileURL: String = "https://www.travel.example/iam/"
    override val passengerServiceURL: String = "https://www.travel.example/passenger-service/"
    override val recommendationsURL: String = "https://www.travel.example/recommendations-api/"
    override val bookingApiURL: String = "https://www.travel.example/booking-api/"
    override val bookingNewFlowURL: String = "https://www.travel.example/app/booking/"
    override val bookingURL: String = "https://booking.travel.example/"
    /**
     * Unlike most entries here, graphqlURL and baseSurveyUrl end without a trailing slash.
     */
    override val graphqlURL: String = "https://www.travel.example/graphql"
    override val destinationXURL: String = "https://www.travel.example/"
    override val recentSearchesURL: String = "https://www.travel.example/recent-searches-service/"
    override val rome2rioURL: String = "https://notifier.rome2rio.com/"
    override val baseSurveyUrl: String = "https://www.travel.example"
    override val voucherApiURL: String = "https://www.travel.example/vouchers/"
    override val flagrURL: String = "https://www.travel.example/abproxy-flagr/public/v1/"
    /**
     * Repeats the bookingApiURL prefix and adds v3/booking-transaction/, so a change to that host
     * or prefix must be made in both.
     */
    override val bookingTransactionURL: String = "https://www.travel.example/booking-api/v3/booking-transaction/"
    override val positionIdURL: String = "https://www.travel.example/"

}
