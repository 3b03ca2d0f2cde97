package com.ellaro.rosie.companion

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.customview.ticket.TicketView
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.util.DatePrinter
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.tracking.model.NotificationSegmentModel
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase
import com.ellaro.rosie.util.AnalyticsUtil
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.util.UIUtil
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import timber.log.Timber

class CompanionActivity : BaseActivity() {
    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @Inject
    lateinit var ticketsRepository: TicketsRepository

    @Inject
    lateinit var journeyInformationUseCase: JourneyInformationUseCase

    @Inject
    lateinit var encryptedSharedPrefrences: EncryptedSharedPreferenceService

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mTicketsViewModelFactory: MTicketsViewModelFactory

    lateinit var companionViewModel: CompanionViewModel
    lateinit var liveJourneysViewModel: LiveJourneysViewModel
    lateinit var mTicketsViewModel: MTicketsViewModel
    lateinit var ticketFragmentType: TicketsListFragment.TicketFragmentType
    lateinit var bookingConfirmation: TextView
    lateinit var bookingReservationDto: BookingReservationDto
    var notificationSegmentModel: NotificationSegmentModel? = null
    var journeyInformationModel: JourneyInformationModel? = null
    var justBooked = false
    var disableTransition = false
    fun updateUI(
        intent: Intent,
        recreated: Boolean,
    ) {
        val recyclerView =
            findViewById<RecyclerView>(R.id.journeyRecyclerView)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The notification model is built only when the intent carries a segment id; otherwise
        // both fields keep their earlier values, which a second updateUI call does not clear.
        if (getCompanionSegmentFromNotification(intent) != null) {
            // bookingReservationDto must already be set here, since getCompanionModel reads it.
            journeyInformationModel = getCompanionModel()
            notificationSegmentModel = getCompanionSegmentFromNotification(intent)
        }
        buildViewWithIntent(intent)
        setupViewModel()
        initViewModel()
        populateSubElements()
        updateTicketContainerStates()
        initListeners()
        logOpenFromNotification(recreated)
        liveJourneysViewModel.onJourneyDetailsUIUpdated(
            intent.extras?.getString("page_source", "")
                ?: "",
        )
        initProgressUpdates()
    }

    fun logOpenFromNotification(recreated: Boolean) {
        // The extra is removed after logging so a later call does not count the same notification
        // open twice; recreated screens skip it as well.
        if (intent.hasExtra("intent_extra_from_notification") &&
            !recreated
        ) {
            intent.removeExtra("intent_extra_from_notification")
            sendUserInteractionEvent("companion|default")
            updateNotificationCount()
        }
    }

    fun buildViewWithIntent(intent: Intent) {
        val scrollView = findViewById<NestedScrollView>(R.id.nestedTicketsView)
        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            scrollChanged()
        }
        justBooked = intent.getBooleanExtra("JUST_BOOKED", false)
        // Without the extra the ticket is shown as upcoming; a value of another type makes the
        // cast throw ClassCastException.
        ticketFragmentType =
            if (intent.hasExtra("TICKET_TYPE")) {
                intent.getSerializableExtra("TICKET_TYPE") as TicketsListFragment.TicketFragmentType
            } else {
                TicketsListFragment.TicketFragmentType.UPCOMING
            }
        // The view is bound from bookingReservationDto, so that property must be assigned before
        // this method runs.
        findViewById<TicketView>(R.id.ticketView).bind(bookingReservationDto, ticketFragmentType, true, disableTransition)
        if (justBooked) {
            initBookingHeader()
        }
        // if just booked then height of toolbar is 2 * default height.
        val offset = if (justBooked) 2 else 1
        val statusBarHeight = UIUtil.getStatusBarHeight(resources)
        val ticketViewOffset =
            offset * resources.getDimensionPixelSize(R.dimen.mtrl_toolbar_default_height) + statusBarHeight
        findViewById<TicketView>(R.id.ticketView).setPaddingRelative(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.default_space_12),
        )
        val params: ViewGroup.MarginLayoutParams =
            findViewById<TicketView>(R.id.ticketView).layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.default_space_16),
            ticketViewOffset,
            resources.getDimensionPixelSize(R.dimen.default_space_16),
            resources.getDimensionPixelSize(R.dimen.default_space_12),
        )
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                // offset from 0(top) to - ticket view height(bottom)
                // if scrolled to top, verticalOffset will be ~ 0
                if (verticalOffset < -20) {
                    // The collapsed extent is negative: -(ticket height - toolbar height) - status
                    // bar height. With a 600px ticket, 56px toolbar and 24px status bar it is
                    // -568, so verticalOffset -284 gives factor 0.5.
                    val minOffset: Int =
                        (
                            (findViewById<TicketView>(R.id.ticketView).height - resources.getDimensionPixelSize(R.dimen.mtrl_toolbar_default_height)) *
                                -1
                        ) -
                            UIUtil.getStatusBarHeight(
                                resources,
                            )
                    Timber.d("offset changed $verticalOffset max is $minOffset")
                    // Both values are negative, so factor runs from 0 at the top towards 1 when
                    // fully collapsed; the float conversion keeps the division from truncating to
                    // 0.
                    val factor = verticalOffset / minOffset.toFloat()
                    // Past 0.8 the ticket is hidden outright instead of fading further, and for a
                    // fresh booking the header swaps fully to the trips text.
                    if (factor > 0.8f) {
                        if (justBooked) {
                            findViewById<TextView>(R.id.ticket_you_are_going).setAlpha(0f)
                            findViewById<TextView>(R.id.tripsText).setAlpha(1f)
                        }
                        findViewById<TicketView>(R.id.ticketView).alpha = 0f
                    } else {
                        if (justBooked) {
                            findViewById<TextView>(R.id.tripsText).setAlpha(factor)
                            findViewById<TextView>(R.id.ticket_you_are_going).setAlpha(1 - factor)
                        }
                        findViewById<TicketView>(R.id.ticketView).alpha = 1 - factor
                    }
                } else {
                    // Within 20px of the top the fade is reset to fully visible, so small jitter
                    // near the top does not dim the ticket.
                    if (justBooked) {
                        findViewById<TextView>(R.id.ticket_you_are_going).setAlpha(1f)
                        findViewById<TextView>(R.id.tripsText).setAlpha(0f)
                    }
                    findViewById<TicketView>(R.id.ticketView).alpha = 1f
                }
            },
        )
        if (shouldShowGetYourGuide()) {
            findViewById<GetYourGuideTicketAdView>(R.id.gygTicketAdView).build(bookingReservationDto)
        } else {
            findViewById<GetYourGuideTicketAdView>(R.id.gygTicketAdView).visibility = View.GONE
        }
        // The overnight row is only made visible, never hidden again, so rebinding with a same-day
        // booking leaves it showing.
        if (bookingReservationDto.hasDaysDiff) {
            findViewById<LinearLayout>(R.id.overnight).visibility = View.VISIBLE
            findViewById<TextView>(R.id.arrivalDate).text =
                DatePrinter.prettyPrintDate(bookingReservationDto.getArrivalDate())
        }
        val confirmation = resources.getString(R.string.booking_confirmation)
        // capitalize upper-cases only the first character of the resource text.
        bookingConfirmation.text = confirmation.capitalize()
        toggleValidIdView()
        toggleBonusCardView()
        // Bookings without supported tickets hide the confirmation label and its divider.
        if (!bookingReservationDto.hasSupportedTickets()) {
            bookingConfirmation.visibility = View.GONE
            findViewById<View>(R.id.divider).visibility = View.GONE
        }
    }

    fun getCompanionModel() =
        journeyInformationUseCase.getJourneyInformationModel(
            bookingReservationDto,
            analyticsUtil.getUserUUIDContext(),
        )

    fun getCompanionSegmentFromNotification(intent: Intent): NotificationSegmentModel? {
        var notificationSegmentModel: NotificationSegmentModel? = null
        if (intent.extras?.containsKey("intent_extra_segment_id") == true) {
            notificationSegmentModel = NotificationSegmentModel()
            notificationSegmentModel.segmentId = intent.getStringExtra(
                "intent_extra_segment_id",
            )
            // Each notification model carries this device's unique key alongside the segment id.
            notificationSegmentModel.instanceId =
                encryptedSharedPrefrences.getUniqueKey()
            val delayDeparture: String? = intent.getStringExtra(
                "intent_extra_delay_departure",
            )
            // A non-empty value that is not a plain integer makes toInt throw
            // NumberFormatException and aborts the whole screen update.
            if (delayDeparture != null && delayDeparture.isNotEmpty()) {
                notificationSegmentModel.delayDepartureMinutes =
                    delayDeparture.toInt()
            }
            val delayArrival: String? = intent.getStringExtra(
                "intent_extra_delay_arrival",
            )
            if (delayArrival != null && delayArrival.isNotEmpty()) {
                notificationSegmentModel.delayArrivalMinutes = delayArrival.toInt()
            }
            val notificationSequence: String? =
                intent.getStringExtra("intent_extra_notification_sequence")
            if (notificationSequence != null && notificationSequence.isNotEmpty()) {
                notificationSegmentModel.notificationSequence = notificationSequence.toInt()
            }
            val isPlatformAddedString =
                intent.getStringExtra("intent_extra_platform_added")
            // Missing or empty means false; any text other than "true" (case ignored) also parses
            // as false.
            val isPlatformAdded =
                if (Strings.isNullOrEmpty(isPlatformAddedString)) {
                    false
                } else {
                    isPlatformAddedString!!.toBoolean()
                }
            notificationSegmentModel.platformAdded = isPlatformAdded
            val isCancelledString =
                intent.getStringExtra("intent_extra_is_cancelled")
            val isCancelled =
                if (Strings.isNullOrEmpty(isCancelledString)) {
                    false
                } else {
                    isCancelledString!!.toBoolean()
                }
            notificationSegmentModel.isCancelled = isCancelled

            val trackingTitle =
                intent.getStringExtra("intent_extra_tracking_title")
            if (trackingTitle != null && trackingTitle.isNotEmpty()) {
                notificationSegmentModel.trackingTitle = trackingTitle
            }
        }
        return notificationSegmentModel
    }

    fun setupViewModel() {
        // Both view models share one factory, and all three are scoped to this activity, so
        // repeated calls return the same instances.
        companionViewModel =
            ViewModelProvider(this, viewModelFactory)[CompanionViewModel::class.java]
        liveJourneysViewModel =
            ViewModelProvider(this, viewModelFactory)[LiveJourneysViewModel::class.java]
        mTicketsViewModel =
            ViewModelProvider(this, mTicketsViewModelFactory)[MTicketsViewModel::class.java]
    }

    fun loadBookingDetailsAndLaunchSurvey(
        surveyData: SurveyManager.Companion.SurveyData,
        recreated: Boolean,
    ) {
        // providing booking details from backend for tracked segment
        ticketsRepository
            .getSegment(surveyData.segmentId!!)
            .applyIoScheduler()
            .doOnSuccess { item ->
                this.bookingReservationDto = item.data
                // The loaded booking replaces the current one and the whole screen is rebuilt from
                // the activity's own intent.
                updateUI(intent, recreated)
                populateSubElements()
                updateTicketContainerStates()
                CUSthenSurvey()
                // Transitions are re-enabled only after the first rebuild, so that rebuild binds
                // the ticket with transitions disabled if the flag was set before.
                disableTransition = false
            }.subscribe()
    }
}
