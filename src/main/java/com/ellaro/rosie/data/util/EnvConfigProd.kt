/*
 * Production endpoint table, built the same way as the other environment singletons: lateinit
 * overrides of the EnvironmentConfig URL properties, each assigned once in init on first use of
 * the object. All entries except bookingURL and rome2rioURL share the www host.
 */
package com.ellaro.rosie.data.util

object EnvConfigProd : EnvironmentConfig(){

    /**
     * Declared without values and filled in init; a read before that assignment throws.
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
        // baseSurveyUrl is the bare host, with no path and no trailing slash.
        EnvConfigProd.baseSurveyUrl = "https://www.travel-app.example"
        EnvConfigProd.baseURL = "https://www.travel-app.example/TravelAPI/rest/api/"
        bookingApiURL = "https://www.travel-app.example/booking-api/"
        this.bookingNewFlowURL = "https://www.travel-app.example/ui/booking2/"
        // Booking goes to a separate host, identical to the one in the no-distil config.
        this.bookingURL = "https://booking.legacy-travel.example/"
        cancellationRulesURL = "https://www.travel-app.example/provider-cancellation-rules/"
        companionV3URL = "https://www.travel-app.example/companion/v3/live-journey/"
        this.destinationXURL = "https://www.travel-app.example/"
        // graphqlURL ends without a slash here and in the no-distil config, while QA's has one.
        this.graphqlURL = "https://www.travel-app.example/graphql"
        this.recentSearchesURL = "https://www.travel-app.example/recent-searches-service/"
        reservationURL = "https://www.travel-app.example/"
        // Partner notifier host for production; the other two configs share its test counterpart.
        rome2rioURL = "https://notifier.route-partner.example/"
        suggesterApiURL = "https://www.travel-app.example/suggester-api/"
        userProfileURL = "https://www.travel-app.example/iam/"
        // The endpoints the current configs add, at their paths on this host
        recommendationsURL = "https://www.travel-app.example/recommendations-api/"
        passengerServiceURL = "https://www.travel-app.example/passenger-service/"
        // The flagr path includes public/, as in no-distil; QA omits it.
        flagrURL = "https://www.travel-app.example/abproxy-flagr/public/v1/"
        voucherApiURL = "https://www.travel-app.example/vouchers/"
        bookingTransactionURL = "https://www.travel-app.example/booking-api/v3/booking-transaction/"
        positionIdURL = "https://www.travel-app.example/"
    }
}
