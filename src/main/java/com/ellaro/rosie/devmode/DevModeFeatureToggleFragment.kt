/*
 * Builds a developer settings screen where a tester can override feature flags and experiment
 * variants, and can inspect or clear cached Snowplow analytics events. onCreatePreferences injects
 * its dependencies and inflates the preference XML. It then looks up each entry by key and seeds
 * it through setDefaultBooleanValue or setDefaultStringValue. Both helpers prefer a value already
 * stored in the injected SharedPreferences over the ConfigService value, then write that value
 * back. Last, initSnowplowPreferences wires the Snowplow tracking switch to its three action
 * entries, and updateSnowplowOptions enables or disables those three together.
 */
package com.ellaro.rosie.devmode

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.analytics.sp.events.validation.SnowplowEventCacheImpl
import com.ellaro.rosie.companion.NavigationToStation
import com.ellaro.rosie.companion.RetrieveBookingEntries
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.devmode.DevModeActivity.Companion.bindPreferenceSummaryToValue
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.util.AppUtil
import com.google.gson.Gson
import javax.inject.Inject

class DevModeFeatureToggleFragment : PreferenceFragmentCompat() {
    /**
     * Every preference field is assigned in onCreatePreferences or initSnowplowPreferences from a
     * key in the inflated XML. Reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pref_onward_journey: SwitchPreference
    lateinit var pref_onward_journey_home_prominent: SwitchPreference
    lateinit var pref_onward_journey_bookmark: SwitchPreference
    lateinit var pref_onward_journey_duration: SwitchPreference
    lateinit var pref_bdp_onward_journeys_on_top: SwitchPreference
    lateinit var pref_airport_transfer_bdp: SwitchPreference
    lateinit var pref_show_similar_destination_strip: SwitchPreference
    lateinit var pref_show_destination_strip: SwitchPreference
    lateinit var pref_add_return_new_booking: SwitchPreference
    lateinit var pref_enable_return_journey_placement_booking_success: SwitchPreference
    lateinit var pref_show_navigation_to_station: ListPreference
    lateinit var pref_return_journey_urgency_anticipated_regret_experiment: SwitchPreference
    lateinit var pref_enable_lean_search_bar: SwitchPreference
    lateinit var pref_enable_return_journey_home_screen_bottom_sheet: SwitchPreference
    lateinit var pref_enable_fomo_urgency_label_bottom_sheet: SwitchPreference
    lateinit var pref_enable_voucher_banner_home_screen: SwitchPreference
    lateinit var pref_enable_voucher_local_scheduled_notifcations: SwitchPreference
    lateinit var pref_enable_bookings_db_rn: SwitchPreference
    lateinit var pref_disable_bookings_db_native: SwitchPreference
    lateinit var pref_enable_home_journey_sheet: SwitchPreference
    lateinit var pref_enable_bdp_voucher_check: SwitchPreference
    lateinit var pref_enable_rn_cancellation_page: SwitchPreference
    lateinit var pref_enable_add_to_calendar: SwitchPreference
    lateinit var pref_enable_experience_tab: SwitchPreference
    lateinit var pref_enable_freenow_in_journey_tab: SwitchPreference
    lateinit var pref_enable_smarch_search: SwitchPreference
    lateinit var pref_subscribe_flight: SwitchPreference
    lateinit var pref_in_station_home: SwitchPreference
    lateinit var pref_in_station_geofence: SwitchPreference
    lateinit var pref_air_companion: SwitchPreference
    lateinit var pref_provider_information: SwitchPreference
    lateinit var pref_highlight_refundable: SwitchPreference
    lateinit var pref_home_city_pref_dialog: SwitchPreference
    lateinit var pref_home_city_suggester: SwitchPreference
    lateinit var pref_referrals_in_react: SwitchPreference
    lateinit var pref_tcp_enhancements: SwitchPreference
    lateinit var pref_rn_refund_guarantee_tcp: ListPreference
    lateinit var pref_enable_home_screen_notification_button: SwitchPreference
    lateinit var pref_track_snowplow_events: SwitchPreference
    lateinit var pref_send_snowplow_events: Preference
    lateinit var pref_remove_snowplow_events: Preference
    lateinit var pref_copy_snowplow_events: Preference
    lateinit var pref_gps_tracker_enabled: SwitchPreference
    lateinit var pref_enable_fomo_voucher_v2: SwitchPreference

    lateinit var pref_onBoarding_retrieval_book: SwitchPreference
    lateinit var pref_onBoarding_postbook: SwitchPreference

    lateinit var pref_retrieve_booking: ListPreference
    lateinit var pref_enable_rn_auth_refresh_token: SwitchPreference

    /**
     * The four injected fields are filled by applicationGraph.inject(this) at the start of
     * onCreatePreferences. Neither the seeding helpers nor the Snowplow handlers can run before
     * that call.
     */
    @Inject
    lateinit var snowplowEventCache: SnowplowEventCacheImpl

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var omioRemoteConfig: OmioRemoteConfig

    /**
     * This store holds the override values. The seeding helpers read and write each preference's
     * own key here.
     */
    @Inject
    lateinit var defaultPreferences : SharedPreferences

    /**
     * First casts the application to HasDeprecatedInjector and injects this fragment, so
     * configService and defaultPreferences are ready before any seeding. A ClassCastException
     * results if the application does not implement that interface. The rest of the method runs
     * one lookup, seed and bind sequence per flag.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        (requireActivity().application as HasDeprecatedInjector).applicationGraph.inject(this)

        // Inflation must come before every findPreference call below. Without it each lookup
        // returns null and its !! throws NullPointerException.
        setPreferencesFromResource(R.xml.app_dev_fts, rootKey)

        // Each block follows one pattern. It finds the preference by XML key, and the !! fails
        // fast if the key is missing. It seeds the switch from the stored value, falling back to
        // the config value. It then attaches DevModeActivity's summary binding.
        pref_enable_fomo_urgency_label_bottom_sheet = findPreference("fomo_urgency_return_jour")!!
        setDefaultBooleanValue(pref_enable_fomo_urgency_label_bottom_sheet, configService.isFOMOUrgencyLabelingEnabled)
        bindPreferenceSummaryToValue(pref_enable_fomo_urgency_label_bottom_sheet)

        pref_enable_voucher_banner_home_screen = findPreference("enable_voucher_banner_home_screen")!!
        setDefaultBooleanValue(pref_enable_voucher_banner_home_screen, configService.voucherBannerHomeScreenExperiment)
        bindPreferenceSummaryToValue(pref_enable_voucher_banner_home_screen)

        pref_return_journey_urgency_anticipated_regret_experiment = findPreference("urgency_labels_toggle")!!
        setDefaultBooleanValue(pref_return_journey_urgency_anticipated_regret_experiment, configService.urgencyLabelsForReturnJourneyBottomSheetExperiment)
        bindPreferenceSummaryToValue(pref_return_journey_urgency_anticipated_regret_experiment)

        pref_enable_lean_search_bar = findPreference("lean_search_bar_enabled")!!
        setDefaultBooleanValue(pref_enable_lean_search_bar, configService.isLeanSearchBarEnabled)
        bindPreferenceSummaryToValue(pref_enable_lean_search_bar)

        pref_enable_voucher_local_scheduled_notifcations = findPreference("enable_local_scheduled_notifications_for_vouchers")!!
        setDefaultBooleanValue(pref_enable_voucher_local_scheduled_notifcations, configService.isVoucherLocalScheduledNotificationsEnabled)
        bindPreferenceSummaryToValue(pref_enable_voucher_local_scheduled_notifcations)

        pref_enable_return_journey_home_screen_bottom_sheet = findPreference("enable_return_journey_home_bottom_sheet")!!
        setDefaultBooleanValue(pref_enable_return_journey_home_screen_bottom_sheet, configService.isReturnJourneyHomeScreenBottomSheetEnabled)
        bindPreferenceSummaryToValue(pref_enable_return_journey_home_screen_bottom_sheet)

        // Only the XML key string matters for the lookup; it need not resemble the field name.
        pref_enable_bookings_db_rn = findPreference("CMPN-5502")!!
        setDefaultBooleanValue(pref_enable_bookings_db_rn, configService.isBookingDbRNEnabled)
        bindPreferenceSummaryToValue(pref_enable_bookings_db_rn)

        pref_disable_bookings_db_native = findPreference("CMPN-5840")!!
        setDefaultBooleanValue(pref_disable_bookings_db_native, configService.isBookingDbNativeDisabled)
        bindPreferenceSummaryToValue(pref_disable_bookings_db_native)

        pref_enable_home_journey_sheet = findPreference("CMPN-5664")!!
        setDefaultBooleanValue(pref_enable_home_journey_sheet, configService.isHomeJourneySheetEnabled)
        bindPreferenceSummaryToValue(pref_enable_home_journey_sheet)

        pref_enable_bdp_voucher_check = findPreference("enable_bdp_voucher_check")!!
        setDefaultBooleanValue(pref_enable_bdp_voucher_check, configService.isBdpVoucherCheckEnabled)
        bindPreferenceSummaryToValue(pref_enable_bdp_voucher_check)

        pref_enable_rn_cancellation_page = findPreference("enable_rn_cancellation_page_v2")!!
        setDefaultBooleanValue(pref_enable_rn_cancellation_page, configService.isRNCancellationPageEnabled)
        bindPreferenceSummaryToValue(pref_enable_rn_cancellation_page)

        pref_enable_add_to_calendar = findPreference("enable_add_to_calendar")!!
        setDefaultBooleanValue(pref_enable_add_to_calendar, configService.isAddToCalendarEnabled)
        bindPreferenceSummaryToValue(pref_enable_add_to_calendar)
        pref_enable_experience_tab = findPreference("enable_experience_tab")!!
        setDefaultBooleanValue(pref_enable_experience_tab, configService.isExperienceEnabled)
        bindPreferenceSummaryToValue(pref_enable_experience_tab)

        pref_enable_freenow_in_journey_tab = findPreference("enable_freenow_in_journey_tab")!!
        setDefaultBooleanValue(pref_enable_freenow_in_journey_tab, configService.isLeanFreeNowEnabled)
        pref_enable_smarch_search = findPreference("SXP-416-smart-search-rn")!!
        setDefaultBooleanValue(pref_enable_smarch_search, configService.isSmartSearchRNEnabled)
        bindPreferenceSummaryToValue(pref_enable_freenow_in_journey_tab)

        pref_show_similar_destination_strip = findPreference("enable_similar_destination_photo_strip_v3")!!
        setDefaultBooleanValue(pref_show_similar_destination_strip, configService.isSimilarDestinationStripEnabled)
        bindPreferenceSummaryToValue(pref_show_similar_destination_strip)

        pref_show_destination_strip = findPreference("enable_popular_destination_photo_strip_v3")!!
        setDefaultBooleanValue(pref_show_destination_strip, configService.isPopularDestinationStripEnabled)
        bindPreferenceSummaryToValue(pref_show_destination_strip)

        pref_onward_journey = findPreference("enable_onward_recommendations_v3")!!
        setDefaultBooleanValue(pref_onward_journey, configService.isOnwardJourneyFeatureEnabled)
        bindPreferenceSummaryToValue(pref_onward_journey)

        pref_onward_journey_home_prominent = findPreference("enable_prominent_onward_v2")!!
        setDefaultBooleanValue(pref_onward_journey_home_prominent, configService.isOnwardJourneyHomeProminentEnabled)
        bindPreferenceSummaryToValue(pref_onward_journey_home_prominent)

        pref_onward_journey_bookmark = findPreference("enable_onward_bookmark")!!
        setDefaultBooleanValue(pref_onward_journey_bookmark, configService.isOnwardJourneyBookmarkEnabled)
        bindPreferenceSummaryToValue(pref_onward_journey_bookmark)

        pref_onward_journey_duration = findPreference("enable_onward_duration")!!
        setDefaultBooleanValue(pref_onward_journey_duration, configService.isOnwardJourneyDurationEnabled)
        bindPreferenceSummaryToValue(pref_onward_journey_duration)

        pref_bdp_onward_journeys_on_top = findPreference("bdp_onward_journeys_on_top")!!
        setDefaultBooleanValue(pref_bdp_onward_journeys_on_top, configService.isOnwardJourneyOnTop)

        pref_airport_transfer_bdp = findPreference("airport_transfer_bdp")!!
        setDefaultBooleanValue(pref_airport_transfer_bdp, configService.isAirportTransferAvailableOnBdp)
        bindPreferenceSummaryToValue(pref_airport_transfer_bdp)

        pref_gps_tracker_enabled = findPreference("gps_tracker_enabled")!!
        setDefaultBooleanValue(pref_gps_tracker_enabled, configService.isGPSTrackingEnabled)

        pref_show_navigation_to_station = findPreference("show_navigation_to_station")!!
        // Entries and entryValues share one array, so the label shown equals the stored string.
        // Picking the CHEVRON row stores NavigationToStation.CHEVRON.icon itself. Reordering this
        // array changes only the display order, not the stored values.
        val navigationToStationEntries = arrayOf<CharSequence>(NavigationToStation.NON.icon, NavigationToStation.CHEVRON.icon, NavigationToStation.MAP.icon)
        pref_show_navigation_to_station.entries = navigationToStationEntries
        pref_show_navigation_to_station.entryValues = navigationToStationEntries
        // The experiment value from ConfigService is used only when this key has no stored string
        // yet.
        setDefaultStringValue(pref_show_navigation_to_station, configService.navigationToStationExperiment)
        bindPreferenceSummaryToValue(pref_show_navigation_to_station)

        pref_retrieve_booking = findPreference("retrieve_booking")!!
        // As with the navigation list, the label and the stored value are the same
        // RetrieveBookingEntries string.
        val retrieveBookingEntries = arrayOf<CharSequence>(RetrieveBookingEntries.OLD_UI.string, RetrieveBookingEntries.NEW_UI.string, RetrieveBookingEntries.NEW_UI_PLUS_BOOKING.string)
        pref_retrieve_booking.entries = retrieveBookingEntries
        pref_retrieve_booking.entryValues = retrieveBookingEntries
        setDefaultStringValue(pref_retrieve_booking, configService.retrieveBookingExperiment)
        bindPreferenceSummaryToValue(pref_retrieve_booking)

        pref_add_return_new_booking = findPreference("trip_new_return_suggestion_key")!!
        setDefaultBooleanValue(pref_add_return_new_booking, configService.isAddReturnButtonEnabled)
        bindPreferenceSummaryToValue(pref_add_return_new_booking)

        pref_enable_return_journey_placement_booking_success = findPreference("enable_return_journey_placement_booking_success")!!
        setDefaultBooleanValue(pref_enable_return_journey_placement_booking_success, configService.isReturnJourneyBookingSuccessEnabled)
        bindPreferenceSummaryToValue(pref_enable_return_journey_placement_booking_success)

        pref_referrals_in_react = findPreference("enable_rn_referrals")!!
        setDefaultBooleanValue(pref_referrals_in_react, configService.isReferralsRNEnabled)
        bindPreferenceSummaryToValue(pref_referrals_in_react)

        pref_tcp_enhancements = findPreference("tcp_enhancements")!!
        setDefaultBooleanValue(pref_tcp_enhancements, configService.isTCPEnhancementsEnabled)
        bindPreferenceSummaryToValue(pref_tcp_enhancements)

        pref_enable_home_screen_notification_button = findPreference("enable_home_screen_notification_button")!!
        setDefaultBooleanValue(pref_enable_home_screen_notification_button, configService.isHomeScreenNotificationButtonEnabled)
        bindPreferenceSummaryToValue(pref_enable_home_screen_notification_button)

        pref_onBoarding_retrieval_book = findPreference("enable_booking_retrieval_onboarding")!!
        setDefaultBooleanValue(pref_onBoarding_retrieval_book, configService.isOnBoardingRetrievalBookingEnabled)
        bindPreferenceSummaryToValue(pref_onBoarding_retrieval_book)

        pref_onBoarding_postbook = findPreference("enable_post_booking_onboarding")!!
        setDefaultBooleanValue(pref_onBoarding_postbook, configService.isOnBoardingPostBookingEnabled)
        bindPreferenceSummaryToValue(pref_onBoarding_postbook)

        pref_subscribe_flight = findPreference("subscribe_air_live_updates")!!
        setDefaultBooleanValue(pref_subscribe_flight, configService.isSubscribeFlightEnabled)
        bindPreferenceSummaryToValue(pref_subscribe_flight)

        pref_in_station_home = findPreference("enabled_in_station_exp2")!!
        setDefaultBooleanValue(pref_in_station_home, configService.isInStationHomeEnabled)
        bindPreferenceSummaryToValue(pref_in_station_home)

        pref_in_station_geofence = findPreference("enabled_in_station_geofencing")!!
        setDefaultBooleanValue(pref_in_station_geofence, configService.isInStationGeofencingEnabled)
        bindPreferenceSummaryToValue(pref_in_station_geofence)

        pref_air_companion = findPreference("enable_air_gate_and_terminal_info")!!
        setDefaultBooleanValue(pref_air_companion, configService.isAirCompanionEnabled)
        bindPreferenceSummaryToValue(pref_air_companion)

        pref_provider_information = findPreference("enable_provider_information")!!
        setDefaultBooleanValue(pref_provider_information, configService.isProviderInformationSectionEnabled)
        bindPreferenceSummaryToValue(pref_provider_information)

        pref_highlight_refundable = findPreference("highlightRefundable")!!
        setDefaultBooleanValue(pref_highlight_refundable, configService.isHighlightRefundableEnabled)
        bindPreferenceSummaryToValue(pref_highlight_refundable)

        pref_home_city_pref_dialog = findPreference("enable_home_city_preferences_popup")!!
        setDefaultBooleanValue(pref_home_city_pref_dialog, configService.isHomeCityPreferencesPopupEnabled)
        bindPreferenceSummaryToValue(pref_home_city_pref_dialog)

        pref_home_city_suggester = findPreference("enable_home_city_suggester")!!
        setDefaultBooleanValue(pref_home_city_suggester, configService.isHomeCityInSuggesterEnabled)
        bindPreferenceSummaryToValue(pref_home_city_suggester)

        pref_rn_refund_guarantee_tcp = findPreference("enable_rn_refund_guarantee_tcp")!!
        // This two-option list stores the literal "ctrl" or "on". The config value passed below is
        // a String that acts as the fallback, so it should be one of these two to match a row.
        val enableRNRefundGuaranteeEntries = arrayOf<CharSequence>("ctrl", "on")
        pref_rn_refund_guarantee_tcp.entries = enableRNRefundGuaranteeEntries
        pref_rn_refund_guarantee_tcp.entryValues = enableRNRefundGuaranteeEntries
        setDefaultStringValue(pref_rn_refund_guarantee_tcp, configService.isRNRefundGuaranteeTCPEnabled)
        bindPreferenceSummaryToValue(pref_rn_refund_guarantee_tcp)

        pref_enable_fomo_voucher_v2 = findPreference("fomo_voucher_v2_experiment")!!
        setDefaultBooleanValue(pref_enable_fomo_voucher_v2, configService.isFOMOVoucherEnabled)
        bindPreferenceSummaryToValue(pref_enable_fomo_voucher_v2)

        pref_enable_rn_auth_refresh_token = findPreference("CPL-356")!!
        setDefaultBooleanValue(pref_enable_rn_auth_refresh_token, configService.isRNRefreshAuthTokenEnabled)
        bindPreferenceSummaryToValue(pref_enable_rn_auth_refresh_token, true)

        // Runs after the toggles. It depends only on the injected snowplowEventCache and
        // configService, plus the Snowplow keys in the same XML.
        initSnowplowPreferences()
    }

    /**
     * Looks up the tracking switch and the send, remove and copy entries, and attaches a listener
     * to each. It then sets the initial enabled state of the three action entries.
     */
    private fun initSnowplowPreferences() {
        pref_track_snowplow_events = findPreference("track_snowplow_events")!!
        // newValue arrives as Any. toString().toBoolean() maps "true" in any letter case to true
        // and everything else to false. Returning true accepts the change, so the switch keeps its
        // new state.
        pref_track_snowplow_events.setOnPreferenceChangeListener { _, newValue ->
            updateSnowplowOptions(newValue.toString().toBoolean())
            true
        }

        pref_send_snowplow_events = findPreference("send_snowplow_events")!!
        // Serializes the whole cache with Gson on every click, so the shared text holds whatever
        // is cached at that moment. Returning true marks the click as handled.
        pref_send_snowplow_events.setOnPreferenceClickListener {
            AppUtil.shareText(activity, Gson().toJson(snowplowEventCache.fetchAll()))
            true
        }

        pref_remove_snowplow_events = findPreference("remove_snowplow_events")!!
        pref_remove_snowplow_events.setOnPreferenceClickListener {
            // Clearing is immediate and needs no confirmation; the toast is the only feedback.
            // Later share or copy clicks then serialize whatever fetchAll returns after the clear.
            snowplowEventCache.clear()
            Toast.makeText(activity, "Snowplow event logs are cleared from storage", Toast.LENGTH_SHORT).show()
            true
        }

        pref_copy_snowplow_events = findPreference("copy_snowplow_events")!!
        pref_copy_snowplow_events.setOnPreferenceClickListener {
            // Produces the same JSON as the share action, but places it on the clipboard under the
            // label "Snowplow events log".
            AppUtil.copyToClipboard(activity, "Snowplow events log", Gson().toJson(snowplowEventCache.fetchAll()))
            Toast.makeText(activity, "Snowplow event logs are copied to clipboard ", Toast.LENGTH_SHORT).show()
            true
        }
        // The starting state comes from configService, not from the switch's stored value. This
        // call must follow all three findPreference assignments above, or updateSnowplowOptions
        // hits an unassigned lateinit field.
        updateSnowplowOptions(configService.isSnowplowEventsLoggingEnabled)
    }

    /**
     * Applies one flag to all three action entries so they never end up partly enabled. The
     * tracking switch itself is left untouched.
     */
    private fun updateSnowplowOptions(isEnabled: Boolean) {
        pref_send_snowplow_events.isEnabled = isEnabled
        pref_remove_snowplow_events.isEnabled = isEnabled
        pref_copy_snowplow_events.isEnabled = isEnabled
    }

    /**
     * Seeds a switch so the stored override wins over the config value, then persists the result.
     * Example: with no stored key and defaultValues true, the switch is checked and true is
     * written. With a stored false and defaultValues true, it stays unchecked and false is
     * rewritten.
     */
    fun setDefaultBooleanValue(preference: SwitchPreference, defaultValues: Boolean) {
        // getBoolean returns the stored value when the key exists, else the supplied config value.
        val value = defaultPreferences.getBoolean(preference.key, defaultValues)
        // Writing back persists the fallback. After the first run, a later change in the config
        // value no longer reaches this key until the stored entry is removed. Example: config true
        // on first run stores true, and a later config false still reads true. apply() writes
        // asynchronously.
        defaultPreferences.edit().putBoolean(preference.key, value).apply()
        preference.setDefaultValue(value)
        // Setting isChecked directly makes the switch show the resolved value right away, whatever
        // default the XML declared.
        preference.isChecked = value
    }

    /**
     * The String counterpart of setDefaultBooleanValue, with the same rule that the stored value
     * beats the config fallback and is written back under the preference's key.
     */
    fun setDefaultStringValue(preference: ListPreference, defaultValues: String) {
        val value = defaultPreferences.getString(preference.key, defaultValues)
        defaultPreferences.edit().putString(preference.key, value).apply()
        // Unlike the boolean variant, this does not assign a selection on the ListPreference
        // itself; only the stored value and the default are set.
        preference.setDefaultValue(value)
    }
}
