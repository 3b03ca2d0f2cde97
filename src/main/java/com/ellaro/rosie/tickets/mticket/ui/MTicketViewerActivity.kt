/*
 * Shows one booking's mobile tickets in a two-page tabbed pager. onCreate reads the booking key
 * and ticket type that createIntent put in the intent, gets the view model and asks the repository
 * for the booking. When the booking arrives, initViewWithData passes it to the view model, builds
 * the pager and tabs, picks the starting page and fills the toolbar title. The view model must
 * exist before the load starts, because the success callback uses it. The load subscription is
 * held in compositeDisposable, which onDestroy clears.
 */
package com.ellaro.rosie.tickets.mticket.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.ActivityMticketViewerBinding
import com.ellaro.rosie.rx.addTo
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.TicketsListFragment.TicketFragmentType
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Expired
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Both extras are written by createIntent and read back in onCreate under these keys, so the two
 * sides must use the same constants.
 */
const val EXTRA_BOOKING_COMPOSITE_KEY = "EXTRA_BOOKING_COMPOSITE_KEY"
const val TICKET_TYPE = "TICKET_TYPE"

class MTicketViewerActivity : BaseActivity() {

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var locationAwareService: LocationAwareService

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    @Inject
    lateinit var mTicketsViewModelFactory: MTicketsViewModelFactory

    private lateinit var mTicketsViewModel: MTicketsViewModel

    /**
     * Replaced each time initViewWithData runs; reading it before the booking has loaded throws,
     * because it is lateinit.
     */
    lateinit var ticketsPagerAdapter: MTicketsPagerAdapter

    @Inject
    lateinit var locale: Locale

    private lateinit var binding: ActivityMticketViewerBinding

    private lateinit var bookingCompositeKey: String
    private lateinit var ticketType: TicketFragmentType

    private val compositeDisposable = CompositeDisposable()

    companion object {

        fun open(
            bookingCompositeKey: String,
            activity: Activity?,
            ticketFragmentType: TicketFragmentType
        ) {
            // With a null activity the safe call skips the whole call, so createIntent is never
            // evaluated; request code 0 is the only code this screen uses.
            activity?.startActivityForResult(
                createIntent(
                    bookingCompositeKey,
                    activity,
                    ticketFragmentType
                ), 0
            )
            // Applies to the activity start just above, so it has to follow it directly.
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        fun createIntent(
            bookingCompositeKey: String,
            activity: Activity?,
            ticketFragmentType: TicketFragmentType
        ): Intent {
            return Intent(activity, MTicketViewerActivity::class.java).apply {
                putExtra(EXTRA_BOOKING_COMPOSITE_KEY, bookingCompositeKey)
                putExtra(TICKET_TYPE, ticketFragmentType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMticketViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing key fails here with an exception, and a missing or wrongly typed ticket type
        // fails on the cast below, so callers should go through createIntent.
        bookingCompositeKey = intent.getStringExtra(EXTRA_BOOKING_COMPOSITE_KEY)!!
        ticketType = intent.getSerializableExtra(TICKET_TYPE) as TicketFragmentType
        mTicketsViewModel =
            ViewModelProvider(this, mTicketsViewModelFactory).get(MTicketsViewModel::class.java)

        // Runs last in onCreate because the success callback needs the binding and the view model
        // set above.
        loadBookingDetails(bookingCompositeKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the pending load, so its callbacks cannot touch the views of a
        // destroyed activity.
        compositeDisposable.clear()
    }

    private fun loadBookingDetails(bookingCompositeKey: String) {
        // The loading overlay is shown on subscribe and hidden in doFinally, after either success
        // or error. The view work runs in doOnSuccess, which is why the success consumer is empty.
        // An exception thrown inside doOnSuccess is routed to the error consumer, so it is only
        // logged, like a failed read, and the pager stays unset.
        ticketsRepository.getTicketWithBookingCompositeKey(bookingCompositeKey)
            .applyIoScheduler()
            .doOnSuccess { initViewWithData(it!!) }
            .doOnSubscribe { binding.companionLoading.root.visibility = View.VISIBLE }
            .doFinally { binding.companionLoading.root.visibility = View.GONE }
            .subscribe({
            }, { throwable ->
                run {
                    Timber.w("Can not read the booking by CompositeKey: %s", throwable.message)
                }
            }).addTo(compositeDisposable)


    }

    private fun initViewWithData(bookingReservationDto: BookingReservationDto) {
        mTicketsViewModel.init(bookingReservationDto)
        // Each emission from a ticket rebuilds the whole title, so the subtitle picks up ticket
        // numbers as they load; the observers stop with this activity's lifecycle.
        mTicketsViewModel.getNotCancelledTickets().forEach { mTicketLiveData ->
            mTicketLiveData.observe(this) {
                initTitle(bookingReservationDto)
            }
        }


        ticketsPagerAdapter = MTicketsPagerAdapter(
            supportFragmentManager,
            resources,
            bookingCompositeKey
        )

        binding.mticketViewPager.adapter = ticketsPagerAdapter

        // Tab labels come from the adapter's getPageTitle, so the tabs follow the adapter's page
        // order.
        binding.tabs.setupWithViewPager(binding.mticketViewPager)

        binding.mticketViewPager.visibility = View.VISIBLE


        // This page choice is provisional, because handleTicketViewerViewState below sets the
        // final current page.
        binding.mticketViewPager?.currentItem = 0

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Only leaving a tab sends an event; its label depends solely on whether the tab
                // being left is at position 0.
                mTicketsViewModel.sendUserInteractionEvent(
                    null,
                    null,
                    if (tab.position == 0) "details-tab" else "ticket-tab"
                )
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })

        mTicketsViewModel.onMTicketViewerShown()

        // Runs after the provisional page choice above, so this call decides which page shows
        // first.
        handleTicketViewerViewState(bookingReservationDto)
        initTitle(bookingReservationDto)
    }

    private fun initTitle(bookingReservationDto: BookingReservationDto) {
        binding.title.text =
            "${bookingReservationDto.departureCity} - ${bookingReservationDto.arrivalCity}"
        // Numbers are joined with ", " and the trailing separator is removed, so tickets 11 and 12
        // give "11, 12, " and then "11, 12".
        var ticketNumbers = ""
        mTicketsViewModel.getNotCancelledTickets().forEach { mTicketLiveData ->
            ticketNumbers += "${mTicketLiveData.value?.mTicketDetailsDto?.ticketNumber}, "
        }
        binding.subtitle.text = ticketNumbers.removeSuffix(", ")
        // The listener is set again on each call, which replaces the earlier one, so back
        // navigation always goes to onBackPressed.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun handleTicketViewerViewState(bookingReservationDto: BookingReservationDto) {
        when {
            // A single expired ticket is enough to switch the whole booking to the details-only
            // view.
            bookingReservationDto.mTickets.any { it.state is Expired } -> {
                setupTicketsDetailsPage(View.GONE, 1) //hide tabs and show details page
                binding.mticketViewPager.disableSwipe() //disable swipe (only showing details)
            }
            else -> {
                setupTicketsDetailsPage(View.VISIBLE, 0) //show tabs and set ticket page as active
            }
        }
    }

    /**
     * The tabs' visibility and the pager page are set together, so both callers leave the pager
     * visible at a known page.
     */
    private fun setupTicketsDetailsPage(tabsVisibility: Int, currentPageIndex: Int) {
        binding.tabs.visibility = tabsVisibility
        with(binding.mticketViewPager) {
            visibility = View.VISIBLE
            currentItem = currentPageIndex
        }
    }

}
