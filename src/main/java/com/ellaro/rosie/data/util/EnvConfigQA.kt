/*
 * Staging endpoint table with the same structure as the prod and no-distil singletons: lateinit
 * overrides assigned once in init when the object is first used. Unlike those two, every entry
 * except rome2rioURL sits on the one staging host, including bookingURL and userProfileURL.
 */
package com.ellaro.rosie.data.util

object EnvConfigQA : EnvironmentConfig(){

    /**
     * No initial value is needed because init assigns each property; an earlier read throws.
     */
    override lateinit var baseURL: String
    override lateinit var companionV3URL: String
    override lateinit var suggesterApiURL: String
    override lateinit var cancellationRulesURL: String
    override lateinit var reservationURL: String
    override lateinit var userProfileURL: String
    override lateinit var bookingApiURL: String
    override lateinit var bookingNewFlowURL: String
    override lateinit var bookingURL: String
    override lateinit var graphqlURL: String
    override lateinit var destinationXURL: String
    override lateinit var recentSearchesURL: String
    override lateinit var rome2rioURL: String
    override lateinit var baseSurveyUrl: String
    override lateinit var recommendationsURL: String
    override lateinit var passengerServiceURL: String
    override lateinit var flagrURL: String
    override lateinit var voucherApiURL: String
    override lateinit var bookingTransactionURL: String
    override lateinit var positionIdURL: String

    init {
        EnvConfigQA.baseSurveyUrl = "https://www.qa.travel-staging.example"
        EnvConfigQA.baseURL = "https://www.qa.travel-staging.example/TravelAPI/rest/api/"
        bookingApiURL = "https://www.qa.travel-staging.example/booking-api/"
        this.bookingNewFlowURL = "https://www.qa.travel-staging.example/ui/booking2/"
        // Booking lives under /book/ on the staging host instead of on a separate booking host.
        this.bookingURL = "https://www.qa.travel-staging.example/book/"
        cancellationRulesURL = "https://www.qa.travel-staging.example/provider-cancellation-rules/"
        companionV3URL = "https://www.qa.travel-staging.example/companion/v3/live-journey/"
        this.destinationXURL = "https://www.qa.travel-staging.example/"
        // Unlike in the other two configs, graphqlURL here ends with a slash.
        this.graphqlURL = "https://www.qa.travel-staging.example/graphql/"
        this.recentSearchesURL = "https://www.qa.travel-staging.example/recent-searches-service/"
        reservationURL = "https://www.qa.travel-staging.example/"
        // Same partner test host that the no-distil config uses.
        rome2rioURL = "https://notifier-test.route-partner.example/"
        suggesterApiURL = "https://www.qa.travel-staging.example/suggester-api/"
        // The profile service stays on the staging host, whereas the other configs point it at the
        // production www host.
        userProfileURL = "https://www.qa.travel-staging.example/iam/"
        // The endpoints the current configs add, at their paths on this host
        recommendationsURL = "https://www.qa.travel-staging.example/recommendations-api/"
        passengerServiceURL = "https://www.qa.travel-staging.example/passenger-service/"
        // No public/ segment in this flagr path, unlike prod and no-distil.
        flagrURL = "https://www.qa.travel-staging.example/abproxy-flagr/v1/"
        voucherApiURL = "https://www.qa.travel-staging.example/vouchers/"
        bookingTransactionURL = "https://www.qa.travel-staging.example/booking-api/v3/booking-transaction/"
        positionIdURL = "https://www.qa.travel-staging.example/"
    }
}
