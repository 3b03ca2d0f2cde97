/*
 * Groups feature flags, experiment variants and typed remote-config lookups in one class, with
 * every config key and flag-state value held as a constant in the companion object. Every
 * value-returning member yields a fixed value: false, an empty string, 0L or an empty map,
 * whatever key or argument is passed. So each feature reads as off and each string experiment as
 * empty, and no answer depends on fetched data. The only instance state is the mutable
 * isFetchCompleted flag, and no method reads or writes it, so no call order is needed.
 */
package com.ellaro.rosie.data.config

import android.content.Context

/**
 * Silences static-analysis warnings about class size and function count, which this many flag
 * accessors would otherwise raise.
 */
@Suppress(
    "LargeClass",
    "TooManyFunctions"
)
/**
 * Takes an Android Context and a RemoteConfigTracker, both kept private to the instance.
 */
class FirebaseConfig(
    private val context: Context,
    private val remoteConfigTracker: RemoteConfigTracker
) {
    /**
     * Public and mutable, starting at true; nothing in this class assigns it, so only outside code
     * can change it.
     */
    var isFetchCompleted = true

    /**
     * Takes an experiment name and a variant and returns without storing them or passing them on
     * to the tracker.
     */
    fun addExperiment(expirmentName: String, variant: String) {}

    /**
     * Returns false on every call, whatever remote configuration holds.
     */
    fun runReturnJourneyBottomSheetExperiment(): Boolean = false

    /**
     * String-variant experiments like this return an empty string, so comparing the result against
     * any named variant is never equal.
     */
    fun runBookingSuccessModalExperiment(): String = ""

    fun runNavigationToStationExperiment(): String = ""

    fun runRetrieveBookingExperiment(): String = ""

    fun runAirCompanionExperiment(): Boolean = false

    fun runLeanSearchBarExperiment(): Boolean = false

    fun runUrgencyLabelsForReturnJourneyBottomSheetExperiment(): Boolean = false

    fun runVoucherBannerHomeScreenExperiment(): Boolean = false

    fun runShowProfileCreationOnInstallExperiment(): Boolean = false

    fun runExperienceExperiment(): Boolean = false

    /**
     * The private helpers take a config key plus an activation event name, nullable here and in
     * runExperiment but required in runStringExperiment; each returns its fixed default without
     * reading either argument.
     */
    private fun runBoolExperiment(configName: String, activationEvent: String? = null): Boolean = false

    private fun runStringExperiment(experimentConfigKey: String, activationEvent: String): String = ""

    private fun runExperiment(
        experimentConfigKey: String,
        activationEvent: String?
    ): Boolean = false

    /**
     * The typed lookups ignore the key: strings come back empty, booleans false and longs 0L, for
     * example getLongRemoteConfig("any_key") gives 0L.
     */
    fun getStringRemoteConfig(key: String): String = ""

    fun getBooleanRemoteConfig(key: String): Boolean = false

    fun getLongRemoteConfig(key: String): Long = 0L

    /**
     * Private and empty, so calling it has no effect.
     */
    private fun runStartupExperiments() {}

    /**
     * Returns an empty string, so there is no named default sort order.
     */
    fun getSearchDefaultSorting(): String = ""

    /**
     * Returns an empty map, so looking up any provider in the result gives null and its
     * containsKey check is false.
     */
    fun getOffsiteProvidersSuccessBookingWhiteList(): Map<String, String> = emptyMap()

    /**
     * Custom getters with no backing field; every read runs the getter again and yields false.
     */
    val isTCPEnabled: Boolean get() = false

    val isTCPEnhancementsEnabled: Boolean get() = false

    /**
     * Private with an empty body, so no developer property is set on the tracker.
     */
    private fun setDeveloperProperty() {
    }

    /**
     * Returns false for every key, without comparing any stored value against FIREBASE_TRUE or
     * FIREBASE_FALSE.
     */
    fun isStringConfigEnabled(key: String): Boolean = false

    val isADeveloper: Boolean get() = false

    /**
     * Reads isADeveloper, so the two flags are always equal, and with isADeveloper fixed at false
     * dev mode reads as off.
     */
    val isDevModeOn: Boolean get() = isADeveloper

    /**
     * Typed String despite its is-prefix; it yields an empty string rather than a boolean.
     */
    val isRNRefundGuaranteeTCPEnabled: String get() = ""

    /**
     * Each flag property from here on returns false on every read, whatever value remote
     * configuration holds.
     */
    val isSimilarDestinationsFeatureEnabled: Boolean get() = false

    val isTrendingDestinationsFeatureEnabled: Boolean get() = false

    val isOnwardJourneyFeatureEnabled: Boolean get() = false

    val isOnwardJourneyBookmarkEnabled: Boolean get() = false

    val isOnwardJourneyHomeProminentEnabled: Boolean get() = false

    val isOnwardJourneyDurationEnabled: Boolean get() = false

    val isSimilarDestinationStripEnabled: Boolean get() = false

    val isPopularDestinationStripEnabled: Boolean get() = false

    val isHighlightRefundableEnabled: Boolean get() = false

    val isInStationHomeEnabled: Boolean get() = false

    val isBdpVoucherCheckEnabled: Boolean get() = false

    val isVoucherLocalScheduledNotificationsEnabled: Boolean get() = false

    val isHomeScreenNotificationButtonEnabled: Boolean get() = false

    val isReturnJourneyHomeScreenBottomSheetEnabled: Boolean get() = false

    val isSubscribeFlightTicketEnabled: Boolean get() = false

    val isReferralsRNEnabled: Boolean get() = false

    /**
     * Key names and flag-state strings for remote config; every entry is a compile-time constant
     * except the last.
     */
    companion object {
        /**
         * Key for the developer flag that isADeveloper reports.
         */
        const val IS_A_DEVELOPER = "is_a_developer"
        const val LIVE_JOURNEYS_PROVIDERS_NAME = "live_journeys_providers_name"
        const val ONWARD_JOURNEY_DISMISS_SURVEY_NAME = "survey_oj_dismiss"
        const val POST_BOOKING_SURVEY_NAME = "survey_post_booking"
        const val OFFSITE_PROVIDERS_URL_TRACKING_WHITELIST =
            "offsite_providers_url_tracking_whitelist"
        const val APP_STARTUP_EXPERIMENTS = "app_startup_experiments"
        const val IN_STATION_HOME_TOGGLE = "enabled_in_station_exp2"
        const val PAYMENT_METHOD_WHITELIST = "payment_methods_whitelist_regex"

        const val ENABLE_RN_CANCELLATION_PAGE = "enable_rn_cancellation_page_v2"

        const val SRP_RECOMMENDED_SORT = "srp_recommended_sort"
        const val ENABLE_SIMILAR_DESTINATION_FEATURE = "enable_similar_destinations"
        const val ENABLE_TRENDING_DESTINATION_FEATURE = "enable_trending_destinations"
        const val ENABLE_ONWARD_JOURNEY_FEATURE = "enable_onward_recommendations_v3"
        const val ENABLE_ONWARD_JOURNEY_BOOKMARK = "enable_onward_bookmark"
        const val IS_ONWARD_JOURNEY_ON_TOP = "bdp_onward_journeys_on_top"
        const val ENABLE_ONWARD_JOURNEY_HOME_PROMINENT = "enable_prominent_onward_v2"
        const val SUBSCRIBE_FLIGHT_TICKET = "subscribe_air_live_updates"
        const val AIR_COMPANION = "enable_air_gate_and_terminal_info"
        const val ENABLE_ONWARD_JOURNEY_DURATION = "enable_onward_duration"
        const val ENABLE_RETURN_JOURNEY_HOME_SCREEN_BOTTOM_SHEET = "enable_return_journey_home_bottom_sheet"
        const val ENABLED_LEAN_SEARCH_BAR = "lean_search_bar_enabled"
        const val ENABLED_FOMO_URGENCY_LABELING = "fomo_urgency_return_jour"
        const val ENABLED_VOUCHER_BANNER_HOME_SCREEN = "enable_voucher_banner_ho"
        const val GPS_TRACKER_ENABLED = "gps_tracker_enabled"
        const val TIME_BASED_TRACKER_ENABLED = "time_based_tracker_enabled"
        const val IN_STATION_GEOFENCING_TOGGLE = "enabled_in_station_geofencing"
        const val ENABLE_SIMILAR_DESTINATION_PHOTO_STRIP = "enable_similar_destination_photo_strip_v3"
        const val ENABLE_POPULAR_DESTINATION_PHOTO_STRIP = "enable_popular_destination_photo_strip_v3"
        const val TRIP_NEW_RETURN_SUGGESTION_KEY = "trip_new_return_suggestion_key"
        const val SUPPORTED_API_LOCALES = "supported_api_locales"
        const val ENABLE_SRP_LIVE_UPDATE = "enable_srp_live_update"
        const val CROWD_SOURCING_TOGGLE = "crowd_sourcing_api_toggle"
        const val BDP_TRAVEL_INDEX_TAB = "enable_safe_travel_information"
        const val ENABLE_FREENOW_IN_JOURNEY_TAB = "enable_freenow_in_journey_tab"
        const val ENABLE_ADD_TO_CALENDAR = "enable_add_to_calendar"
        const val BDP_PROVIDER_INFORMATION_SECTION = "enable_provider_information"
        const val ENABLE_VOUCHER_LOCAL_SCHEDULED_NOTIFICATIONS = "enable_local_scheduled_notifications_for_vouchers"
        const val ENABLE_HOME_SCREEN_NOTIFICATION_BUTTON = "enable_home_screen_notification_button"
        /**
         * Tag string kept apart from the config key names.
         */
        const val FIREBASE_TAG = "FIREBASE_TAG"
        /**
         * The flag-state strings from here to FIREBASE_FINAL_FALSE are values a config entry can
         * hold, not key names.
         */
        const val FIREBASE_FALSE = "false"
        const val FIREBASE_TRUE = "true"
        const val FIREBASE_NA = "NA"
        const val FIREBASE_FINAL_TRUE = "final_true"
        const val FIREBASE_FINAL_FALSE = "final_false"
        const val ENABLE_BDP_VOUCHER_CHECK = "enable_bdp_voucher_check"
        const val ENABLE_EXPERIENCE_TAB = "enable_experience_tab"
        const val HOME_CITY_SUGGESTER_TOGGLE = "enable_home_city_suggester"
        const val HOME_CITY_PREF_DIALOG_TOGGLE = "enable_home_city_preferences_popup"
        const val SHOW_AIRPORT_TRANSFER_BDP = "show_airport_transfer_bdp"
        const val ENABLE_TRAINITALIA_DISCLAIMER = "enable_trainitalia_disclaimer"
        /**
         * Unlike the snake_case keys around it this one is camelCase, so any lookup must match
         * this exact spelling.
         */
        const val ENABLE_HIGHLIGHT_REFUNDABLE = "highlightRefundable"
        const val ENABLE_RETURN_JOURNEY_PLACEMENT_BOOKING_SUCCESS = "enable_return_journey_placement_booking_success"
        const val RETRIEVE_BOOKING_UI_IMPROVEMENTS = "retrieve_booking_ui_improvements"
        /**
         * The value of this key differs from the constant's name, so search by value when matching
         * it against remote configuration.
         */
        const val RETRIEVE_BOOKING_SUCCESS_MODAL = "booking_success_modal_experiment_202203"
        const val SHOW_NAVIGATION_TO_STATION = "show_navigation_to_station"
        const val ENABLE_RN_REFERRALS = "enable_rn_referrals"
        const val RETRIEVE_RETURN_JOURNEY_BOTTOM_SHEET = "return_journey_sheet_exp"
        const val RETRIEVE_LEAN_SEARCH_EXPERIMENTAL = "lean_search_experimental"
        const val RETRIEVE_VOUCHER_BANNER_HOME_SCREEN_EXPERIMENTAL = "voucher_banner_home_exp"
        const val ONBOARDING_RETRIEVAL_BOOKING = "enable_booking_retrieval_onboarding"
        const val ONBOARDING_POST_BOOKING = "enable_post_booking_onboarding"
        const val ENABLE_TCP_V2 = "enable_tcp_v2"
        const val ENABLE_TCP_ENHANCEMENTS = "tcp_enhancements"
        const val ENABLE_RN_REFUND_GUARANTEE_TCP = "enable_rn_refund_guarantee_tcp"
        /**
         * Declared var rather than const val, so it is not inlined at compile time like the others
         * and any caller can reassign it at runtime.
         */
        var RETRIEVE_URGENCY_LABEL_RETURN_JOURNEY_BOTTOM_SHEET_EXPERIMENT = "urgency_labels_toggle"
    }
}
