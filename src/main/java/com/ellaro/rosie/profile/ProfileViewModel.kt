/*
 * Builds the profile screen's menu list and handles its navigation taps, while keeping the stored
 * user profile fresh and starting a booking sync after login. On creation it refreshes the stored
 * profile when an auth token exists and records the login state. loadProfileItems publishes the
 * list through profileItems. syncBookings compares the recorded login state with the current one
 * to catch a login that happened between calls.
 */
package com.ellaro.rosie.profile

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase
import com.ellaro.rosie.companion.RetrieveBookingEntries
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.profile.profileitems.ProfileListItem
import com.ellaro.rosie.profile.profileitems.ProfileSection
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.shared.Strings
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.snowplow.InboxContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ProfileViewModel(
    var firebaseConfig: FirebaseConfig?,
    var userProfileService: UserProfileWebService?,
    var encryptedSharedPreferencesService: EncryptedSharedPreferenceService?,
    var oAuthTokenProvider: OAuthTokenProvider?,
    var configService: ConfigService?,
    var bigBrother: BigBrother?,
    val router: RosieExternalRouter,
    val syncBookingsUseCase: SyncBookingsUseCase,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    val navigator: Navigator,
) : ViewModel() {

    companion object {
        /**
         * Passed only when opening the currency screen.
         */
        const val RN_SCREEN_LAUNCH_REQUEST_CODE = 9273
    }

    /**
     * Stays empty until loadProfileItems posts its first list.
     */
    val profileItems: MutableLiveData<ArrayList<ProfileListItem>?> = MutableLiveData()

    /**
     * The login state seen at the last check, set in init and again at the end of each
     * syncBookings call.
     */
    private var isUserLoggedInOldStatus = false

    init {
        // The profile fetch runs asynchronously, so the login state read on the next line does not
        // wait for it.
        updateProfile()
        isUserLoggedInOldStatus = isUserLoggedIn()
    }

    /**
     * Counts as logged in only when a current user id value is stored. A null anywhere in the
     * chain reads as logged out.
     */
    fun isUserLoggedIn() =
        encryptedSharedPreferencesService?.currentUserId?.value != null

    /**
     * Returns an empty string when the service or the stored profile is absent.
     */
    fun getUserProfileUUID(): String = encryptedSharedPreferencesService?.userProfile?.userId ?: ""

    private fun updateProfile() {
        // Skips the network call when the last auth token is null or empty.
        if (Strings.isNullOrEmpty(oAuthTokenProvider?.lastAuthToken)) return
        // Runs the fetch on the IO scheduler and saves any non-null user. Both subscribe handlers
        // are empty, so errors are dropped, and the subscription is not kept.
        userProfileService?.getUser()
            ?.applyIoScheduler()
            ?.doOnSuccess {
                it?.let { encryptedSharedPreferencesService?.saveUserPreference(it) }
            }
            ?.subscribe({ }, { })
    }

    fun loadProfileItems(currencyCode: String, userExist: Boolean, inboxCount: Int?) {
        val profileItemList = ArrayList<ProfileListItem>()
        // The retrieve-booking entry goes first, and only when the experiment value equals the
        // NEW_UI_PLUS_BOOKING string.
        if (configService?.retrieveBookingExperiment == RetrieveBookingEntries.NEW_UI_PLUS_BOOKING.string) {
            profileItemList.add(
                ProfileListItem(
                    R.drawable.ic_ticket_blue_24,
                    ProfileSection.RETRIEVE_BOOKING,
                    "",
                )
            )
        }

        // Passenger details and payments appear only for an existing user.
        if (userExist) {
            profileItemList.add(ProfileListItem(R.drawable.ic_passenger, ProfileSection.PASSENGER_DETAILS, ""))
            profileItemList.add(ProfileListItem(R.drawable.ic_payment, ProfileSection.PAYMENT_LIST, ""))
        }
        profileItemList.add(ProfileListItem(R.drawable.ic_cash_icon, ProfileSection.CURRENCY, currencyCode))
        profileItemList.add(ProfileListItem(R.drawable.ic_refer, ProfileSection.TRAVEL_BONUS, ""))
        // The inbox entry and its tracking event appear only when a count is given. Its flag is
        // true when the count is above zero: 0 gives false and 3 gives true. Each such load sends
        // one more ContentViewEvent carrying the count.
        inboxCount?.let {
            profileItemList.add(ProfileListItem(R.drawable.ic_mail_inbox, ProfileSection.INBOX, "", it > 0))
            bigBrother?.track(
                ContentViewEvent(
                    Page.PROFILE,
                    Action.SHOWN,
                    "inbox-option",
                    null,
                    emptyList(),
                    listOf(InboxContext(it))
                )
            )
        }
        profileItemList.add(ProfileListItem(R.drawable.ic_settings, ProfileSection.SETTINGS, ""))
        profileItemList.add(ProfileListItem(R.drawable.ic_customer_service, ProfileSection.CUSTOMER_SERVICE, ""))

        // Developer entries appear only when isDevModeOn is true. A null config or null flag
        // counts as off.
        if (firebaseConfig?.isDevModeOn == true) {
            profileItemList.add(ProfileListItem(R.drawable.ic_bug_report_white_24px, ProfileSection.DEVELOPER_OPTIONS, ""))
            profileItemList.add(ProfileListItem(R.drawable.ic_bug_report_white_24px, ProfileSection.DEBUG_INFO, ""))
            profileItemList.add(ProfileListItem(R.drawable.ic_bug_report_white_24px, ProfileSection.REACT_PLAYGROUND, ""))
        }

        // postValue lets this run off the main thread. Items appear in the order they were added
        // above.
        profileItems.postValue(profileItemList)
    }

    fun onSettingsClicked(activity: FragmentActivity) {
        navigator.navigate(activity, Navigator.Screen.SETTINGS_SCREEN)
    }

    fun onDebugInfoClicked(activity: FragmentActivity) {
        navigator.navigate(activity, Navigator.Screen.DEBUG_INFO_SCREEN)
    }

    fun onDevOptionsClicked(activity: FragmentActivity) {
        navigator.navigate(activity, Navigator.Screen.DEV_OPTIONS_SCREEN)
    }

    fun onPassengerDetailsClicked(activity: FragmentActivity) {
        navigator.navigate(activity, Navigator.Screen.PROFILE_PASSENGER_DETAILS)
    }

    fun onCurrencyClicked(activity: FragmentActivity) {
        navigator.navigate(activity, Navigator.Screen.CURRENCY_SCREEN, RN_SCREEN_LAUNCH_REQUEST_CODE)
    }

    fun onInboxClicked(activity: FragmentActivity) {
        navigator.navigate(activity, Navigator.Screen.INBOX_V2)
        // Sets the slide animations right after the navigation call.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun syncBookings() {
        // Starts a sync only when the state goes from logged out to logged in. False then true
        // launches it, while true then true does nothing.
        if (!isUserLoggedInOldStatus && isUserLoggedIn()) {
            viewModelScope.launch(ioDispatcher) {
                // Nothing waits for the sync to finish.
                syncBookingsUseCase.invoke {}
            }
        }
        // Records the current state so a later call does not sync again for the same login.
        isUserLoggedInOldStatus = isUserLoggedIn()
    }
}
