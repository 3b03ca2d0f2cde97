package com.ellaro.rosie.companion

import android.content.SharedPreferences
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.bdp.ui.adapter.viewholder.RefreshViewHolder
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.recommendations.fragment.OnwardJourneyRecommendationsFragment
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import com.ellaro.rosie.util.makeGenerallySnackbar
import com.ellaro.rosie.util.nonNull
import me.leolin.shortcutbadger.ShortcutBadger

class CompanionActivity : BaseActivity() {

    private lateinit var companionViewModel: CompanionViewModel
    private lateinit var liveJourneysViewModel: LiveJourneysViewModel
    private lateinit var mTicketsViewModel: MTicketsViewModel

    private lateinit var bookingReservationDto: BookingReservationDto
    private lateinit var journeyInformationModel: JourneyInformationModel

    private val uuid: String = ""

    private var justBooked = false

    private var showNavigationToStationReported = false

    private var shouldSentJourneyPhase = false

    lateinit var eventsAware:EventsAware

    lateinit var configService: ConfigService

    lateinit var defaultSharedPrefrences: SharedPreferences

    lateinit var encryptedSharedPrefrences: EncryptedSharedPreferenceService

    private lateinit var ticketFragmentType: TicketsListFragment.TicketFragmentType

    private lateinit var arrivalCityName: String

    private var journeySegmentViewObjects: List<JourneySegmentViewObject> = emptyList()

    fun initViewModel() {
        // The journey model is optional: both view models get it only when it was set, while the
        // booking below is always required and throws if unset.
        if (::journeyInformationModel.isInitialized) {
            liveJourneysViewModel.initCompanionModel(journeyInformationModel)
            mTicketsViewModel.initCompanionModel(journeyInformationModel)
        }

        companionViewModel.initBookingInformation(bookingReservationDto)

        companionViewModel.ticketType().observe(this, Observer<TicketType> {
            initTicketFileRepresentationView(it)
        })

        companionViewModel.isBookingCancelled().observe(this,  Observer {
            when (it) {
                true -> {
                    ticketFragmentType = TicketsListFragment.TicketFragmentType.ARCHIVED
                    handleCancelTicket()
                    liveJourneyManualRefresh()
                }
            }
        })

        liveJourneysViewModel.segmentsProgressType.observe(this, Observer{
            if (liveJourneysViewModel.liveJourneyLiveData.value != null){
                liveJourneysViewModel.onLiveJourneyPhaseUpdated(it)
            }
        })

        liveJourneysViewModel.liveJourneyLiveData.observe(this, Observer {
            journeySegmentViewObjects = it.filterIsInstance<JourneySegmentViewObject>()
            // Set so a phase update that arrived before any journey data is replayed once the
            // first data is in; the phase observer above skips while the journey value is null.
            if (shouldSentJourneyPhase) {
                liveJourneysViewModel.onLiveJourneyPhaseUpdated(liveJourneysViewModel.segmentsProgressType.value)
            }
            journeyViewAdapter.refreshView(it)
            if(configService.isShareEtaEnabled){
                initShareEta(journeySegmentViewObjects)
            }
            // Cleared after every journey emission, so the replay above happens at most once per
            // time the flag is set.
            shouldSentJourneyPhase = false
            // A segment counts only when its navigation icon is non-empty and differs from the NON
            // icon; other list items are ignored.
            val shouldShowNavigationToStation = it.any {
                (it as? JourneySegmentViewObject)?.let {
                    it.showNavigationToStation.isNotEmpty() && it.showNavigationToStation != NavigationToStation.NON.icon
                } ?: false
            }
            // The navigation event is sent at most once per activity instance, even though journey
            // data may be emitted many times.
            if (shouldShowNavigationToStation && !showNavigationToStationReported) {
                liveJourneysViewModel.sendNavigationToStationEvent()
                showNavigationToStationReported = true
            }
            liveJourneysViewModel.sendScreenEvent(justBooked)
        })

        liveJourneysViewModel.errorsLiveData.observe(this, Observer { exception ->
            eventsAware.nonFatalException(exception)
        })

        liveJourneysViewModel.notificationToggle.observe(this, Observer {
            Toast.makeText(
                this,
                getString(if (it) R.string.companion_notification_on else R.string.companion_notification_off),
                Toast.LENGTH_LONG
            ).show()
        })

        liveJourneysViewModel.liveUpdateProgressStatus.observe(this, Observer {
            // Position 1 is where the refresh item is expected; the type check guards against a
            // different holder or none being bound there.
            val refreshViewHolder = findViewById<RecyclerView>(R.id.journeyRecyclerView)
                .findViewHolderForAdapterPosition(1)
            // The animation is only stopped when progress turns false; a true value never starts
            // it from here.
            if (refreshViewHolder is RefreshViewHolder && !it) {
                refreshViewHolder.stopRefreshAnimation()
            }
        })

        liveJourneysViewModel.liveUpdatesEnabled().observe(this, Observer {
            checkLiveJourneyBanners()
        })

        // A missing preference and a preference with notifications off are both treated as
        // disabled.
        val notificationsEnable =
            if (encryptedSharedPrefrences.getNotificationPreference() != null)
                encryptedSharedPrefrences.getNotificationPreference()?.notificationsEnabled ?: false
            else false

        // Must run after ticketFragmentType is known, since the archived flag is read from it; a
        // cancelled booking switches it to ARCHIVED in the observer above.
        liveJourneysViewModel.init(
            this,
            bookingReservationDto,
            uuid,
            notificationsEnable,
            ticketFragmentType == TicketsListFragment.TicketFragmentType.ARCHIVED,
            isSystemNotificationEnabled()
        )

        liveJourneysViewModel.segmentsProgress.observe(this, Observer {
            liveJourneysViewModel.updateLiveJourneySegmentsProgress()
        })

        // The GPS warning observer is only attached when tracking is enabled in config, so the
        // snackbar never shows otherwise.
        if (configService.isGPSTrackingEnabled) {
            liveJourneysViewModel.showGpsWarningListener.observe(this, Observer {
                if (it) {
                    findViewById<FrameLayout>(R.id.root)
                        .makeGenerallySnackbar(getString(R.string.companion_journey_no_gps_disclaimer))
                }
            })
        }

        // Exactly one of the top or bottom recommendation containers is visible at a time, and the
        // fragment is loaded into whichever one is shown.
        nonNull(liveJourneysViewModel.showRecommendationsOnTop).observe(this, Observer {
            if (it) {
                findViewById<FrameLayout>(R.id.container_popular_destinations_top).visibility =
                    View.VISIBLE
                findViewById<FrameLayout>(R.id.container_popular_destinations_bottom).visibility =
                    View.GONE
                loadFragmentNoAnim(
                    R.id.container_popular_destinations_top,
                    OnwardJourneyRecommendationsFragment.newInstance(false, bookingReservationDto),
                    false,
                    true
                )
            } else {
                findViewById<FrameLayout>(R.id.container_popular_destinations_top).visibility =
                    View.GONE
                findViewById<FrameLayout>(R.id.container_popular_destinations_bottom).visibility =
                    View.VISIBLE
                loadFragmentNoAnim(
                    R.id.container_popular_destinations_bottom,
                    OnwardJourneyRecommendationsFragment.newInstance(false, bookingReservationDto),
                    false,
                    true
                )
            }
        })

        companionViewModel.isLiveUpdateNotificationEnable().observe(this, Observer {
            checkLiveJourneyBanners()
        })
    }

    fun updateNotificationCount() {
        // Only runs below API 26 (Android O); from O onward the launcher badge comes from
        // notification channels, so this counter is left untouched there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The stored count starts at 0 when absent, so a first call yields -1; nothing here
            // clamps it at zero before it is written back and applied to the badge.
            val counter = defaultSharedPrefrences.getInt(
                "pref_notification_count_key",
                0
            ) - 1
            defaultSharedPrefrences.edit().putInt("pref_notification_count_key", counter)
                .apply()
            ShortcutBadger.applyCount(this, counter)
        }
    }

    fun scrollChanged() {
        //send ad impression (scroll)
        trackTicketAdVisibility()
    }

    fun initBookingHeader() {
        findViewById<TextView>(R.id.ticket_you_are_going).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tripsText).alpha = 0f
        // Uses the final segment's arrival station; an empty segment list would throw here.
        arrivalCityName = bookingReservationDto.journeySegments.last().arrivalStationName
        // The city name is wrapped in bold markup before being inserted into the string, then
        // rendered as HTML.
        findViewById<TextView>(R.id.ticket_you_are_going).text =
            Html.fromHtml(
                getString(
                    R.string.booking_success_dialog_header,
                    "<b>$arrivalCityName</b>!"
                )
            )
    }

    public override fun onBackPressed() {
        // Detail screens are checked by tag in the shared container, so a fragment there with any
        // other tag falls through to the SMS check.
        if (isFragmentVisible(R.id.container) || isFragmentVisible(
                R.id.container_destination_details,
                TAG_STATION_INFO
            )
            || isFragmentVisible(
                R.id.container_destination_details,
                TAG_PLACE_DETAIL
            )
        ) {
            // After closing a detail screen, the search area and the ETA SMS bottom sheet are
            // restored instead of leaving the activity.
            removeCurrentFragment()
            checkLandingPageSearchVisibility()
            findViewById<FrameLayout>(R.id.container_eta_sms_bottom_sheet).openBottomSheet()
        } else {
            if (isFragmentVisible(R.id.container_eta_sms)) {
                removeCurrentFragment()
            } else {
                // The activity only finishes when no overlay fragment is showing.
                finish()
            }
        }
    }

    /**
     * Title updates are intentionally ignored on this screen.
     */
    override fun updateTitle(title: Int) {
        // Do nothing
    }

    override fun updateTitle(title: String) {
        // Do nothing
    }

    private fun isFragmentVisible(id: Int, fragmentTag: String? = null): Boolean {
        var fragment =
            supportFragmentManager.findFragmentById(id) ?: return false
        // With a tag, only the tag is compared and the visibility state is not consulted.
        return if (fragmentTag != null) {
            fragmentTag == fragment.tag
        } else fragment.isVisible
    }

    fun checkLandingPageSearchVisibility(){
        // The search frame and current location are shown only when no visible fragment occupies
        // the frame.
        if (!isFragmentVisible(R.id.containerFrame)){
            findViewById<FrameLayout>(R.id.containerFrame).visibility = View.VISIBLE
            findViewById<TextView>(R.id.currentLocation).visibility = View.VISIBLE
        }
    }

}
