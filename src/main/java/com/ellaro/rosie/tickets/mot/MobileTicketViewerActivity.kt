/*
 * Shows a mobile ticket in one fragment container. The ticket comes from a URL in the launching
 * intent, or, when there is none, from the tickets repository by matching the booking id extra.
 * onCreate inflates the layout and sets up the toolbar. It then sends the intent through the
 * private onNewIntent overload, and later intents follow the same path. Screen brightness is
 * maximized from onStart to onStop and restored afterwards. Any pending ticket load is disposed on
 * destroy.
 */
package com.ellaro.rosie.tickets.mot

import android.content.Intent
import android.os.Bundle
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.FragmentContainerBinding
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.util.WindowConfigUtil
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MobileTicketViewerActivity : BaseActivity() {
    companion object {
        const val EXTRA_BOOKING_ID = "intent_extra_booking_id"
        const val EXTRA_BOOKING_COMPOSITE_ID = "intent_extra_booking_composite_id"
        const val PARAM_URL = "PARAM_URL"
    }

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    lateinit var windowConfigUtil: WindowConfigUtil

    private lateinit var binding: FragmentContainerBinding
    /**
     * Kept across intents. A later intent with neither a data query parameter nor a PARAM_URL
     * extra leaves the previous value in place, so the booking lookup only runs while this is
     * still null.
     */
    internal var URL: String? = null
    internal var bookingUUID: String? = null
    internal var bookingCompositeKey: String? = null
    private var ticketsLoad: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitle()
        onNewIntent(intent, savedInstanceState != null)
    }

    override fun onStart() {
        super.onStart()

        /*
         * Brightness for mobile tickets should be maximal
         */
        windowConfigUtil.maximizeScreenBrightness(window)
    }

    override fun onStop() {
        super.onStop()

        /*
         * Reset brightness to previous level
         */
        windowConfigUtil.resetScreenBrightness(window)
    }

    override fun onDestroy() {
        // Disposing before super stops a late repository result from committing a fragment
        // transaction into an activity that is being destroyed.
        ticketsLoad?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        onNewIntent(intent, false)
    }

    private fun onNewIntent(intent: Intent, recreated: Boolean) {
        super.onNewIntent(intent)

        // A URL in the intent data takes precedence over the extra. getQueryParameter gives null
        // when the parameter is absent, so data without PARAM_URL still falls through to the
        // booking lookup.
        if (intent.data != null) {
            URL = intent.data!!.getQueryParameter(PARAM_URL)
        } else if (intent.hasExtra(PARAM_URL)) {
            URL = intent.getStringExtra(PARAM_URL)
        }

        // no URL given: look up the booking and show its mobile ticket
        if (URL == null) {
            bookingUUID = intent.getStringExtra(EXTRA_BOOKING_ID)
            bookingCompositeKey = intent.getStringExtra(EXTRA_BOOKING_COMPOSITE_ID)

            // Cancelling the previous load means only the most recent intent's lookup can replace
            // the shown fragment.
            ticketsLoad?.dispose()
            // Each booking with a matching id is searched, and each ticket file whose type
            // contains "MOBILE" commits its own replace. With two such files, two transactions run
            // in order and the second fragment ends up visible. Errors are swallowed, and nothing
            // is shown if no file matches.
            ticketsLoad = ticketsRepository.getTickets()
                .applyIoScheduler()
                .doOnSuccess {tickets ->
                    tickets
                        .filter { it.bookingId == bookingUUID }
                        .forEach { bookingReservationDto ->
                            bookingReservationDto.journeySegments
                                .flatMap { it.tickets }
                                .forEach { ticket ->
                                    ticket.ticketFiles
                                        .forEach {
                                            // Files with a null fileType are skipped.
                                            it.fileType?.let { fileType ->
                                                if (fileType.contains("MOBILE")) {
                                                    supportFragmentManager
                                                        .beginTransaction()
                                                        .replace(
                                                            R.id.container,
                                                            MobileTicketViewFragment.newInstance(
                                                                it.fileURL
                                                            )
                                                        )
                                                        .commit()
                                                }
                                            }
                                        }
                                }
                        }
                }
                .subscribe({ }, { })

        } else {
            // A known URL is shown directly, without touching the repository.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    MobileTicketViewFragment.newInstance(URL)
                )
                .commit()
        }
    }

    private fun initTitle() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = resources.getString(R.string.my_bookings_section_label_eticket)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        // Toolbar navigation goes through finish, so it gets the same slide animation as the back
        // button.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }


    override fun finish() {
        super.finish()
        // Called after super.finish so that the closing transition uses these slide animations
        // instead of the default.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the same exit animation when back navigation closes the activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
