package com.ellaro.rosie.profile

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.companion.NotificationTestUtil
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.FragmentProfileBinding
import com.ellaro.rosie.profile.profileitems.ProfileAdapter
import com.ellaro.rosie.profile.profileitems.ProfileListItem
import com.ellaro.rosie.profile.profileitems.ProfileSection
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.shell.ShellLauncher
import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.referrals.ReferralsWebViewService
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import javax.inject.Inject

/**
 * The profile tab: a header with the signed-in user (or a sign-in button) over the profile menu
 * (ProfileViewModel's items); each row opens its screen.
 */
class ProfileFragment : BaseFragment() {

    @Inject
    lateinit var appLocale: OmioLocale

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var defaultSharedPreferences: SharedPreferences

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var notificationTestUtil: NotificationTestUtil

    @Inject
    lateinit var prefService: SharedPreferencesService

    @Inject
    lateinit var currencyPreference: CurrencyPreferences

    @Inject
    lateinit var sharedPreferencesService: EncryptedSharedPreferenceService

    @Inject
    lateinit var companionService: CompanionService

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    @Inject
    lateinit var currencyPreferences: CurrencyPreferences

    @Inject
    lateinit var reactNativeHost: OmioReactHost

    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModel: ProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
        binding.rvProfile.layoutManager = LinearLayoutManager(requireContext())
        viewModel.profileItems.observe(viewLifecycleOwner) { items ->
            binding.rvProfile.adapter = ProfileAdapter(items ?: ArrayList()) { onProfileItemClick(it) }
        }
        binding.btnSignIn.setOnClickListener { openSignIn() }
        if (arguments?.getBoolean(ARG_DEEP_LINK_TO_SIGN_IN) == true && !viewModel.isUserLoggedIn()) {
            arguments?.remove(ARG_DEEP_LINK_TO_SIGN_IN)
            openSignIn()
        }
        arguments?.getString(ARG_DEEP_LINK_SECTION)?.let { section ->
            arguments?.remove(ARG_DEEP_LINK_SECTION)
            ProfileSection.values().firstOrNull { it.name == section }?.let { onProfileItemClick(ProfileListItem(section = it)) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.syncBookings()
        showProfile()
        bigBrother.track(ContentViewEvent(Page.PROFILE, Action.SHOWN, "page"))
    }

    /**
     * The header and the menu follow the sign-in state and the chosen currency each time the tab
     * shows.
     */
    private fun showProfile() {
        val loggedIn = viewModel.isUserLoggedIn()
        val user = sharedPreferencesService.userProfile
        if (loggedIn && user != null) {
            binding.tvHeader.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
                .ifBlank { user.getEmail() ?: "" }
            binding.tvBody.text = user.getEmail()
            binding.btnSignIn.visibility = View.GONE
        } else {
            binding.tvHeader.setText(R.string.hamburger_menu_label_new)
            binding.tvBody.text = ""
            binding.btnSignIn.visibility = View.VISIBLE
        }
        viewModel.loadProfileItems(currencyPreferences.getPreferredCurrency(), loggedIn, null)
    }

    /**
     * Sign-in and account creation are the shell's auth screen; the header shows the user once it
     * reports back.
     */
    private fun openSignIn() {
        ShellLauncher.launchModule(this, ShellRoutes.AUTH_SCREEN, bundleOf("source" to "profile"), SIGN_IN_REQUEST_CODE)
    }

    private fun onProfileItemClick(item: ProfileListItem) {
        val activity = requireActivity()
        when (item.section) {
            ProfileSection.RETRIEVE_BOOKING -> RetrieveAnonymousTicketsActivity.startActivity(activity, "profile")
            ProfileSection.SETTINGS, ProfileSection.NOTIFICATIONS -> viewModel.onSettingsClicked(activity)
            ProfileSection.PASSENGER_DETAILS -> viewModel.onPassengerDetailsClicked(activity)
            ProfileSection.PAYMENT_LIST -> ShellLauncher.launchModule(this, ShellRoutes.PAYMENT_METHODS)
            ProfileSection.CURRENCY -> viewModel.onCurrencyClicked(activity)
            ProfileSection.TRAVEL_BONUS ->
                if (configService.isReferralsRNEnabled()) {
                    ShellLauncher.launchModule(this, ShellRoutes.USER_REFERRALS)
                } else {
                    ReferralsWebViewService(activity, appLocale).startWebView()
                }
            ProfileSection.INBOX -> viewModel.onInboxClicked(activity)
            ProfileSection.CUSTOMER_SERVICE -> IntentHelper.openInAppBrowser(
                activity,
                getString(R.string.settings_action_customer_service),
                getString(R.string.customer_service_url_rename),
                true
            )
            ProfileSection.DEBUG_INFO -> viewModel.onDebugInfoClicked(activity)
            ProfileSection.DEVELOPER_OPTIONS -> viewModel.onDevOptionsClicked(activity)
            ProfileSection.REACT_PLAYGROUND -> ShellLauncher.launchModule(this, ShellRoutes.PLAYGROUND)
            ProfileSection.EMPTY -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The currency and auth screens report back here; the menu shows the new currency or user.
        if ((requestCode == ProfileViewModel.RN_SCREEN_LAUNCH_REQUEST_CODE || requestCode == SIGN_IN_REQUEST_CODE) && view != null) {
            showProfile()
        }
    }

    companion object {
        const val ARG_DEEP_LINK_TO_SIGN_IN = "deep_link_to_sign_in"
        private const val ARG_DEEP_LINK_SECTION = "deep_link_section"

        /**
         * The profile tab that opens the named section (a ProfileSection name) once it shows.
         */
        fun newInstance(section: String?) = ProfileFragment().apply {
            section?.let { arguments = bundleOf(ARG_DEEP_LINK_SECTION to it) }
        }
        private const val SIGN_IN_REQUEST_CODE = 9013
    }
}
