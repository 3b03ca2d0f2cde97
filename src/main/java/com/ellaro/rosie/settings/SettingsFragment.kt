/*
 * Shows the settings screen as a list of rows and sends each tap to its action. onCreateView
 * inflates the binding. onViewCreated then builds a SettingAdapter from the row list, the version
 * text, the app and device info pairs and the saved app-info flag, and attaches a touch listener
 * that maps a position back to a row type or an info pair. Sign-out goes through a dialog that
 * reports back through onActivityResult, which clears the stored session and finishes the host
 * activity. Quick repeated taps on the version row flip the app-info setting both in storage and
 * in the adapter.
 */
package com.ellaro.rosie.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.base.RecyclerItemClickListener
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.SettingsFragmentBinding
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.settings.adapter.SettingAdapter
import com.ellaro.rosie.shared.util.AppUtil
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.userratings.UserRating
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Number of version taps needed to toggle the app info section, where each tap must come within
 * versionClickInterval ms of the one before.
 */
private const val VERSION_CLICKS_TILL_UNLOCK = 3

class SettingsFragment : BaseFragment() {
    /**
     * Each lateinit property must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException. initAdapter already reads settingsService and
     * sharedPreferencesService in onViewCreated.
     */
    lateinit var reactNativeHost: OmioReactHost

    lateinit var oAuthTokenProvider: OAuthTokenProvider

    lateinit var configService: ConfigService

    lateinit var sharedPreferencesService: EncryptedSharedPreferenceService

    lateinit var envRLsService: EnvironmentURLsService

    lateinit var bigBrother: BigBrother

    lateinit var ticketsRepository: TicketsRepository

    lateinit var settingsService: SettingsService

    lateinit var companionService: CompanionService

    lateinit var syncBookingsUseCase: SyncBookingsUseCase

    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Null until initAdapter runs. The click handlers and onVersionClicked dereference it with !!,
     * so they depend on the view having been created first.
     */
    private var adapter: SettingAdapter? = null
    private lateinit var binding: SettingsFragmentBinding
    lateinit var locale: Locale
    lateinit var prefService: SharedPreferencesService

    lateinit var mEventsAware: EventsAware

    private var versionClicksCount = 0
    /**
     * Milliseconds without a version tap, after which the posted reset sets versionClicksCount
     * back to 0.
     */
    private val versionClickInterval = 600
    private val versionClickHandler = Handler()

    companion object {
        // Request code that ties the SignoutDialog result to this fragment. onActivityResult acts
        // only on this code together with RESULT_OK.
        private const val REQUEST_CODE_SIGNOUT = 512

        // onViewCreated reads the OPEN_NOTIFICATIONS flag stored here. The UUID is only put into
        // the arguments bundle.
        fun newInstance(uuId: String, openNotifications: Boolean): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            args.putBoolean("OPEN_NOTIFICATIONS", openNotifications)
            args.putString("UUID", uuId)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A RecyclerView lays out no rows without a layout manager, so it is set before
        // initAdapter attaches the adapter.
        binding!!.recycledList.layoutManager = LinearLayoutManager(activity)
        initAdapter()
        // The notifications row is triggered only when an argument bundle exists, it has the key,
        // and the value is true.
        if (this.arguments != null && this.arguments!!.containsKey("OPEN_NOTIFICATIONS") &&
            this.arguments!!.getBoolean("OPEN_NOTIFICATIONS", false)
        ) {
            handleItemClick(SettingElements.NOTIFICATIONS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SIGNOUT && resultCode == Activity.RESULT_OK) {
            // requireActivity throws when the fragment is detached, so the whole sign-out is
            // skipped if the result arrives after detachment.
            if (isAdded) {
                Logout.logoutUser(
                    sharedPreferencesService,
                    oAuthTokenProvider,
                    ticketsRepository,
                    settingsService,
                    bigBrother,
                    companionService,
                    requireActivity()
                )
                // The safe call skips the notification when the module lookup returns null.
                // Finishing the activity comes last, after the session has been cleared.
                reactNativeHost.getNativeModule<GEEventEmitter>(GEEventEmitter::class.java)?.notifySignOut()
                requireActivity().finish()
            }
        }
    }

    /**
     * Order matters because positions map to rows. With Play Services available and a user logged
     * in, the list is NOTIFICATIONS, RATE_US, PRIVACY_POLICY, TERMS, OPEN_SOURCE_LICENSES,
     * SIGN_OUT, VERSION (seven rows). Without either condition it has five rows.
     */
    private fun prepareSettingElements(): List<SettingElements> {
        val settingElements: MutableList<SettingElements> = ArrayList()
        if (DataUtil.isGooglePlayServicesAvailable(requireContext())) {
            settingElements.add(0, SettingElements.NOTIFICATIONS)
        }
        settingElements.add(SettingElements.RATE_US)
        settingElements.add(SettingElements.PRIVACY_POLICY)
        settingElements.add(SettingElements.TERMS)
        settingElements.add(SettingElements.OPEN_SOURCE_LICENSES)
        if (isLoggedIn()) {
            settingElements.add(SettingElements.SIGN_OUT)
        }
        settingElements.add(SettingElements.VERSION)
        return settingElements
    }

    /**
     * Formats the version string resource with the version name, then appends the version code in
     * parentheses; for example, code 42 adds the suffix " (42)".
     */
    private val appVersion: String
        private get() = resources.getString(
            R.string.version,
            DataUtil.applicationVersionName
        ) + " (" + DataUtil.applicationVersionCode + ")"

    /**
     * Label and value pairs for the app info section. Values may be null, and UserProfileId is
     * appended only when the stored profile has a non-empty id.
     */
    private fun appAndDeviceInfo(): List<Pair<String, String?>> {
        val fields: MutableList<Pair<String, String?>> = ArrayList()
        fields.add(Pair("monorepo", "0.2937.0"))
        fields.add(Pair("idfv", DataUtil.getAndroidID(requireContext())))
        fields.add(Pair("goclient-id", DataUtil.clientId))
        fields.add(Pair("FirebaseId", UserUUIDHelper.userUUID))
        val userProfile: UserProfileDto? = sharedPreferencesService.userProfile
        val id = userProfile?.userId
        if (!id.isNullOrEmpty()) {
            fields.add(Pair("UserProfileId", id))
        }
        return fields
    }

    /**
     * Checks the current user id value, not the stored profile that logout inspects.
     */
    private fun isLoggedIn(): Boolean {
        return sharedPreferencesService.currentUserId.value != null
    }

    private fun initAdapter() {
        adapter = SettingAdapter(
            requireContext(),
            prepareSettingElements(),
            appVersion,
            appAndDeviceInfo(),
            settingsService.isSettingsAppInfoEnabled()
        )
        binding!!.recycledList.adapter = adapter
        binding!!.recycledList.addOnItemTouchListener(
            RecyclerItemClickListener(requireContext(), binding!!.recycledList,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Setting rows take priority. A position with no row type falls back to an
                        // info pair, and a position with neither is ignored.
                        val settingElement: SettingElements? = adapter!!.getItemType(position)
                        if (settingElement != null) {
                            handleItemClick(settingElement)
                        } else {
                            val entry: Pair<String, String?>? = adapter!!.getInfoItem(position)
                            if (entry != null) {
                                onInfoItemClicked(entry.first, entry.second)
                            }
                        }
                    }

                    // Long presses act only on info rows. A long press on a setting row does
                    // nothing.
                    override fun onLongItemClick(view: View, position: Int) {
                        val entry: Pair<String, String?>? = adapter!!.getInfoItem(position)
                        if (entry != null) {
                            onInfoItemClicked(entry.first, entry.second)
                        }
                    }
                })
        )
    }

    /**
     * For the browser rows, the row's id resource gives the page title and a separate string
     * resource gives the URL.
     */
    private fun handleItemClick(itemType: SettingElements) {
        when (itemType) {
            SettingElements.PRIVACY_POLICY -> IntentHelper.openInAppBrowser(
                context,
                getString(itemType.id!!),
                getString(R.string.privacy_policy_url_rename),
                true
            )

            // Opens the rating prompt with "settings" as its source label and the default shared
            // preferences.
            SettingElements.RATE_US -> UserRating.appLaunchNoCount(
                requireContext(),
                UserUUIDHelper.userUUID,
                "settings",
                prefService.defaultSharedPreferences
            )
                .show()

            SettingElements.NOTIFICATIONS -> {}
            SettingElements.SIGN_OUT -> {
                // The click is tracked before logout, even when logout returns early without
                // showing the dialog.
                bigBrother.track(
                    ContentViewEvent(
                        category = Page.USER_PROFILE,
                        action = Action.CLICK,
                        label = "sign-out"
                    )
                )
                logout()
            }

            SettingElements.TERMS -> IntentHelper.openInAppBrowser(
                context,
                getString(itemType.id!!),
                getString(R.string.terms_conditions_url_rename),
                true
            )

            SettingElements.OPEN_SOURCE_LICENSES -> startActivity(
                Intent(
                    context,
                    OpenSourceActivity::class.java
                )
            )
            SettingElements.VERSION -> onVersionClicked()
        }
    }

    // Rapid taps on the version row toggle the app info section; the count resets after a pause.
    private fun onVersionClicked() {
        // Trace: taps at 0, 300 and 550 ms give counts 1, 2 and 3, which toggles the setting and
        // resets the count to 0. If 600 ms pass after the second tap, the reset runs and the next
        // tap counts as 1 again.
        versionClicksCount += 1
        if (versionClicksCount >= VERSION_CLICKS_TILL_UNLOCK) {
            versionClicksCount = 0
            // The stored flag decides the direction of the toggle, and the adapter is updated to
            // match so the list changes without being rebuilt.
            if (settingsService.isSettingsAppInfoEnabled()) {
                Toast.makeText(context, "App info hidden", Toast.LENGTH_SHORT).show()
                settingsService.setSettingsAppInfo(false)
                adapter!!.enableAppInfo(false)
            } else {
                Toast.makeText(context, "App info enabled", Toast.LENGTH_SHORT).show()
                settingsService.setSettingsAppInfo(true)
                adapter!!.enableAppInfo(true)
            }
        }
        // Each tap cancels the pending reset and posts a new one, so only a pause after the last
        // tap clears the count.
        versionClickHandler.removeCallbacksAndMessages(null)
        versionClickHandler.postDelayed({ versionClicksCount = 0 }, versionClickInterval.toLong())
    }

    private fun onInfoItemClicked(label: String, value: String?) {
        // Shares the row's value through AppUtil.shareText. The value can be null.
        AppUtil.shareText(context, value)
    }

    private fun logout() {
        val userProfile = sharedPreferencesService.userProfile
        // Without a stored profile user id, no dialog is shown and the sign-out row has no effect.
        if (userProfile?.userId == null) {
            return
        }
        val signoutDialog = SignoutDialog()
        // The target fragment and request code let the dialog's result come back to
        // onActivityResult.
        signoutDialog.setTargetFragment(this, REQUEST_CODE_SIGNOUT)
        signoutDialog.show(requireActivity().supportFragmentManager, "signout_dialog")
    }
}
