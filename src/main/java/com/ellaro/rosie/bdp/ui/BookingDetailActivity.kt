/*
 * Shows one booking's details. The header shows the stations and vehicle image from
 * BookingDetailViewModel, and the body is a pager of four tabs, each hosting a React Native
 * fragment. onCreate binds the layout, wires the back button, creates every booking-detail view
 * model for this activity through one factory and then starts the observers. The pager is built
 * only after the upcoming-ticket flag and the journey segments have both emitted. The public open
 * methods let hosted screens launch ticket files, PDFs, manage-booking web views and external
 * links. The factory and survey manager must be set before onCreate runs, and the router before
 * the pager is built.
 */
package com.ellaro.rosie.bdp.ui

import android.app.Instrumentation
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.facebook.react.bridge.Arguments
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.bdp.data.model.JourneyType
import com.ellaro.rosie.bdp.ui.adapter.BookingDetailPagerAdapter
import com.ellaro.rosie.bdp.ui.tab.AccommodationTabFragmentRN
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragmentRN
import com.ellaro.rosie.bdp.ui.tab.JourneyTabFragmentRN
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragmentRN
import com.ellaro.rosie.bdp.ui.viewmodel.AdUnitViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BdpScopeViewModelFactory
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BookingDetailViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.HowWorksViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.JourneyInfoViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.JourneyTabViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.JourneyViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.LiveUpdateViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.OnwardJourneyRecommendationsViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.PartnersViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.YourBookingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.AnotherDeviceDialogTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.MTicketViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.mticket.MoveDialogTrackingViewModel
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.deeplink.BookingDeeplinkDialog
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.feedback.ui.SurveyPromptDialog
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.CmpnActivityBookingDetailsBinding
import com.ellaro.rosie.lib.databinding.CmpnBdpRedDotTabCellBinding
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.react.base.BaseReactHolderActivity
import com.ellaro.rosie.react.modules.RNNotificationPermissions
import com.ellaro.rosie.react.navigation.ShellExternalRouter
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.extension.applyFont
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.ui.view.ErrorDialog
import com.google.android.material.tabs.TabLayout

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class BookingDetailActivity : BaseReactHolderActivity() {
    /**
     * Holds the tabs in display order: journey, ticket, accommodation, help. A tab's position in
     * the pager equals its index here, so the ticket tab sits at index 1, the same value as
     * TAB_TICKET.
     */
    private val fragmentList: MutableList<BookingDetailViewPagerModel> = mutableListOf()
    internal lateinit var binding: CmpnActivityBookingDetailsBinding
    private lateinit var bindingRedDot: CmpnBdpRedDotTabCellBinding
    /**
     * Creates every view model this activity requests. It must be assigned before onCreate reaches
     * initViewModel, or reading the lateinit property throws.
     */
    internal lateinit var bdpScopeViewModelFactory: BdpScopeViewModelFactory

    lateinit var externalRouter: ShellExternalRouter

    lateinit var navigator: Navigator

    lateinit var configService: ConfigService

    lateinit var surveyManager: SurveyManager

    private lateinit var bookingDetailViewModel: BookingDetailViewModel
    private lateinit var bdpTrackingViewModel: BdpTrackingViewModel
    /**
     * Stays null until initViewPager runs. initViewPagerTabs checks this to add the four tabs only
     * once.
     */
    private var bookingDetailPagerAdapter: BookingDetailPagerAdapter? = null
    private var isUserSelectATab = true
    private var isShouldHighlight: Boolean = false
    /**
     * Set from the "EXTRA_JUST_BOOKED" string extra. It drives the confirmation toast, the
     * post-booking survey check and what the back button does.
     */
    private var justBooked: Boolean = false

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the notification-permission request is handled here. The pending React promise is
        // resolved with 3 when the first grant result is granted, and with 2 in every other case,
        // including an empty grantResults array, because getOrNull then returns null.
        if (requestCode == RNNotificationPermissions.NOTIFICATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                RNNotificationPermissions.onRequestPermissionPromise.resolve(Arguments.createMap().apply {
                    putInt("permissionStatus", 3)
                })
            } else {
                RNNotificationPermissions.onRequestPermissionPromise.resolve(Arguments.createMap().apply {
                    putInt("permissionStatus", 2)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme()
        // The content view is set through setContentViewWrapped, so the binding below attaches to
        // the first child of android.R.id.content rather than inflating a new layout.
        setContentViewWrapped(R.layout.cmpn_activity_booking_details)
        binding = CmpnActivityBookingDetailsBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim)
        // This order matters: initObservers dereferences bookingDetailViewModel, which only
        // initViewModel assigns. The listeners need the binding created above.
        initViewListeners()
        initViewModel()
        initObservers()

        // A post-travel survey is shown at once when the launching intent carries survey data with
        // booking info, independently of the observers started above.
        if (surveyManager.hasSurveyDataWithBookingInfo(intent)) {
            surveyManager.showPostTravelSurvey(surveyManager.getSurveyData(intent))
        }
    }

    override fun onStop() {
        // when stopping without finishing, force the instance state to be saved
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing) Instrumentation().callActivityOnSaveInstanceState(
            this,
            Bundle()
        )
        super.onStop()
    }

    private fun initViewPagerTabs(isUpcoming: Boolean) {
        if (bookingDetailPagerAdapter == null) {
            // The tab fragments are created here, so externalRouter must already be set when the
            // first upcoming-ticket emission arrives.
            fragmentList += listOf(
                BookingDetailViewPagerModel(getString(R.string.bdp_tab_journey), JourneyTabFragmentRN(externalRouter), FragmentId.JOURNEY),
                BookingDetailViewPagerModel(getString(R.string.bdp_tab_ticket), TicketTabFragmentRN(), FragmentId.TICKET),
                BookingDetailViewPagerModel(getString(R.string.bdp_tab_accommodation), AccommodationTabFragmentRN(), FragmentId.ACCOMMODATION),
                BookingDetailViewPagerModel(getString(R.string.bdp_tab_help), HelpTabFragmentRN(), FragmentId.HELP)
            )
            initViewPager()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_CODE_MANAGE_BOOKING is the same request code that openUrlInWebview passes to startActivityForResult.
        // When the web view returns, for any result code, the view model is told that
        // manage-booking has finished.
        if (requestCode == REQUEST_CODE_MANAGE_BOOKING) {
            bookingDetailViewModel.onManageBookingResultReturn()
        }
    }

    override fun onBackPressed() {
        // After a fresh booking, back leads to the bookings list and closes this screen instead of
        // returning to the screen that launched it.
        if (justBooked) {
            bookingDetailViewModel.navigateToBookings()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the PDF viewer, web view or ticket viewer
        // records the screen as shown again.
        bdpTrackingViewModel.onBdpShown()
    }

    fun openPDFFile(file: File, fileUrl: String) {
        try {
            val openPdfUri =
                "content://" + packageName + ".tickets.PdfContentProvider/" + file.name
            val viewIntent = Intent(Intent.ACTION_VIEW)
            viewIntent.type = "application/pdf"
            viewIntent.data = Uri.parse(openPdfUri)
            // Grants the receiving viewer read access to this content URI. Without it, the viewer
            // cannot open the file.
            viewIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            // Nothing is shown once the activity is destroyed. When hasAppFor reports no handler,
            // the error dialog offers the remote fileUrl instead.
            if (!isDestroyed) {
                if (hasAppFor(viewIntent) && window.decorView != null) {
                    startActivity(viewIntent)
                } else {
                    runOnUiThread {
                        showPDFViewerError(fileUrl)
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception, including a failing startActivity, is logged and swallowed, so
            // callers get no signal that the PDF did not open.
            Timber.e(e)
        }
    }

    fun openMotFile(file: File) {
        Timber.i("COMPANION_LOG Opening pdf file in %s", file.absolutePath)
        // The viewer receives the local absolute path under PARAM_URL together with the current
        // user UUID.
        val intentMobileTicketViewActivity =
            Intent(this, MobileTicketViewerActivity::class.java).apply {
                putExtra("PARAM_URL", file.absolutePath)
                putExtra(
                    "UUID",
                    UserUUIDHelper.userUUID
                )
            }
        startActivity(intentMobileTicketViewActivity)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openUrlInWebview(url: String) {
        val webViewIntent = WebViewActivity.createIntent(
            this,
            getString(R.string.my_bookings_section_label_cancellation),
            url,
            true
        )
        // This request code makes onActivityResult notify the view model when the web view closes.
        startActivityForResult(webViewIntent, REQUEST_CODE_MANAGE_BOOKING)
    }

    fun openUrlInApp(url: String) {
        // On API 30 and above, the URL is first offered to a non-browser app that handles it. Only
        // if none exists does it open in a Custom Tab. Older versions go straight to IntentHelper.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val uri = Uri.parse(url)
            val launched = launchNativeApi30(this, uri)
            if (launched.not()) {
                val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(this, Uri.parse(url))
            }
        } else {
            IntentHelper.openURLInChromeCustomTab(this, url)
        }
    }

    private fun launchNativeApi30(context: Context, uri: Uri): Boolean {

        // FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw ActivityNotFoundException
        // when only browsers could handle the URI, which is how this method tells the cases apart.
        val nativeApp = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)

        var result = false
        try {
            context.startActivity(nativeApp)
            result = true
        } catch (ex: ActivityNotFoundException) {
            // no native app can handle the uri
        }

        // Returns true only when startActivity did not throw ActivityNotFoundException. Other
        // exceptions propagate to openUrlInApp.
        return result
    }

    private fun showPDFViewerError(fileUrl: String) {
        val errorDialog = ErrorDialog(
            this,
            resources.getString(R.string.my_bookings_pdf_viewer_notification_body),
            resources.getString(R.string.my_bookings_pdf_viewer_notification_ok),
            resources.getString(R.string.my_bookings_pdf_viewer_notification_cancel)
        )
        errorDialog.run {
            // Tapping outside cancels the dialog. The yes button opens the remote PDF in a browser
            // and the no button only dismisses.
            setCanceledOnTouchOutside(true)
            setYesClickListener { _, _ ->
                Timber.i("COMPANION_LOGOpening pdf file in browser %s", fileUrl)
                openPDFinBrowser(fileUrl)
                errorDialog.dismiss()
            }
            setNoClickListener { _, _ ->
                errorDialog.dismiss()
            }
        }
        errorDialog.show()
    }

    private fun openPDFinBrowser(fileUrl: String) {
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        // This is a plain ACTION_VIEW on the remote URL, with no handler check, so the system
        // picks the app.
        pdfIntent.data = Uri.parse(fileUrl)
        startActivity(pdfIntent)
    }

    private fun initViewModel() {
        // Read from a string extra through getBooleanExtra, so a missing extra or one that is not
        // "true"/"false" leaves it false.
        isShouldHighlight =
            getBooleanExtra(intent, "EXTRA_IS_HIGHLIGHT", false)

        justBooked = getBooleanExtra(intent, "EXTRA_JUST_BOOKED", false)

        // The activity is the ViewModelStoreOwner, so a later request for the same class with this
        // owner gets the same instance. The JourneyViewModel lookup in initObservers relies on
        // this.
        bookingDetailViewModel =
            ViewModelProvider(
                this,
                bdpScopeViewModelFactory
            )[BookingDetailViewModel::class.java]

        bdpTrackingViewModel =
            ViewModelProvider(
                this,
                bdpScopeViewModelFactory
            )[BdpTrackingViewModel::class.java]

        // These results are discarded, but each call still creates the view model in the
        // activity's store. The first creation therefore happens here, with the factory, before
        // any observer runs.
        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[MTicketViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[YourBookingViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[LiveUpdateViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[JourneyViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[HowWorksViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[JourneyTabViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[OnwardJourneyRecommendationsViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[MoveDialogTrackingViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[AnotherDeviceDialogTrackingViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[JourneyInfoViewModel::class.java]

        ViewModelProvider(
            this,
            bdpScopeViewModelFactory
        )[AnotherDeviceDialogTrackingViewModel::class.java]

        ViewModelProvider(this, bdpScopeViewModelFactory)[AdUnitViewModel::class.java]

        ViewModelProvider(this, bdpScopeViewModelFactory)[PartnersViewModel::class.java]
    }

    // Reads a boolean passed as a "true"/"false" string extra
    private fun getBooleanExtra(intent: Intent, key: String, defaultValue: Boolean): Boolean {
        if (intent.hasExtra(key)) {
            // Matching is exact and case-sensitive. For example, "TRUE" or a non-string extra
            // makes getStringExtra return a value outside the two cases, so defaultValue is
            // returned.
            return when (intent.getStringExtra(key)) {
                "true" -> true
                "false" -> false
                else -> defaultValue
            }
        }
        return defaultValue
    }

    private fun initObservers() {
        // Runs on every emission of the booking details. The one-way confirmation toast, the
        // survey check and the ticket-update flag therefore repeat each time while justBooked is
        // true.
        bookingDetailViewModel.bookingDetails().observe(this) {
            if (justBooked && JourneyType.ONEWAY == it.journeyType) {
                ToastManager.showMessage(
                    view = binding.bookingLayout,
                    message = getString(R.string.bdp_booking_confirmation),
                    fullScreenView = false
                )
            }

            if (justBooked) {
                bookingDetailViewModel.checkForPostBookingSurvey()

                bookingDetailViewModel.updateTicketUpdateState(true)
            }

            // The arrow image is set on every emission, even before the null check below.
            binding.arrow.setImageResource(R.drawable.ic_arrowtall)

            it?.run {
                binding.departureStationName.text = it.departureStation
                binding.arrivalStationName.text = it.arrivalStation

                // The vehicle image is set only when the booking has a header image resource.
                // Otherwise the previous image stays.
                it.headerImage?.run {
                    binding.imgVehicleType.setImageResource(this)
                }
            }
        }

        // A null value makes checkNotNull throw. A true value opens the survey prompt for the
        // booking's id and first segment.
        bookingDetailViewModel.canShowPostBookingSurvey.observe(this) { canShowSurvey ->
            checkNotNull(canShowSurvey)

            if (canShowSurvey) {
                SurveyPromptDialog.show(
                    bookingDetailViewModel.getBookingId(),
                    bookingDetailViewModel.getFirstSegmentOfBooking(),
                    supportFragmentManager
                )
            }
        }

        // Tabs depend on whether the ticket is upcoming. initViewPagerTabs builds the pager only
        // on the first emission, because the adapter is null only then. The tabs read the booking
        // that JourneyViewModel loads on its own, so they are built once it has posted its segments.
        bookingDetailViewModel.isUpcomingTicket.observe(this) {
            // Throws on a null flag. The flag value it is passed to initViewPagerTabs each time
            // the journey segments emit.
            checkNotNull(it)

            ViewModelProvider(this, bdpScopeViewModelFactory)[JourneyViewModel::class.java].journeySegments().observe(this) { _ ->
                initViewPagerTabs(it)
                initViewPagerObserver()
            }
        }

        // The callback runs only when the view model decides the onboarding dialog is due. The
        // dialog is tagged with its class's simple name in the fragment manager.
        bookingDetailViewModel.shouldShowDeepLinkOnboardingDialog { bookingId ->
            BookingDeeplinkDialog.newInstance(Page.BDP, bookingId)
                .show(supportFragmentManager, BookingDeeplinkDialog::class.simpleName)
        }

        // Only bookings opened from a calendar deep link send this extra tracking event, in
        // addition to the one sent in onResume.
        bookingDetailViewModel.isOpenFromCalendarDeepLink {
            bdpTrackingViewModel.onBdpShownFromCalendar()
        }
    }

    private fun getTabIndex(openTab: String?): Int {
        // Returns the position of the first tab whose fragmentId.tab equals openTab. A null or
        // unmatched value gives -1, for which TabLayout.getTabAt returns null, so no tab is
        // selected.
        return openTab?.let {
            fragmentList.forEachIndexed { index, model ->
                if (model.fragmentId.tab == openTab) {
                    return index
                }
            }
            return -1
        } ?: -1
    }

    private fun initViewPagerObserver() {
        // bindingRedDot is assigned while initViewPager builds tab 1, which runs just before this.
        // Only true shows the dot, while false or null hides it.
        bookingDetailViewModel.isTicketHasNewUpdates().observe(this) { hasNewUpdate ->
            bindingRedDot.run {
                redDot.visibility = if (hasNewUpdate == true) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initViewListeners() {
        binding.backButton.setSafeOnClickListener {
            finish()
        }

        binding.backButton.setSafeOnClickListener {
            onBackPressed()
        }
    }

    private fun initViewPager() {
        // This key has the same value as INTENT_EXTRA_OPEN_TAB. Its value is matched against
        // FragmentId.tab in getTabIndex.
        val openTab = intent.getStringExtra("INTENT_EXTRA_OPEN_TAB")
        bookingDetailPagerAdapter = BookingDetailPagerAdapter(this, fragmentList)

        with(binding) {
            viewPager.adapter = bookingDetailPagerAdapter
            // Setting the limit to the page count keeps all four tab fragments alive, so switching
            // tabs does not recreate them.
            viewPager.offscreenPageLimit = bookingDetailPagerAdapter!!.count

            tabLayout.setupWithViewPager(binding.viewPager)
            binding.tabLayout.getTabAt(getTabIndex(openTab))?.select()

            // After each layout pass, the tab views are the children of the TabLayout's first
            // child. Tabs switch to fixed mode when their total width is below the screen width
            // and equal slots would fit the widest tab. For example, widths 200, 250, 180 and 220
            // on a 1080-pixel screen give a total of 850 and slots of 270, which is at least 250,
            // so the mode becomes fixed.
            binding.tabLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                var totalWidth = 0
                var maxWidth = 0
                for (i in 0 until binding.tabLayout.tabCount) {
                    val view = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)!!
                    view.let {
                        totalWidth += it.width
                        maxWidth = Math.max(maxWidth, it.width)
                    }
                }
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                if (totalWidth < screenWidth) {
                    if (screenWidth / binding.tabLayout.tabCount >= maxWidth) {
                        // The mode change is posted to the main dispatcher rather than applied
                        // inside the layout callback that is still running.
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                        }
                    }
                }
            }

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Only unselection changes fonts here, returning the tab to the regular face.
                    applyFont(tab.customView as ViewGroup, R.font.regularfont)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            for (i in 0 until binding.tabLayout.tabCount) {

                val tab = binding.tabLayout.getTabAt(i)!!
                // Tab 1, the ticket tab, gets the red-dot cell and keeps its binding for
                // initViewPagerObserver. The other tabs get the plain cell.
                tab.customView = if (i == 1) {
                    CmpnBdpRedDotTabCellBinding.inflate(LayoutInflater.from(this@BookingDetailActivity), tab.parent, false)
                        .also { bindingRedDot = it }.root
                } else {
                    LayoutInflater.from(this@BookingDetailActivity)
                        .inflate(R.layout.cmpn_bdp_tab_cell, tab.parent, false)
                }

                tab.text = this@BookingDetailActivity.fragmentList[i].title
                // Tab 0 starts bold and the rest regular, regardless of which tab the open-tab
                // extra selected.
                if (i == 0) {
                    applyFont(tab.customView as ViewGroup,R.font.boldfont)
                } else {
                    applyFont(tab.customView as ViewGroup,R.font.regularfont)
                }
            }
        }
    }

    fun openTabNumber(index: Int) {
        // The index must be within fragmentList, or this throws. The tab is tracked before the
        // pager moves.
        val model = fragmentList[index]
        bdpTrackingViewModel.onToolbarTabShown(model.fragmentId)
        isUserSelectATab = false
        binding.viewPager.currentItem = index
    }

    private fun setTheme() {
        window.apply {
            // A white status bar with the light-status-bar flag, so the system draws dark icons on
            // it.
            statusBarColor = Color.WHITE
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun openYourTicketActivity(
        bookingId: String,
        bookingEmail: String,
        ticketFile: TicketFileDto
    ) {
        // No-op.
    }
}

private const val REQUEST_CODE_DOWNLOAD_TICKET = 293
/**
 * Shared between openUrlInWebview and onActivityResult to recognise the manage-booking web view's
 * result.
 */
const val REQUEST_CODE_MANAGE_BOOKING = 1001
const val INTENT_EXTRA_BOOKING_ID = "EXTRA_BOOKING_ID"
const val INTENT_EXTRA_BOOKING_COMPOSITE_KEY = "EXTRA_BOOKING_COMPOSITE_KEY"
const val INTENT_EXTRA_SEGMENT_ID = "EXTRA_SEGMENT_ID"
const val INTENT_EXTRA_DIRECTION = "EXTRA_DIRECTION"
const val INTENT_EXTRA_IS_CANCELLED = "EXTRA_IS_CANCELLED"
const val INTENT_EXTRA_IS_LIVE_JOURNEY = "EXTRA_IS_LIVE_JOURNEY"
/**
 * This key, "EXTRA_JUST_BOOKED" and "INTENT_EXTRA_OPEN_TAB" are read in this activity through
 * equal string literals, so the two must stay in step.
 */
const val INTENT_EXTRA_IS_HIGHLIGHT = "EXTRA_IS_HIGHLIGHT"
const val INTENT_EXTRA_OPEN_TAB = "INTENT_EXTRA_OPEN_TAB"
const val INTENT_EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE"
const val INTENT_EXTRA_FROM_NOTIFICATION = "EXTRA_FROM_NOTIFICATION"
const val INTENT_EXTRA_JUST_BOOKED = "EXTRA_JUST_BOOKED"
const val INTENT_EXTRA_DELAY_DEPARTURE = "EXTRA_DELAY_DEPARTURE"
const val INTENT_EXTRA_DELAY_ARRIVAL = "EXTRA_DELAY_ARRIVAL"
const val INTENT_EXTRA_PLATFORM_ADDED = "EXTRA_PLATFORM_ADDED"
/**
 * Matches the ticket tab's position in fragmentList and the tab that carries the red dot.
 */
const val TAB_TICKET = 1
const val INTENT_EXTRA_TRACKING_TITLE = "EXTRA_TRACKING_TITLE"
const val INTENT_EXTRA_PAGE_SOURCE = "page_source"
const val DEEPLINK_BRANCH_MATCH_TRUE = "EXTRA_BRANCH_DEEPLINK_MATCH_TRUE"
const val INTENT_EXTRA_NOTIFICATION_SEQUENCE = "EXTRA_NOTIFICATION_SEQUENCE"
const val DEEPLINK_FROM_CALENDAR_TRUE = "DEEPLINK_FROM_CALENDAR_TRUE"
const val INTENT_EXTRA_SOURCE_TYPE = "INTENT_EXTRA_SOURCE_TYPE"
