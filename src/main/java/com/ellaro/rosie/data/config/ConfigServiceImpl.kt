/*
 * Answers feature-flag and experiment questions by combining three sources: Firebase remote config
 * values, experiment assignments (a label plus a bucket) from the remote assignment list, and
 * local SharedPreferences. Most flags follow one pattern: read the remote value, then, only when
 * firebaseConfig.isDevModeOn is true, return the default SharedPreferences entry under a flag key,
 * with the remote value passed as the default so that a missing override falls back to it.
 * Assignment-based flags pick the first assignment whose label starts with a given prefix and let
 * checkIfWeHaveDevAssignment swap in a locally stored dev bucket; they count as enabled only when
 * the bucket is "on". The class keeps no state of its own, so each call re-reads its sources and
 * results can change between calls.
 */
package com.ellaro.rosie.data.config

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.ellaro.rosie.data.flagr.Assignment
import com.ellaro.rosie.data.flagr.AssignmentsResponse
import com.ellaro.rosie.data.flagr.DevAssignments
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.TripXpDebugUtil
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.UserInstallStatus
import timber.log.Timber

/**
 * defaultSharedPreferences holds the dev overrides, keyed by flag name.
 * encryptedSharedPreferencesService is used here only for the profile-dialog flag.
 * sharedPreferencesService holds the serialized dev assignment list. context is used only for
 * debug toggle lookups.
 */
class ConfigServiceImpl(
    private val defaultSharedPreferences: SharedPreferences,
    private val encryptedSharedPreferencesService: EncryptedSharedPreferenceService,
    private val firebaseConfig: FirebaseConfig,
    private val omioRemoteConfig: OmioRemoteConfig,
    private val userInstallStatus: UserInstallStatus,
    private val sharedPreferencesService: SharedPreferencesService,
    private val context: Context
) : ConfigService {

    companion object {
        /**
         * Used only as a prefix in the debug log lines written by isOnwardJourneyFeatureEnabled;
         * it is neither a preference key nor a remote key here.
         */
        const val ENABLE_ONWARD_JOURNEY_FEATURE_TAG = "enable_oj_v3"
    }

    /**
     * Constant true: no remote value or dev override is consulted.
     */
    override fun isRNHomeScreenEnabled(): Boolean {
        return true
    }

    override fun isRNRefreshAuthTokenEnabled(): Boolean {
        // Takes the first assignment whose label starts with the prefix, so a longer suffixed
        // label also matches. A null assignment list or no match gives null, which makes the flag
        // false below.
        val assignment = omioRemoteConfig.assignments()?.firstOrNull { it.label.startsWith("CPL-356") }
        val rnRefreshAuthTokenEnabled =
            checkIfWeHaveDevAssignment(assignment)?.bucket == "on"
        return if (firebaseConfig.isDevModeOn) {
            // A stored boolean under the same key wins over the assignment even when it is false;
            // with nothing stored, the assignment result comes back through the default argument.
            defaultSharedPreferences.getBoolean("CPL-356", rnRefreshAuthTokenEnabled)
        } else {
            rnRefreshAuthTokenEnabled
        }
    }

    private val providersNameList: Array<String>
        get() {
            val providerList = firebaseConfig.getStringRemoteConfig("live_journeys_providers_name")
            return providerList.split(";".toRegex()).toTypedArray()
        }

    override fun isHomeJourneySheetEnabled(): Boolean {
        // Same assignment pattern as isRNRefreshAuthTokenEnabled; the label prefix doubles as the
        // dev preference key.
        val assignment = omioRemoteConfig.assignments()?.firstOrNull { it.label.startsWith("CMPN-5664") }
        val enableHomeJourneySheet =
            checkIfWeHaveDevAssignment(assignment)?.bucket == "on"
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("CMPN-5664", enableHomeJourneySheet)
        } else {
            enableHomeJourneySheet
        }
    }

    /**
     * Precedence, highest first: stored dev preference (dev mode only), debug toggle, dev
     * assignment bucket (dev mode only), remote assignment bucket. Outside dev mode the debug
     * toggle still overrides the assignment.
     */
    override fun isBookingDbRNEnabled(): Boolean {
        val assignment = omioRemoteConfig.assignments()?.firstOrNull { it.label.startsWith("CMPN-5502") }
        val booleanDefault = checkIfWeHaveDevAssignment(assignment)?.bucket == "on"
        // Read whether or not dev mode is on. A null result leaves the assignment value in charge;
        // any non-null value decides the flag, and only "on" makes it true, so "off" gives false.
        val debugToggle = TripXpDebugUtil.getDebugToggle("CMPN-5502", context)
        val booleanExperiment = debugToggle == "on"
        val bookingDbRNEnabled = if (debugToggle != null) {
            booleanExperiment
        } else {
            booleanDefault
        }
        // In dev mode the stored preference beats even the debug toggle, because the toggle result
        // is only its default.
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("CMPN-5502", bookingDbRNEnabled)
        } else {
            bookingDbRNEnabled
        }
    }

    /**
     * Same precedence chain as isBookingDbRNEnabled, but here a true result means the native
     * variant is disabled, so bucket "on" switches something off.
     */
    override fun isBookingDbNativeDisabled(): Boolean {
        val assignment = omioRemoteConfig.assignments()?.firstOrNull { it.label.startsWith("CMPN-5840") }
        val booleanDefault = checkIfWeHaveDevAssignment(assignment)?.bucket == "on"
        val debugToggle = TripXpDebugUtil.getDebugToggle("CMPN-5840", context)
        val booleanExperiment =
            debugToggle == "on"
        val bookingDbNativeDisabled =
            if (debugToggle != null) {
                booleanExperiment
            } else {
                booleanDefault
            }
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("CMPN-5840", bookingDbNativeDisabled)
        } else {
            bookingDbNativeDisabled
        }
    }

    /**
     * Here the remote value comes from a typed property on firebaseConfig rather than a key
     * lookup, and the early return replaces the if/else used elsewhere. Only the dev key is
     * visible in this class.
     */
    override fun isVoucherLocalScheduledNotificationsEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.isVoucherLocalScheduledNotificationsEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_local_scheduled_notifications_for_vouchers",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isReturnJourneyHomeScreenBottomSheetEnabled(): Boolean {
        // Uses the same dev key, "enable_return_journey_home_bottom_sheet", as
        // getReturnJourneyBottomSheetExperiment, so one stored override drives both methods in dev
        // mode.
        val booleanRemoteConfig = firebaseConfig.isReturnJourneyHomeScreenBottomSheetEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_return_journey_home_bottom_sheet",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isBdpVoucherCheckEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.isBdpVoucherCheckEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_bdp_voucher_check",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isReferralsRNEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.isReferralsRNEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_rn_referrals",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isTCPEnhancementsEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.isTCPEnhancementsEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "tcp_enhancements",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isHighlightRefundableEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.isHighlightRefundableEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "highlightRefundable",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    /**
     * Returns a String, not a Boolean, despite the "is" prefix. In dev mode a stored string
     * replaces the remote value, which is returned when nothing is stored.
     */
    override fun isRNRefundGuaranteeTCPEnabled(): String {
        val stringRemoteConfig = firebaseConfig.isRNRefundGuaranteeTCPEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getString(
                "enable_rn_refund_guarantee_tcp",
                stringRemoteConfig
            )!!
        }
        return stringRemoteConfig
    }

    override fun isHomeScreenNotificationButtonEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.isHomeScreenNotificationButtonEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_home_screen_notification_button",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isOnBoardingRetrievalBookingEnabled(): Boolean {
        // Remote key and dev preference key are the same string, so one name identifies the flag
        // in both sources; the methods below that use getBooleanRemoteConfig mostly keep this
        // pairing.
        val booleanRemoteConfig = firebaseConfig.getBooleanRemoteConfig("enable_booking_retrieval_onboarding")
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_booking_retrieval_onboarding",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isOnBoardingPostBookingEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.getBooleanRemoteConfig("enable_post_booking_onboarding")
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_post_booking_onboarding",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isCrowdSourcingEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.getBooleanRemoteConfig("crowd_sourcing_api_toggle")
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "crowd_sourcing_api_toggle",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isInStationHomeEnabled(): Boolean {
        // The dev key is "enabled_in_station_exp2"; the remote key is chosen inside
        // firebaseConfig's property.
        val booleanRemoteConfig = firebaseConfig.isInStationHomeEnabled
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean("enabled_in_station_exp2", booleanRemoteConfig)
        }
        return booleanRemoteConfig
    }

    override fun isInStationGeofencingEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.getBooleanRemoteConfig("enabled_in_station_geofencing")
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enabled_in_station_geofencing",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isProviderInformationSectionEnabled(): Boolean {
        val booleanRemoteConfig =
            firebaseConfig.getBooleanRemoteConfig("enable_provider_information")
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_provider_information",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    /**
     * No dev override; only the remote value decides. isLiveJourneysAvailable, isLiveUpdateJourney
     * and isLiveJourneyProvider all gate on this, and each call fetches it again.
     */
    override fun isLiveUpdateEnable(): Boolean {
        return firebaseConfig.getBooleanRemoteConfig("enable_srp_live_update")
    }

    override fun isFOMOVoucherEnabled(): Boolean {
        // Assignment-based like isRNRefreshAuthTokenEnabled; the whole prefix string is also the
        // dev preference key.
        val assignment = omioRemoteConfig.assignments()?.firstOrNull { it.label.startsWith("fomo_voucher_v2_experiment") }
        val fomoVoucherEnabled = checkIfWeHaveDevAssignment(assignment)?.bucket == "on"
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("fomo_voucher_v2_experiment", fomoVoucherEnabled)
        } else {
            fomoVoucherEnabled
        }
    }

    override fun isSmartSearchRNEnabled(): Boolean {
        val assignment = omioRemoteConfig.assignments()?.firstOrNull { it.label.startsWith("SXP-416-smart-search-rn") }
        val smartSearchRNEnabled = checkIfWeHaveDevAssignment(assignment)?.bucket == "on"
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("SXP-416-smart-search-rn", smartSearchRNEnabled)
        } else {
            smartSearchRNEnabled
        }
    }

    override fun isAirportTransferAvailableOnBdp(): Boolean {
        val booleanRemoteConfig =
            firebaseConfig.getBooleanRemoteConfig("show_airport_transfer_bdp")
        if (firebaseConfig.isDevModeOn) {
            // The dev key "airport_transfer_bdp" differs from the remote key
            // "show_airport_transfer_bdp", so an override must be stored under the shorter name.
            return defaultSharedPreferences.getBoolean(
                "airport_transfer_bdp",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isRNCancellationPageEnabled(): Boolean {
        val booleanRemoteConfig =
            firebaseConfig.getBooleanRemoteConfig("enable_rn_cancellation_page_v2")
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_rn_cancellation_page_v2",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    override fun isAddToCalendarEnabled(): Boolean {
        val booleanRemoteConfig =
            firebaseConfig.getBooleanRemoteConfig("enable_add_to_calendar")
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getBoolean(
                "enable_add_to_calendar",
                booleanRemoteConfig
            )
        }
        return booleanRemoteConfig
    }

    /**
     * Remote only: no dev override applies to this flag or to the account verification flag below.
     */
    override fun shouldCorrectMWJson(): Boolean {
        return firebaseConfig.getBooleanRemoteConfig("correct_mw_json")
    }

    override fun isAccountVerificationEnabled(): Boolean =
        firebaseConfig.getBooleanRemoteConfig("account_verification_enabled")

    /**
     * Generic pass-throughs: any key goes straight to firebaseConfig with no dev-mode override,
     * unlike the named flags.
     */
    override fun getBooleanRemoteConfig(key: String): Boolean {
        return firebaseConfig.getBooleanRemoteConfig(key)
    }

    override fun getStringRemoteConfig(key: String): String {
        return firebaseConfig.getStringRemoteConfig(key)
    }

    override fun getLongRemoteConfig(key: String): Long {
        return firebaseConfig.getLongRemoteConfig(key)
    }

    override fun getSupportedApiLocales(): String {
        return firebaseConfig.getStringRemoteConfig("supported_api_locales")
    }

    override fun isTimeBasedTrackingEnabled(): Boolean =
        firebaseConfig.getBooleanRemoteConfig("time_based_tracker_enabled")

    override fun isOnwardJourneyOnTop(): Boolean {
        val booleanRemoteConfig = firebaseConfig.getBooleanRemoteConfig("bdp_onward_journeys_on_top")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("bdp_onward_journeys_on_top", booleanRemoteConfig)
        } else {
            booleanRemoteConfig
        }
    }

    override fun isGPSTrackingEnabled(): Boolean {
        val booleanRemoteConfig = firebaseConfig.getBooleanRemoteConfig("gps_tracker_enabled")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("gps_tracker_enabled", booleanRemoteConfig)
        } else {
            booleanRemoteConfig
        }
    }

    override fun getNavigationToStationExperiment(): String {
        // The experiment yields a string; in dev mode a stored string under
        // "show_navigation_to_station" replaces it. The two methods below repeat this pattern with
        // their own keys.
        val experiment = firebaseConfig.runNavigationToStationExperiment()
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getString("show_navigation_to_station", experiment)!!
        }
        return experiment
    }

    override fun getRetrieveBookingExperiment(): String {
        val experiment = firebaseConfig.runRetrieveBookingExperiment()
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getString("retrieve_booking", experiment)!!
        }
        return experiment
    }

    override fun getBookingSuccessModalExperiment(): String {
        val experiment = firebaseConfig.runBookingSuccessModalExperiment()
        if (firebaseConfig.isDevModeOn) {
            return defaultSharedPreferences.getString("booking_success_modal_experiment_202203", experiment)!!
        }
        return experiment
    }

    override fun getReturnJourneyBottomSheetExperiment(): Boolean {
        val experiment = firebaseConfig.runReturnJourneyBottomSheetExperiment()
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("enable_return_journey_home_bottom_sheet", experiment)
        } else {
            experiment
        }
    }

    override fun isVoucherBannerHomeScreen(): Boolean {
        val enableVoucherBannerHomeScreen =
            firebaseConfig.getBooleanRemoteConfig("enable_voucher_banner_ho")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean(
                "enable_voucher_banner_home_screen",
                enableVoucherBannerHomeScreen
            )
        } else {
            enableVoucherBannerHomeScreen
        }
    }

    override fun getVoucherBannerHomeScreenExperiment(): Boolean {
        // The experiment always runs, but in dev mode the method returns true without reading any
        // stored override.
        val experiment = firebaseConfig.runVoucherBannerHomeScreenExperiment()
        return if (firebaseConfig.isDevModeOn) {
            true
        } else {
            experiment
        }
    }

    override fun getUrgencyLabelsForReturnJourneyBottomSheetExperiment(): Boolean {
        val experiment = firebaseConfig.runUrgencyLabelsForReturnJourneyBottomSheetExperiment()
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("urgency_labels_toggle", experiment)
        } else {
            experiment
        }
    }

    override fun getLeanSearchBarExperiment(): Boolean {
        // Like getVoucherBannerHomeScreenExperiment, dev mode forces true. isLeanSearchBarEnabled
        // is the separate flag that does honour a stored override.
        val experiment = firebaseConfig.runLeanSearchBarExperiment()
        return if (firebaseConfig.isDevModeOn) {
            true
        } else {
            experiment
        }
    }

    /**
     * Purely local: reads only the default preferences, defaults to false, and is gated on neither
     * dev mode nor remote config.
     */
    override fun isSnowplowEventsLoggingEnabled(): Boolean =
        defaultSharedPreferences.getBoolean("track_snowplow_events", false)

    override fun getPostBookingSurveyName(): String? {
        return firebaseConfig.getStringRemoteConfig("survey_post_booking")
    }

    /**
     * Returns false unless this is a fresh install and the encrypted flag, which defaults to true
     * when absent, is still set.
     */
    override fun shouldShowProfileCreationDialog(): Boolean {
        val shouldShowProfileCreationFlag = encryptedSharedPreferencesService.getBoolean(
            "show_profile_creation_dialog",
            true
        )

        if (!userInstallStatus.isFreshInstall || !shouldShowProfileCreationFlag)
            return false

        // The experiment runs only after both gates pass, so a non-fresh install never reaches it.
        val shouldShowProfileCreationBecauseAppWasInstalled =
            firebaseConfig.runShowProfileCreationOnInstallExperiment()

        // The flag is cleared only on a true result. For example, on a fresh install with nothing
        // stored, the flag defaults to true, the experiment returns true, and false is written, so
        // the next call returns false at the first check. After a false result the flag stays set
        // and the next call runs the experiment again.
        if (shouldShowProfileCreationBecauseAppWasInstalled) {
            encryptedSharedPreferencesService.putBoolean(
                "show_profile_creation_dialog",
                false
            )
        }
        return shouldShowProfileCreationBecauseAppWasInstalled
    }

    override fun isLeanSearchBarEnabled(): Boolean {
        val experiment = firebaseConfig.getBooleanRemoteConfig("lean_search_bar_enabled")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("lean_search_bar_enabled", experiment)
        } else {
            experiment
        }
    }

    override fun isFOMOUrgencyLabelingEnabled(): Boolean {
        // Same key for remote and dev override; the returned value is the remote experiment result
        // unless dev mode stores one.
        val experiment = firebaseConfig.getBooleanRemoteConfig("fomo_urgency_return_jour")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("fomo_urgency_return_jour", experiment)
        } else {
            experiment
        }
    }

    override fun getOffsiteProvidersSuccessBookingWhiteList(): Map<String, String> {
        return firebaseConfig.getOffsiteProvidersSuccessBookingWhiteList()
    }

    override fun isAddReturnButtonEnabled(): Boolean {
        val experiment =
            firebaseConfig.getBooleanRemoteConfig("trip_new_return_suggestion_key")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean(
                "trip_new_return_suggestion_key",
                experiment
            )
        } else {
            experiment
        }
    }

    override fun isReturnJourneyBookingSuccessEnabled(): Boolean {
        val experiment =
            firebaseConfig.getBooleanRemoteConfig("enable_return_journey_placement_booking_success")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean(
                "enable_return_journey_placement_booking_success",
                experiment
            )
        } else {
            experiment
        }
    }

    override fun isOnwardJourneyHomeProminentEnabled(): Boolean {
        // This and the following onward, destination-strip and flight flags read typed
        // firebaseConfig properties, with dev keys that carry their own version suffixes such as
        // "_v2" or "_v3".
        val enableProminentOnward = firebaseConfig.isOnwardJourneyHomeProminentEnabled
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("enable_prominent_onward_v2", enableProminentOnward)
        } else {
            enableProminentOnward
        }
    }

    override fun isPopularDestinationStripEnabled(): Boolean {
        val enablePopularDestinationPhotoStrip = firebaseConfig.isPopularDestinationStripEnabled
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean(
                "enable_popular_destination_photo_strip_v3",
                enablePopularDestinationPhotoStrip
            )
        } else {
            enablePopularDestinationPhotoStrip
        }
    }

    override fun isSimilarDestinationStripEnabled(): Boolean {
        val enableSimilarDestinationPhotoStrip = firebaseConfig.isSimilarDestinationStripEnabled
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean(
                "enable_similar_destination_photo_strip_v3",
                enableSimilarDestinationPhotoStrip
            )
        } else {
            enableSimilarDestinationPhotoStrip
        }
    }

    override fun isOnwardJourneyBookmarkEnabled(): Boolean {
        val enableOnwardBookmark = firebaseConfig.isOnwardJourneyBookmarkEnabled
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("enable_onward_bookmark", enableOnwardBookmark)
        } else {
            enableOnwardBookmark
        }
    }

    override fun isOnwardJourneyDurationEnabled(): Boolean {
        val enableOnwardDuration = firebaseConfig.isOnwardJourneyDurationEnabled
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("enable_onward_duration", enableOnwardDuration)
        } else {
            enableOnwardDuration
        }
    }

    override fun isSubscribeFlightEnabled(): Boolean {
        val enableSubscribeFlight = firebaseConfig.isSubscribeFlightTicketEnabled
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("subscribe_air_live_updates", enableSubscribeFlight)
        } else {
            enableSubscribeFlight
        }
    }

    /**
     * Logs before and after reading the remote flag. The dev key
     * "enable_onward_recommendations_v3" is separate from the tag constant.
     */
    override fun isOnwardJourneyFeatureEnabled(): Boolean {
        Timber.d("$ENABLE_ONWARD_JOURNEY_FEATURE_TAG checking if OJ is enabled")
        val enableOnwardRecommenderFlag = firebaseConfig.isOnwardJourneyFeatureEnabled
        Timber.d("$ENABLE_ONWARD_JOURNEY_FEATURE_TAG firebase replied with $enableOnwardRecommenderFlag")

        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean(
                "enable_onward_recommendations_v3",
                enableOnwardRecommenderFlag
            )
        } else {
            enableOnwardRecommenderFlag
        }
    }

    /**
     * Remote only, with no dev override, as is isSimilarDestinationsFeatureEnabled.
     */
    override fun isTrendingDestinationsFeatureEnabled(): Boolean {
        return firebaseConfig.isTrendingDestinationsFeatureEnabled
    }

    override fun isSimilarDestinationsFeatureEnabled(): Boolean {
        return firebaseConfig.isSimilarDestinationsFeatureEnabled
    }

    override fun getOnwardJourneyDismissSurveyName(): String? {
        return firebaseConfig.getStringRemoteConfig("survey_oj_dismiss")
    }

    override fun getFullRemoteConfig(): Map<String, String> {
        return HashMap()
    }

    /**
     * Returns the raw response; dev assignments from checkIfWeHaveDevAssignment are not applied
     * here.
     */
    override fun getAssignments(): AssignmentsResponse? = this.omioRemoteConfig.assignmentsResponse

    /**
     * Maps each assignment label to its bucket. A null response or null list leaves the Bundle
     * empty, a later entry with a duplicate label overwrites the earlier one, and dev assignments
     * are not merged in.
     */
    override fun getAssignmentsAsProps(): Bundle =
        Bundle().apply {
            // The qualified this reaches the outer class, because inside apply the receiver is the
            // Bundle.
            this@ConfigServiceImpl.omioRemoteConfig.assignmentsResponse?.assignments?.forEach {
                putString(it.label, it.bucket)
            }
        }

    /**
     * Returns the input unchanged outside dev mode, when no dev list is stored, or when the remote
     * assignment is null. A dev bucket can therefore only replace an assignment that already
     * exists remotely; it cannot create one.
     */
    private fun checkIfWeHaveDevAssignment(assignment: Assignment?): Assignment? {
        if (firebaseConfig.isDevModeOn) {
            val parsedExperiments = this.sharedPreferencesService
                .getObject("key_dev_experiments", DevAssignments::class.java)
            if (parsedExperiments != null && assignment != null) {
                val assignmentLabel = assignment.label
                // Exact label match, unlike the prefix match callers use. For example, remote
                // label "X-1" with bucket "off" plus a stored dev entry "X-1" with bucket "on"
                // gives a new Assignment with bucket "on", so the caller's flag becomes true.
                val devAssignment =
                    parsedExperiments.devAssignments.firstOrNull { it.label == assignmentLabel }
                // The returned copy carries only the label and bucket; its first and last
                // constructor arguments are empty strings rather than the remote assignment's
                // values.
                if (devAssignment != null) return Assignment(
                    "",
                    devAssignment.label,
                    devAssignment.bucket,
                    ""
                )
                return assignment
            }
        }
        return assignment
    }

    override fun isAirCompanionEnabled(): Boolean {
        // The experiment result is only the default; in dev mode
        // "enable_air_gate_and_terminal_info" overrides it.
        val enableAirCompanion = firebaseConfig.runAirCompanionExperiment()

        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean(
                "enable_air_gate_and_terminal_info",
                enableAirCompanion
            )
        } else {
            enableAirCompanion
        }
    }

    override fun isHomeCityPreferencesPopupEnabled(): Boolean {
        val enableHomePopup = firebaseConfig.getBooleanRemoteConfig("enable_home_city_preferences_popup")

        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean(
                "enable_home_city_preferences_popup",
                enableHomePopup
            )
        } else {
            enableHomePopup
        }
    }

    override fun isHomeCityInSuggesterEnabled(): Boolean {
        val enableSuggester = firebaseConfig.getBooleanRemoteConfig("enable_home_city_suggester")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("enable_home_city_suggester", enableSuggester)
        } else {
            enableSuggester
        }
    }

    override fun isExperienceEnabled(): Boolean {
        val enableExperience = firebaseConfig.runExperienceExperiment()
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("enable_experience_tab", enableExperience)
        } else {
            enableExperience
        }
    }

    override fun isTrainItaliaDisclaimerEnabled(): Boolean {
        val enableDisclaimer = firebaseConfig.getBooleanRemoteConfig("enable_trainitalia_disclaimer")
        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("enable_trainitalia_disclaimer", enableDisclaimer)
        } else {
            enableDisclaimer
        }
    }

    override fun isLeanFreeNowEnabled(): Boolean {
        val enableLeanFreeNow = firebaseConfig.getBooleanRemoteConfig("enable_freenow_in_journey_tab")

        return if (firebaseConfig.isDevModeOn) {
            defaultSharedPreferences.getBoolean("enable_freenow_in_journey_tab", enableLeanFreeNow)
        } else {
            enableLeanFreeNow
        }
    }

    /**
     * Returns true as soon as one journey matches; an empty list or a disabled live-update flag
     * gives false. The provider list is fetched once and reused for every journey.
     */
    override fun isLiveJourneysAvailable(journeyDetailsDto: ArrayList<JourneyDetailsDto>): Boolean {
        if (isLiveUpdateEnable()) {
            val providerList = this.providersNameList
            for (details in journeyDetailsDto) {
                if (isLiveJourneyProvider(details, providerList)) {
                    return true
                }
            }
        }
        return false
    }

    override fun isLiveUpdateJourney(journeyDetailsDto: JourneyDetailsDto): Boolean {
        if (isLiveUpdateEnable())
            // Passes a freshly fetched provider list; isLiveJourneyProvider then checks the
            // live-update flag again.
            return isLiveJourneyProvider(journeyDetailsDto, this.providersNameList)
        return false
    }

    /**
     * A journey matches when its company name equals a provider name, ignoring case, and its
     * origin and destination country codes are equal, ignoring case. For example, with providers
     * ["A","B"], company "b" from "DE" to "de" gives true, while the same company from "DE" to
     * "FR" gives false.
     */
    private fun isLiveJourneyProvider(
        journeyDetailsDto: JourneyDetailsDto,
        providersList: Array<String>?
    ): Boolean {
        // Rechecks the live-update flag even when the caller already did, so the remote value is
        // read again.
        if (isLiveUpdateEnable()) {
            // A null or empty list passed in falls back to fetching the remote list.
            val providerList = if (providersList.isNullOrEmpty()) this.providersNameList else providersList
            providerList.forEach {
                if (journeyDetailsDto.companyInfo.name.equals(it, true) &&
                    (journeyDetailsDto.fromPosition.countryCode.equals(
                        journeyDetailsDto.toPosition.countryCode,
                        ignoreCase = true
                    ))) {
                    return true
                }
            }
        }
        return false
    }

    override fun getNewTicketExperiment(): Boolean = firebaseConfig.getBooleanRemoteConfig("new_ticket_experiment")

    override fun isShareEtaEnabled(): Boolean = firebaseConfig.getBooleanRemoteConfig("share_eta_enabled")

    /**
     * Compares the remote string to "true" case-sensitively, so "TRUE" or "1" leave the filter
     * off.
     */
    override fun shouldShow7AMFilter(): Boolean = firebaseConfig.getStringRemoteConfig("enable_7am_filter") == "true"

    // Each results tab keeps its own filter and sort.
    override fun isFilterForAllTabs(): Boolean = false

    /**
     * Pass-through; this and the search and filter flags below are remote only, with no dev
     * override.
     */
    override fun getSearchDefaultSorting(): String = firebaseConfig.getSearchDefaultSorting()

    override fun getSearchAirportTransferExperiment(): Boolean =
        firebaseConfig.getBooleanRemoteConfig("search_airport_transfer_experiment")

    override fun isVehicleFerryFilterEnabled(): Boolean = firebaseConfig.getBooleanRemoteConfig("enable_vehicle_ferry_filter")

    override fun isEalierLaterV2Enabled(): Boolean = firebaseConfig.getBooleanRemoteConfig("enable_earlier_later_v2")
}
