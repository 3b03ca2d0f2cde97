/*
 * Fixed endpoint table for one environment, held in a singleton. The URL properties that
 * EnvironmentConfig declares are overridden as lateinit vars and all assigned in the init block,
 * which runs once when the object is first used. Most point at one host; bookingURL, rome2rioURL
 * and userProfileURL point elsewhere.
 */
package com.ellaro.rosie.data.util

object EnvConfigNoDistil : EnvironmentConfig(){

    /**
     * lateinit lets these non-null overrides start without a value; reading one before init has
     * assigned it throws.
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
        // Inside the object, EnvConfigNoDistil., this. and a bare name all write the same
        // property.
        EnvConfigNoDistil.baseSurveyUrl = "https://no-distil.travel-app.example"
        EnvConfigNoDistil.baseURL = "https://no-distil.travel-app.example/TravelAPI/rest/api/"
        bookingApiURL = "https://no-distil.travel-app.example/booking-api/"
        this.bookingNewFlowURL = "https://no-distil.travel-app.example/ui/booking2/"
        // Separate booking host, the same value the prod config uses.
        this.bookingURL = "https://booking.legacy-travel.example/"
        cancellationRulesURL = "https://no-distil.travel-app.example/provider-cancellation-rules/"
        companionV3URL = "https://no-distil.travel-app.example/companion/v3/live-journey/"
        this.destinationXURL = "https://no-distil.travel-app.example/"
        this.graphqlURL = "https://no-distil.travel-app.example/graphql"
        this.recentSearchesURL = "https://no-distil.travel-app.example/recent-searches-service/"
        reservationURL = "https://no-distil.travel-app.example/"
        // The partner's test notifier host, shared with QA rather than prod.
        rome2rioURL = "https://notifier-test.route-partner.example/"
        suggesterApiURL = "https://no-distil.travel-app.example/suggester-api/"
        // On the www host rather than this one, matching prod.
        userProfileURL = "https://www.travel-app.example/iam/"
        // The endpoints the current configs add, at their paths on this host
        recommendationsURL = "https://no-distil.travel-app.example/recommendations-api/"
        passengerServiceURL = "https://no-distil.travel-app.example/passenger-service/"
        // Keeps the public/ segment, as prod does; the QA path has none.
        flagrURL = "https://no-distil.travel-app.example/abproxy-flagr/public/v1/"
        voucherApiURL = "https://no-distil.travel-app.example/vouchers/"
        bookingTransactionURL = "https://no-distil.travel-app.example/booking-api/v3/booking-transaction/"
        positionIdURL = "https://no-distil.travel-app.example/"
    }
}
