/*
 * Supplies the QA-environment endpoints as one singleton EnvironmentConfig. EnvironmentURLsService
 * returns it when QA is the selected or default environment, and in a QA build it also supplies
 * the default for each custom URL that was never stored. All values except rome2rioURL are on the
 * qa.travelapp.example domain.
 */
package com.ellaro.rosie.data.util

object EnvConfigQAMonorepo : EnvironmentConfig() {
    override val baseURL: String = "https://www.qa.travelapp.example/TravelAPI/rest/api/"
    override val companionV3URL: String = "https://www.qa.travelapp.example/companion/v3/live-journey/"
    override val suggesterApiURL: String = "https://www.qa.travelapp.example/suggester-api/"
    override val cancellationRulesURL: String = "https://www.qa.travelapp.example/provider-cancellation-rules/"
    /**
     * reservationURL, destinationXURL and positionIdURL all equal the bare host root, while the
     * others carry a service path.
     */
    override val reservationURL: String = "https://www.qa.travelapp.example/"
    override val recommendationsURL: String = "https://www.qa.travelapp.example/recommendations-api/"

    override val userProfileURL: String = "https://www.qa.travelapp.example/iam/"
    override val passengerServiceURL: String = "https://www.qa.travelapp.example/passenger-service/"
    override val bookingApiURL: String = "https://www.qa.travelapp.example/booking-api/"
    override val bookingNewFlowURL: String = "https://www.qa.travelapp.example/app/booking/"
    override val bookingURL: String = "https://www.qa.travelapp.example/book/"
    override val graphqlURL: String = "https://www.qa.travelapp.example/graphql/"

    override val destinationXURL: String = "https://www.qa.travelapp.example/"
    override val recentSearchesURL: String = "https://www.qa.travelapp.example/recent-searches-service/"
    /**
     * The only endpoint outside the QA domain; it points at an external notifier test host.
     */
    override val rome2rioURL: String = "https://notifier-test.rome2rio.com/"
    /**
     * Unlike the other values, this one has no trailing slash.
     */
    override val baseSurveyUrl: String = "https://www.qa.travelapp.example"
    override val flagrURL: String = "https://www.qa.travelapp.example/abproxy-flagr/v1/"
    override val voucherApiURL: String = "https://www.qa.travelapp.example/vouchers/"
    override val bookingTransactionURL: String = "https://qa.travelapp.example/booking-api/v3/booking-transaction/"
    override val positionIdURL: String = "https://www.qa.travelapp.example/"
}
