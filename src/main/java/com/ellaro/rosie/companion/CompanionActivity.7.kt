package com.ellaro.rosie.companion

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.base.DrawableTopLeftTextView
import com.ellaro.rosie.bdp.ProgressUpdateCollector
import com.ellaro.rosie.bdp.ui.adapter.viewholder.RefreshViewHolder
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.ToastManager
import hirondelle.date4j.BetterDateTime
import io.reactivex.functions.Consumer
import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CompanionActivity : BaseActivity() {

    companion object {

        @JvmField
        val TIME_THRESHOLD = TimeUnit.SECONDS.toMillis(60)
    }

    private lateinit var liveJourneysViewModel: LiveJourneysViewModel

    private lateinit var mTicketsViewModel: MTicketsViewModel

    private lateinit var liveJourneyPermissionsController: LiveJourneyPermissionsController

    private lateinit var progressUpdateCollector: ProgressUpdateCollector

    private val refreshButtonUpdatesHandler = Handler()

    // Re-posts itself from updateRefreshButton to tick the "last updated" time
    private val refreshButtonUpdateRunnable = Runnable { updateRefreshButton() }

    @Suppress("MagicNumber")
    @SuppressLint("ApplySharedPref")
    fun initPermissions(shouldShowGpsBanner: Boolean, shouldShowNotificationsBanner: Boolean) {
        val gpsButtonListener = View.OnClickListener {
            bigBrother.track(ContentViewEvent(Page.BDP, Action.CLICK, "geolocation-dialogue|turn-on-geolocation-button"))
            val activity = it.context as Activity
            // A missing permission is requested first. The system location settings screen opens
            // only when permission is granted but GPS is off, and in any other state a click only
            // sends the tracking event.
            if (locationAwareService.isLocationPermissionNotGranted()) {
                locationAwareService.requestGpsPermission(activity)
            } else if (!locationAwareService.isGpsOn()) {
                val settingsIntent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                activity.startActivityForResult(settingsIntent, 1025)
            }
        }

        val notificationButtonListener = View.OnClickListener {
            // A null LiveData value counts as disabled, so the first click turns notifications on
            // instead of toggling them.
            if (liveJourneysViewModel.liveUpdatesEnabled().value != true) {
                companionViewModel.updateNotificationSettings(true)
            } else {
                liveJourneysViewModel.notificationToggleClicked()
            }
        }

        val bannersContainer = findViewById<LinearLayout>(R.id.bannersContainer)
        val callbacks = object : LiveJourneyPermissionsController.LiveJourneyTrackerCallback {
            override fun trackGpsBannerShown() {
                bigBrother.track(ContentViewEvent(Page.BDP, Action.SHOWN, "geolocation-dialogue"))
            }

            override fun trackGpsNotificationShown() {
            }
        }

        liveJourneyPermissionsController.initPermissionsPager(
            bannersContainer,
            bookingUUID,
            callbacks
        )

        liveJourneyPermissionsController.updateAdapter(
            shouldShowGpsBanner,
            shouldShowNotificationsBanner,
            gpsButtonListener,
            notificationButtonListener
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Banners are recalculated first, so a newly granted permission hides the GPS banner even
        // when no error toast follows.
        checkLiveJourneyBanners()
        if (locationAwareService.isLocationPermissionNotGranted()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and later, a false rationale after a denial means the user chose not
                // to be asked again. Only the app details settings screen can grant the permission
                // then, so the toast offers to open it.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastManager.showGeneralError(
                        this,
                        findViewById<FrameLayout>(R.id.root),
                        getString(R.string.suggester_location_permission_denied_always)
                    ) {
                        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts(
                            "package",
                            packageName,
                            null
                        )
                        startActivityForResult(intent, 292)
                    }
                } else {
                    ToastManager.showGeneralError(
                        this,
                        findViewById<FrameLayout>(R.id.root),
                        getString(R.string.suggester_location_permission_denied)
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity result can arrive before companionViewModel is set up, so it is created
        // here before either branch uses it.
        if (!::companionViewModel.isInitialized) {
            setupViewModel()
        }
        // Request code 1001 is the manage-booking result. Every other result, including 1025 and
        // 292 from the location settings screens, rechecks the banners and ticket state.
        if (requestCode == 1001) {
            companionViewModel.onManageBookingResultReturn()
        } else {
            checkLiveJourneyBanners()
            updateTicketContainerStates()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun checkLiveJourneyBanners() {
        // Returns silently until the booking has been loaded. This also guards the permission
        // results and activity results that can arrive earlier.
        if (!::bookingReservationDto.isInitialized) {
            return
        }
        val shouldShowGpsBanner =
            if (locationAwareService.isGpsOn() && !locationAwareService.isLocationPermissionNotGranted()) {
                false
            } else {
                bookingReservationDto.journeySegments.any { it.travelMode?.isTravelModelBusOrTrain() ?: false }
            }
        // The notification banner appears only when the setting is explicitly false. A null value
        // hides it.
        initPermissions(shouldShowGpsBanner, companionViewModel.isLiveUpdateNotificationEnable().value == false)
    }

    fun getRebateCardName(bonusCardType: String): String? {
        try {
            return getRebateCardName(bonusCardType, locale)
        } catch (e: Exception) {
            Timber.tag("COMPANION_LOG").e(e, "getRebateCardName is null")
        }

        return null
    }

    fun updateRefreshButton() {
        // Only adapter position 1 is checked. If that row is off screen or not a
        // RefreshViewHolder, this tick does nothing and the next one is still scheduled.
        val refreshViewHolder = findViewById<RecyclerView>(R.id.journeyRecyclerView).findViewHolderForAdapterPosition(1)
        if (refreshViewHolder is RefreshViewHolder) {
            refreshViewHolder.incrementUpdateTime()
        }
        // Re-posts the same runnable, so the update repeats every TIME_THRESHOLD (60,000 ms) until
        // onPause clears the handler.
        refreshButtonUpdatesHandler.postDelayed(refreshButtonUpdateRunnable, TIME_THRESHOLD)
    }

    fun liveJourneyManualRefresh() {
        liveJourneysViewModel.updateLiveJourney(this, true, isSystemNotificationEnabled())
    }

    public override fun onPause() {
        super.onPause()
        progressUpdateCollector.onPause()
        // Removing every pending callback stops the self-reposting refresh tick while paused.
        // Without it the runnable would keep re-posting itself every 60 seconds in the background.
        refreshButtonUpdatesHandler.removeCallbacksAndMessages(null)
    }

    public override fun onResume() {
        super.onResume()
        if (::bookingReservationDto.isInitialized) {
            liveJourneysViewModel.sendScreenEvent(justBooked)
            resumeCollector()
        }
        scrollChanged()

        // Only app tickets (ELLARO_APP) are synced on resume. Other ticket types are left
        // untouched here.
        if (::bookingReservationDto.isInitialized && bookingReservationDto.ticketType == TicketType.ELLARO_APP) {
            mTicketsViewModel.syncMticket(bookingReservationDto.bookingCompositeKey)
        }

        // Restarts the tick that onPause cancelled. The first "last updated" increment happens one
        // TIME_THRESHOLD after resume, not immediately.
        refreshButtonUpdatesHandler.postDelayed(refreshButtonUpdateRunnable, TIME_THRESHOLD)
    }

    fun resumeCollector() {
        val keyToIdMap = bookingReservationDto.journeySegments.map { Pair(it.bookingCompositeKey, it.journeySegmentId) }
        // Outside the journey window the collector is not resumed, but the same key-to-segment
        // pairs still go to updateTime.
        if (shouldResumeCollector(bookingReservationDto)) {
            progressUpdateCollector.onResume(keyToIdMap)
        } else {
            progressUpdateCollector.updateTime(keyToIdMap)
        }
    }

    fun shouldResumeCollector(reservationDto: BookingReservationDto): Boolean {
        val currentTime = BetterDateTime.now(TimeZone.getDefault()).getTimeInMilliSeconds()
        // True only strictly after departure and before arrival plus
        // ProgressUpdateCollector.COLLECTOR_TIME_THRESHOLD, so tracking continues for that grace
        // period after arrival. Both bounds are exclusive, and the current time is read in the
        // device's default time zone.
        return currentTime > reservationDto.departureDate.getTimeInMilliSeconds() && currentTime < reservationDto.arrivalDate.getTimeInMilliSeconds() + ProgressUpdateCollector.COLLECTOR_TIME_THRESHOLD
    }

    fun updateTicketContainerStates() {
        if (!::bookingReservationDto.isInitialized) {
            return
        }

        when (bookingReservationDto.ticketType) {
            TicketType.ELLARO_APP -> {
                handleMTicket()
            }
            else -> {
                (findViewById<View>(R.id.voucherNumberDivider)).visibility =
                    findViewById<TextView>(R.id.voucherNumberItem).visibility
                handleTicketDisclaimer()?.let { ticketFileDto ->
                    compositeDisposable.add(
                        downloadService.fetchMobileTicket(ticketFileDto, bookingReservationDto.bookingId)
                            .subscribe(Consumer<File> { file ->
                                file.path.run {
                                    Timber.d(this)
                                }
                                // Print tickets keep their existing button label. Every other type
                                // is relabelled to open the e-ticket.
                                if (bookingReservationDto.ticketType != TicketType.PRINT) {
                                    (findViewById<TextView>(R.id.open_pdf_button))
                                        .setText(R.string.my_bookings_button_open_eticket)
                                }

                                findViewById<DrawableTopLeftTextView>(R.id.txt_attention).apply {
                                    // The attention banner is hidden only when it shows the
                                    // not-downloaded text. Any other disclaimer stays visible
                                    // after a successful download.
                                    if (text == this@CompanionActivity.getText(R.string.companion_ticket_not_downloaded_disclaimer)) {
                                        visibility = View.GONE
                                    }
                                }
                            },
                                Consumer { error ->
                                    error.printStackTrace()

                                    // A failed download shows the red not-downloaded disclaimer,
                                    // and the button switches to a download action.
                                    this@CompanionActivity.showTicketDisclaimer(
                                        this@CompanionActivity.getText(R.string.companion_ticket_not_downloaded_disclaimer),
                                        R.drawable.ic_qr_code_red,
                                        R.color.red_palette_error,
                                        R.drawable.disclaimer_red_bg
                                    )
                                    (this@CompanionActivity.findViewById<TextView>(R.id.open_pdf_button))
                                        .setText(R.string.my_bookings_mticket_download_button)
                                })
                    )
                }
            }
        }
    }
}
