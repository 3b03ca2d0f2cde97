package com.ellaro.rosie.voucher.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bookings.domain.mapper.BookingItemMapper
import com.ellaro.rosie.bookings.util.BookingsUtil
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.settings.SettingElements
import com.ellaro.rosie.srp.TransferSearch
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

/**
 * Backs the voucher bottom sheet for one booking, identified by bookingId, and tracks each user
 * action on it as a BDP content-view event.
 */
class VoucherModalViewModel(
    private val bigBrother: BigBrother,
    private val searchDeeplinkParameterName: SearchDeeplinkParser,
    private val passengerRepository: PassengerRepository,
    private val router: RosieExternalRouter,
    private val configService: ConfigService,
    private val bookingsRepository: BookingRepository,
    private val voucherDto: VoucherDto,
    private val bookingId: String
) : ViewModel() {
    /**
     * This is only assigned in onSearchClicked after a reservation is loaded. Reading it before
     * that throws.
     */
    lateinit var srpTransfer: TransferSearch
    private val COPY_VOUCHER_CODE_LABEL = "Voucher Code"

    private val _bookingReservationDto = MutableLiveData<BookingReservationDto>()
    fun bookingReservationDto(): LiveData<BookingReservationDto> = _bookingReservationDto

    val dismiss = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            bookingsRepository.getBookingsList().filterNotNull().collect {
                // Each emission of the bookings list is searched again, so the sheet picks up
                // later updates to this booking. If no booking matches, the last value found is
                // kept.
                val bookingReservationDto = it.find { it.bookingId == bookingId }
                bookingReservationDto?.let {
                    _bookingReservationDto.value = bookingReservationDto
                }
            }
        }
    }

    fun onSearchClicked() {
        // If no reservation has arrived yet, no search is built and nothing is routed, but the
        // click event is still sent.
        _bookingReservationDto.value?.also { bookingReservationDto ->
            srpTransfer = TransferSearch(
                searchDeeplinkParameterName,
                BookingsUtil.initSearchDeepLinkQuery(
                    BookingItemMapper(bookingReservationDto)!!
                ),
                deeplinkInitializedListener,
                configService,
                bookingReservationDto.bookingCompositeKey,
                passengerRepository
            )
        }
        sendEvent(
            ContentViewEvent(
                category = Page.BDP,
                action = Action.CLICK,
                label = "voucher-bottom-sheet-modal_search-cta",
                bookingId
            )
        )
    }

    /**
     * This is declared after init and onSearchClicked, but it is only read when a search is built.
     * By then construction has finished, so it is never null when used.
     */
    private val deeplinkInitializedListener =
        object : TransferSearch.OnDeeplinkInitializedListener {
            override fun onDeeplinkInitialized(searchDeepLinkObject: SearchDeepLinkObject?) {
                // The search is not started here. The deeplink object only pre-fills the home
                // screen.
                searchDeepLinkObject?.triggerSearch = false
                // Routing and dismissal are posted to the main looper with a 100 ms delay.
                // postValue is used so the call is safe whatever thread this listener runs on.
                Handler(Looper.getMainLooper()).postDelayed({
                    router.routeToHome(searchDeepLinkObject)
                    dismiss.postValue(true)
                }, 100)
            }

            override fun onError() {
                // On error the home screen opens with no prefilled search, and the sheet is still
                // dismissed after the same delay.
                router.routeToHome(null)
                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss.postValue(true)
                }, 100)
            }
        }

    fun onCopyClicked(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the raw voucher code as plain text under a fixed clipboard label.
        val clip = ClipData.newPlainText(COPY_VOUCHER_CODE_LABEL, voucherDto.voucherCode)
        clipboard.setPrimaryClip(clip)
        sendEvent(
            ContentViewEvent(
                category = Page.BDP,
                action = Action.CLICK,
                label = "voucher-bottom-sheet-modal_copy-cta",
                bookingId
            )
        )
    }

    fun onTermsClicked(context: Context) {
        val termsUrl = context.getString(R.string.bdp_voucher_bottom_sheet_terms_url)
        val title = context.getString(SettingElements.TERMS.id)
        // The final argument is passed through unchanged to the in-app browser helper.
        IntentHelper.openInAppBrowser(context, title, termsUrl, true)
        sendEvent(
            ContentViewEvent(
                category = Page.BDP,
                action = Action.CLICK,
                label = "voucher-bottom-sheet-modal_terms",
                bookingId
            )
        )
    }

    fun sendSheetShownEvent() {
        sendEvent(
            ContentViewEvent(
                category = Page.BDP,
                action = Action.SHOWN,
                label = "voucher-bottom-sheet-modal",
                bookingId
            )
        )
    }

    fun sendEvent(contentViewEvent: ContentViewEvent) {
        bigBrother.track(contentViewEvent)
    }
}
