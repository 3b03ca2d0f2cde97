/*
 * Shows the user's bookings as two pager pages, upcoming and archived, under a tab bar with custom
 * text tabs, and reacts to navigation arguments each time it resumes. onCreate gets an
 * activity-scoped TicketsViewModel and a fragment-scoped NavigationViewModel. onViewCreated builds
 * the adapter and the tabs. onResume reads the arguments, or falls back to the navigation view
 * model's data, then picks a page and may open a booking-success sheet or an onboarding dialog. It
 * then clears the bundle so each request is handled once. Page selections, and returns from a
 * pause, send "shown" analytics events.
 */
package com.ellaro.rosie.tickets

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.ellaro.rosie.analytics.NotificationBadgeTracker
import com.ellaro.rosie.base.BaseTopLevelFragment
import com.ellaro.rosie.bookings.domain.model.OnBoardingSource
import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet
import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.FragmentTicketsBinding
import com.ellaro.rosie.navigation.NavigationViewModel
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModel
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.extension.applyFont
import com.ellaro.rosie.util.UIUtil

import java.util.Locale

import timber.log.Timber

class TicketsFragment : BaseTopLevelFragment(), ViewPager.OnPageChangeListener {

    /**
     * These are read in onCreate and onResume, so they must be assigned before onCreate runs, or
     * the first read throws.
     */
    lateinit var ticketsViewModelFactory: TicketsViewModelFactory
    lateinit var bigBrother: BigBrother
    lateinit var locale: Locale
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var notificationBadgeTracker: NotificationBadgeTracker
    lateinit var reactNativeHost: OmioReactHost
    lateinit var navigationViewModel: NavigationViewModel
    lateinit var configService: ConfigService

    private lateinit var binding: FragmentTicketsBinding
    private lateinit var ticketsPagerAdapter: TicketsPagerAdapter
    /**
     * The index of the last selected page, where 1 is archived and anything else counts as
     * upcoming in sendPageShownEvent.
     */
    private var currentItem: Int = 0
    private lateinit var ticketsViewModel: TicketsViewModel
    private var observer: Observer<Boolean>? = null
    /**
     * This is true from onPause until the next onResume; it drops delayed tab switches and makes
     * onResume re-send the page event.
     */
    private var isPagePaused: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this instance outlives the fragment's view and carries
        // retrievedUUID and upcomingBookingList across it.
        this.ticketsViewModel = ViewModelProvider(
            requireActivity(),
            ticketsViewModelFactory
        ).get(TicketsViewModel::class.java)

        navigationViewModel = ViewModelProvider(this, viewModelFactory)
            .get(NavigationViewModel::class.java)

        // The window is null when the fragment is not attached to an activity, and that null is
        // passed on as the view.
        val activityWindow = this.activity?.window
        this.removeLightStatusBar(view = activityWindow?.decorView)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        this.binding = FragmentTicketsBinding.inflate(this.layoutInflater, container, false)
        applyMinimumHeight(this.binding.root)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        isPagePaused = false
        // Built with childFragmentManager, so the page fragments are nested under this fragment.
        ticketsPagerAdapter = TicketsPagerAdapter(childFragmentManager, resources)

        binding.ticketsViewPager.adapter = ticketsPagerAdapter
        // setupWithViewPager creates one tab per adapter page, so tabCount matches the adapter's
        // two pages that the loop below walks.
        this.binding.ticketsTabs.setupWithViewPager(this.binding.ticketsViewPager)

        // Each tab's default label is replaced with a centred white TextView holding the adapter
        // title, which is null when the adapter has no resources.
        for (i in 0 until this.binding.ticketsTabs.tabCount) {
            val customTabView = TextView(requireContext())
            customTabView.setTypeface(null, Typeface.NORMAL)
            customTabView.text = ticketsPagerAdapter.getPageTitle(i)
            customTabView.gravity = Gravity.CENTER
            customTabView.setTextAppearance(R.style.DesignComponent_TextAppearance_Tab)
            customTabView.setTextColor(Color.WHITE)

            this.binding.ticketsTabs.getTabAt(i)?.customView = customTabView
        }

        // Registered once per view and removed in onDestroyView, so recreated views don't stack
        // listeners.
        this.binding.ticketsViewPager.addOnPageChangeListener(this)

        if (this.currentItem == 0) {
            observer = Observer { onPageSelected(0) }
        }
        binding.ticketsTabs.applyFont(R.font.boldfont)
    }

    /**
     * Forwards the result to every page fragment of the pager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // getItem returns the adapter's pre-built fragment for each index, so both list pages
        // receive the result, page 0 first.
        super.onActivityResult(requestCode, resultCode, data)
        for (i in 0 until ticketsPagerAdapter.count) {
            ticketsPagerAdapter.getItem(i).onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initView() {
        val displayMetrics = DisplayMetrics()
        activity?.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val layoutParams = binding.toolbar.layoutParams
        // The toolbar height is the default toolbar height plus the 48 spacing plus the status
        // bar, e.g. 112 + 96 + 48 px gives 256 px, so the bar also covers the status bar area.
        layoutParams.height =
            resources.getDimensionPixelSize(R.dimen.mtrl_toolbar_default_height) +
                resources.getDimensionPixelSize(R.dimen.default_space_48) + UIUtil.getStatusBarHeight(
                resources
            )
        // The top padding equal to the status bar height keeps the title text below the status
        // bar.
        binding.tripsText.setPadding(0, UIUtil.getStatusBarHeight(resources), 0, 0)
    }

    /**
     * This moves to page 1 after 100 ms; a call made while paused is dropped, not queued for the
     * next resume.
     */
    fun switchToArchived() {
        if (!isPagePaused) {
            binding.ticketsViewPager.postDelayed({
                binding.ticketsViewPager.currentItem = 1
            }, 100)
        }
    }

    fun switchToUpcoming() {
        if (!isPagePaused) {
            binding.ticketsViewPager.postDelayed({
                binding.ticketsViewPager.currentItem = 0
            }, 100)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.ticketsViewPager.removeOnPageChangeListener(this)
    }

    override fun onResume() {
        super.onResume()

        // onPageSelected does not fire when the page is unchanged, so a return from pause re-sends
        // the event for currentItem itself.
        if (isPagePaused) {
            sendPageShownEvent()
            isPagePaused = false
        }

        // If the navigation data is also null, the let block below is skipped.
        if (arguments == null) {
            arguments = navigationViewModel.getCurrentFragmentData()
        }

        arguments?.let {
            // This is null when the key is absent, and onPause clears it again.
            ticketsViewModel.retrievedUUID = it.getString("EXTRA_ON_BOARDING_BOOKING_KEY")
            // Any other fragment-type value, or none, keeps the current page; setCurrentItem fires
            // onPageSelected only when the page actually changes.
            if (it.getString("bundle_extra_fragment_type") == "UPCOMING") {
                binding.ticketsViewPager.setCurrentItem(0)
            } else if (it.getString("bundle_extra_fragment_type") == "ARCHIVED") {
                binding.ticketsViewPager.setCurrentItem(1)
            }

            // Show the onboarding sheet or dialog depending on its source.
            val onBoardingSource = it.getString("EXTRA_ON_BOARDING_SOURCE_KEY") ?: ""

            // Only the retrieval, booking-success and deep-link sources open anything; other
            // sources go straight to clearing the bundle.
            if ((OnBoardingSource.RETRIEVAL.trackingProperty == onBoardingSource || OnBoardingSource.BOOKING_SUCCESS.trackingProperty == onBoardingSource || OnBoardingSource.DEEP_LINK.trackingProperty == onBoardingSource)) {
                if (configService.isReturnJourneyBookingSuccessEnabled()) {
                    val uuidKey = it.getString("EXTRA_ON_BOARDING_BOOKING_KEY")
                    // With the feature enabled but no booking key, nothing is shown.
                    if (!uuidKey.isNullOrEmpty()) {
                        BookingSuccessModalSheet.newInstance(
                            bookingCompositeKey = uuidKey,
                            source = onBoardingSource,
                        ).show(
                            childFragmentManager,
                            BookingSuccessModalSheet::class.java.simpleName,
                        )
                    }
                } else {
                    val onBoardingDialog = OnBoardingDialog()
                    // A copy is needed because it.clear() below empties this same bundle before
                    // the dialog reads its arguments.
                    onBoardingDialog.arguments = it.clone() as Bundle
                    onBoardingDialog.show(
                        requireActivity().supportFragmentManager,
                        OnBoardingDialog::class.simpleName,
                    )
                }
            }

            // The bundle stays non-null but empty, so later resumes neither switch pages again nor
            // reshow the sheet, and they no longer fall back to the navigation data.
            it.clear()
        }

        // The modified-bookings check is skipped entirely when offline.
        if (NetworkUtil.hasInternetConnection(context)) {
            ticketsViewModel.checkForModifiedBookings()
        }

        // If the native module is not available, the ?. call skips sending the active-screen
        // event.
        reactNativeHost.getNativeModule(GEEventEmitter::class.java)?.sendActiveScreenEvents(
            GEEventEmitter.Companion.ActiveNativeScreenUrls.BOOKING.url
        )
    }

    override fun onPause() {
        super.onPause()
        // Clearing the key here stops a stale booking from carrying into the next resume.
        ticketsViewModel.retrievedUUID = null
        isPagePaused = true
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    override fun onPageSelected(position: Int) {
        currentItem = position
        sendPageShownEvent()
    }

    private fun sendPageShownEvent() {
        if (currentItem == 1) {
            bigBrother.track(
                ContentViewEvent(
                    category = Page.YOUR_BOOKINGS,
                    action = Action.SHOWN,
                    label = "page",
                    property = "archived"
                )
            )
        } else {
            bigBrother.track(
                ContentViewEvent(
                    category = Page.YOUR_BOOKINGS,
                    action = Action.SHOWN,
                    label = "page",
                    property = "upcoming"
                )
            )
            // A null list value, such as one not yet loaded, counts as empty, and then no footer
            // event is sent.
            if (ticketsViewModel.upcomingBookingList.value?.isNotEmpty() == true) {
                val elementName = "ticket-retrieval"
                val elementValue = "footer"
                Timber.d(elementValue)
                bigBrother.track(
                    ContentViewEvent(
                        category = Page.YOUR_BOOKINGS,
                        action = Action.SHOWN,
                        label = elementName,
                        property = elementValue
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The bookings tab opened on one booking: its key is read as the retrieved booking's on
         * resume.
         */
        fun newInstance(bookingUuid: String?) = TicketsFragment().apply {
            // A null uuid leaves arguments null, so onResume falls back to the navigation view
            // model's data.
            bookingUuid?.let { arguments = Bundle().apply { putString("EXTRA_ON_BOARDING_BOOKING_KEY", it) } }
        }
    }
}
