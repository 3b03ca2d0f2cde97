/*
 * Loads one booking by its composite key and turns it into LiveData for a booking detail screen:
 * upcoming, valid and cancelled flags, whether the confirmation row shows, mobile-ticket models
 * and a survey prompt. bookingDetails() must be observed first, because it assigns the lateinit
 * booking that nearly every other method reads. It then posts the first flags, starts the validity
 * check and attaches the cancellation source on the main thread, and only then emits the booking.
 * Click handlers take UI callbacks from the caller. They either build URLs from environment URLs
 * and booking fields, or ask use cases to fetch a ticket file and pass the result back. All
 * background work runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.data.model.BookingDetailsDto
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.domain.usecase.CanShowNPSPostBookingSurveyUseCase
import com.ellaro.rosie.bdp.domain.usecase.FetchBookingFileUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetBookingCancellationStatusUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetMTicketUseCase
import com.ellaro.rosie.bdp.domain.usecase.OpenFileAction
import com.ellaro.rosie.bdp.domain.usecase.ResendBookingConfirmationEmailUseCase
import com.ellaro.rosie.bdp.domain.usecase.UpdateBookingUseCase
import com.ellaro.rosie.bdp.ui.model.BottomBarButtonAction
import com.ellaro.rosie.bdp.ui.model.BottomBarMTicketsUiModel
import com.ellaro.rosie.bdp.ui.model.MTicketUiState
import com.ellaro.rosie.bdp.ui.model.TicketInfoMTicketsListener
import com.ellaro.rosie.bdp.ui.model.TicketInfoMTicketsUiModel
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.tickets.data.model.TicketFileDto
import com.ellaro.rosie.tickets.data.model.TicketType
import hirondelle.date4j.BetterDateTime
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("TooManyFunctions")
class BookingDetailViewModel(
    private val locale: Locale,
    private val bookingRepository: BookingRepository,
    private val getMTicketUseCase: GetMTicketUseCase,
    private val envURLsService: EnvironmentURLsService,
    private val bookingCancellationStatusUseCase: GetBookingCancellationStatusUseCase,
    private val resendBookingConfirmationEmailUseCase: ResendBookingConfirmationEmailUseCase,
    private val fetchBookingFileUseCase: FetchBookingFileUseCase,
    private val updateBookingUseCase: UpdateBookingUseCase,
    private val canShowNPSPostBookingSurveyUseCase: CanShowNPSPostBookingSurveyUseCase,
    private val configService: ConfigService,
    private var router: RosieExternalRouter,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val bookingCompositeKey: String,
    private val sourceType: String
) : ViewModel() {

    /**
     * Assigned only inside bookingDetails(). Any method that reads it before that load finishes
     * throws UninitializedPropertyAccessException, except onManageBookingResultReturn, which
     * checks first.
     */
    private lateinit var bookingDetail: BookingDetailsDto
    private var isManageBookingClicked = false

    /**
     * Each private mutable holder is paired below with a read-only LiveData view, so only this
     * class can post values.
     */
    private val isUpcomingStatusTicket = MutableLiveData<Boolean>()
    private val isTicketValid = MutableLiveData<Boolean>()
    private val showPostBookingSurvey = MutableLiveData<Boolean>()

    val isValidTicket: LiveData<Boolean> = isTicketValid
    val isUpcomingTicket: LiveData<Boolean> = isUpcomingStatusTicket
    val canShowPostBookingSurvey: LiveData<Boolean> = showPostBookingSurvey
    /**
     * Fed by the cancellation source attached in checkCancellationStatus(). It has no value until
     * that source emits.
     */
    val isTicketCancelled = MediatorLiveData<Boolean>()
    val isEmailSend = MutableLiveData<Boolean>()
    val showBookingConfirmation = MutableLiveData<Boolean>()

    /**
     * Needs the booking to be loaded. getFirstSegmentOfBooking also throws NoSuchElementException
     * when the booking has no journey segments.
     */
    fun getBookingId() = bookingDetail.bookingId

    fun getFirstSegmentOfBooking(): String = bookingDetail.journeySegments.first().journeySegmentId

    /**
     * Runs on ioDispatcher within viewModelScope, and the block starts when the returned LiveData
     * is first observed. The flags are posted before the emit, so observers may see them before
     * the booking arrives.
     */
    fun bookingDetails() = liveData(viewModelScope.coroutineContext + ioDispatcher) {
        bookingDetail = bookingRepository.getBookingDetails(bookingCompositeKey)
        isUpcomingStatusTicket.postValue(isUpcomingBooking())
        // the confirmation row shows for bookings with supported tickets that are not app tickets
        showBookingConfirmation.postValue(
            bookingDetail.hasSupportedTickets && bookingDetail.ticketType != TicketType.ELLARO_APP
        )
        // This launches its own coroutine, so the emit below does not wait for the validity
        // result.
        checkTicketValidity()
        // MediatorLiveData.addSource must be called on the main thread, so this step switches to
        // Main instead of staying on the IO context.
        withContext(Dispatchers.Main) {
            checkCancellationStatus()
        }
        emit(bookingDetail)
    }

    fun getBottomBarMTickets() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emitSource(
            getMTicketUseCase.invoke(bookingCompositeKey).map {
                // A null model and any state not listed here (including a null state) fall to the
                // last branch, which opens the m-ticket viewer. IMPOSSIBLE and DISABLED share one
                // model.
                when (it?.state) {
                    MTicketUiState.IMPOSSIBLE,
                    MTicketUiState.DISABLED -> {
                        BottomBarMTicketsUiModel(
                            buttonText = R.string.bdp_download_button,
                            ticketTitle = R.string.bdp_not_downloaded,
                            ticketSubTitle = 0,
                            action = BottomBarButtonAction.OpenTicketTab
                        )
                    }
                    MTicketUiState.POSSIBLE -> {
                        BottomBarMTicketsUiModel(
                            buttonText = R.string.bdp_activate_ticket_button,
                            ticketTitle = R.string.bdp_activate_ticket_before_travel,
                            ticketSubTitle = 0,
                            action = BottomBarButtonAction.OpenTicketTab
                        )
                    }
                    else -> {
                        // This is the only branch here that sets a non-zero subtitle.
                        BottomBarMTicketsUiModel(
                            buttonText = R.string.bdp_mobile_ticket_action,
                            ticketTitle = R.string.bdp_bottom_bar_mobile_ticket_header,
                            ticketSubTitle = R.string.bdp_bottom_bar_ticket_link,
                            action = BottomBarButtonAction.OpenMTicketViewer
                        )
                    }
                }
            }
        )
    }

    fun getTicketInfoMTickets() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emitSource(
            getMTicketUseCase.invoke(bookingCompositeKey).map {
                // Same mapping source as the bottom bar, but every state gets its own model.
                // IMPOSSIBLE is the only state with the button disabled.
                when (it?.state) {
                    MTicketUiState.IMPOSSIBLE -> {
                        TicketInfoMTicketsUiModel(
                            buttonTitle = R.string.bdp_download_button,
                            buttonEnable = false,
                            disclaimerText = R.string.bdp_downloaded_ticket_alert,
                            disclaimerStartIcon = R.drawable.ic_qr_code_red,
                            disclaimerTextColor = R.color.red_palette_error,
                            disclaimerBackgroundResource = R.drawable.disclaimer_bdp_red_bg,
                            ticketInfoMTicketsListener = TicketInfoMTicketsListener.AlreadyDownloadTicket
                        )
                    }
                    MTicketUiState.DISABLED -> {
                        TicketInfoMTicketsUiModel(
                            buttonTitle = R.string.bdp_download_button,
                            buttonEnable = true,
                            disclaimerText = R.string.my_bookings_mticket_not_downloaded_error,
                            disclaimerStartIcon = R.drawable.ic_qr_code_red,
                            disclaimerTextColor = R.color.red_palette_error,
                            disclaimerBackgroundResource = R.drawable.disclaimer_red_bg,
                            ticketInfoMTicketsListener = TicketInfoMTicketsListener.DownloadTicket
                        )
                    }
                    MTicketUiState.POSSIBLE -> {
                        TicketInfoMTicketsUiModel(
                            buttonTitle = R.string.bdp_activate_ticket_button,
                            buttonEnable = true,
                            disclaimerText = R.string.my_bookings_mticket_downloaded_info,
                            disclaimerStartIcon = R.drawable.ic_qr_code_orange,
                            disclaimerTextColor = R.color.orange_palette_strong,
                            disclaimerBackgroundResource = R.drawable.disclaimer_orange_bg,
                            ticketInfoMTicketsListener = TicketInfoMTicketsListener.OpenMTicket
                        )
                    }
                    else -> {
                        // Covers a null model or state and any unlisted state. All disclaimer
                        // fields are 0 here, while every other branch sets a red or orange
                        // disclaimer.
                        TicketInfoMTicketsUiModel(
                            buttonTitle = R.string.bdp_mobile_ticket_action,
                            buttonEnable = true,
                            disclaimerText = 0,
                            disclaimerStartIcon = 0,
                            disclaimerTextColor = 0,
                            disclaimerBackgroundResource = 0,
                            ticketInfoMTicketsListener = TicketInfoMTicketsListener.OpenMTicket
                        )
                    }
                }
            }
        )
    }

    fun isTicketHasNewUpdates() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Re-exposes the repository's LiveData, so observers follow changes to the stored update
        // flag for this booking.
        emitSource(bookingRepository.isTicketHasNewUpdates(bookingCompositeKey))
    }

    /**
     * Clears the update flag by writing false through updateTicketUpdateState.
     */
    fun resetTicketUpdates() {
        updateTicketUpdateState(false)
    }

    fun updateTicketUpdateState(state: Boolean) {
        // Fire-and-forget write. Callers get no completion signal, and the write is dropped if the
        // ViewModel is cleared first.
        viewModelScope.launch(ioDispatcher) {
            bookingRepository.updateTicketWithUpdates(
                newUpdates = state,
                bookingCompositeKey = bookingCompositeKey
            )
        }
    }

    fun onContactCustomerServiceClicked(openUrlInChromeTab: (String) -> Unit) {
        openUrlInChromeTab(getCustomerServiceUrl())
    }

    fun onManageBookingClicked(
        openUrlInChromeTab: (String) -> Unit,
        openRN: (String) -> Unit
    ) {
        // Set on every call, whichever page is opened.
        isManageBookingClicked = true
        // React Native cancellation page when enabled in config
        if (configService.isRNCancellationPageEnabled && bookingDetail.displayCancellationOptions) {
            openRN(bookingDetail.bookingId)
        } else {
            // Web cancellation page
            openUrlInChromeTab(
                envURLsService.env.reservationURL + "ui/your-bookings/" +
                    bookingDetail.bookingId +
                    "/cancel?locale=" + locale.language +
                    "&email=" + URLEncoder.encode(bookingDetail.bookingEmail, "UTF-8") + "&type=app"
            )
        }
    }

    fun onResendConfirmationEmail() {
        viewModelScope.launch(Dispatchers.IO) {
            val bookingId = bookingDetail.bookingId
            // Posts whatever the use case returns for this booking id, so observers see one value
            // per call.
            isEmailSend.postValue(resendBookingConfirmationEmailUseCase.invoke(bookingId))
        }
    }

    fun onOpenConfirmation(
        openMotFile: (File) -> Unit,
        openPDFFile: (File, String) -> Unit,
        openYourTicketActivity: (String, String, TicketFileDto) -> Unit
    ) {
        // Looks up only the file whose type matches the booking's ticket type. Unlike
        // onOpenTicketClick it has no fallback, so an empty result opens nothing.
        openTicketFile(
            ticketFile = getTicketFileByType(bookingDetail.ticketType.name),
            openMotFile = openMotFile,
            openPDFFile = openPDFFile,
            openYourTicketActivity = openYourTicketActivity
        )
    }

    fun onOpenTicketClick(
        openMotFile: (File) -> Unit,
        openPDFFile: (File, String) -> Unit,
        openYourTicketActivity: (String, String, TicketFileDto) -> Unit
    ) {
        // Tries the booking's own ticket type, then "PRINT", then "MOBILE", and keeps the first
        // that is not empty. If the booking has no supported tickets, all three lookups come back
        // empty and nothing opens.
        var ticketFile = getTicketFileByType(bookingDetail.ticketType.name)
        if (ticketFile.isEmptyTicket()) ticketFile = getTicketFileByType("PRINT")
        if (ticketFile.isEmptyTicket()) ticketFile = getTicketFileByType("MOBILE")
        openTicketFile(
            ticketFile = ticketFile,
            openMotFile = openMotFile,
            openPDFFile = openPDFFile,
            openYourTicketActivity = openYourTicketActivity
        )
    }

    // Any ticket file other than PKPASS counts as supported
    fun hasSupportedTickets() = bookingDetail.journeySegments
        .any { segment ->
            segment.tickets
                .any { ticket ->
                    ticket.ticketFiles.any { it.fileType != "PKPASS" }
                }
        }

    fun onManageBookingResultReturn() {
        // A result can arrive before bookingDetails() has loaded; this check returns early instead
        // of throwing. The booking id itself comes from the composite key, not from the loaded
        // booking.
        if (!::bookingDetail.isInitialized) return
        viewModelScope.launch(ioDispatcher) {
            val bookingId = BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey)
            // Errors are logged and swallowed. collect() with no action just drains the flow so
            // the update runs.
            updateBookingUseCase(bookingId)
                .catch {
                    Timber.e(it)
                }
                .collect()
        }
    }

    fun checkForPostBookingSurvey() {
        viewModelScope.launch(ioDispatcher) {
            val result = canShowNPSPostBookingSurveyUseCase.invoke()
            // The 4-second wait always runs after the check, even when the result is false. The
            // prompt is only ever set to true, never reset to false.
            delay(4000L)
            if (result) {
                showPostBookingSurvey.postValue(true)
            }
        }
    }

    private fun openTicketFile(
        ticketFile: TicketFileDto,
        openMotFile: (File) -> Unit,
        openPDFFile: (File, String) -> Unit,
        openYourTicketActivity: (String, String, TicketFileDto) -> Unit
    ) {

        // An empty ticket returns before any coroutine starts, so none of the callbacks are
        // called.
        if (ticketFile.isEmptyTicket()) {
            return
        }

        viewModelScope.launch(ioDispatcher) {
            val bookingId = BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey)
            // The callbacks are called from inside this coroutine on ioDispatcher, not on the main
            // thread. A null fileType or fileURL becomes "", and an empty fileType falls to the
            // booking-API branch of getFileUrl.
            when (val action = fetchBookingFileUseCase.invoke(bookingId, bookingDetail.bookingEmail, ticketFile)) {
                is OpenFileAction.OpenMot -> openMotFile(action.file)
                is OpenFileAction.OpenPDF -> openPDFFile(
                    action.file,
                    getFileUrl(ticketFile.fileType ?: "", ticketFile.fileURL ?: "")
                )
                OpenFileAction.OpenYourTicketView -> openYourTicketActivity(bookingId, bookingDetail.bookingEmail, ticketFile)
            }
        }
    }

    private fun isUpcomingBooking(): Boolean {
        // A booking with no segments is never upcoming.
        if (bookingDetail.journeySegments.isNullOrEmpty()) return false

        // Upcoming means the last segment's arrival plus 12 hours is at or after the current time,
        // and the booking is not cancelled. For example, with arrival at 10:00 the booking stays
        // upcoming until 22:00, and at 23:00 it is not.
        return bookingDetail.journeySegments[bookingDetail.journeySegments.size - 1].arrivalDateTime
            .plusHours(12)
            .gteq(BetterDateTime.now(TimeZone.getDefault())) && !bookingDetail.isCancelled
    }

    /**
     * The result is posted to isTicketValid, which is exposed as isValidTicket, so true there
     * means the ticket is still usable.
     */
    private fun checkTicketValidity() {
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                if (bookingDetail.ticketType == TicketType.ELLARO_APP) {
                    // For app tickets, only an EXPIRED state makes the ticket invalid. A null
                    // current value or null state compares as not EXPIRED, so the result is true.
                    getMTicketUseCase.invoke(bookingCompositeKey).value?.state != MTicketUiState.EXPIRED
                } else {
                    isUpcomingBooking()
                }
            isTicketValid.postValue(result)
        }
    }

    private fun getFileUrl(fileType: String, fileURL: String): String = when {
        fileType.equals("PRINT", true) -> {
            // The lookbehind collapses each "//" that does not follow a colon. A base ending in
            // "/" joined to a path starting with "/" therefore gives a single slash, while the
            // "//" after the scheme's colon stays.
            envURLsService.env.reservationURL.plus(fileURL).replace(Regex("(?<!:)//"), "/")
        }
        fileType.equals("VOUCHER", true) -> {
            envURLsService.env.reservationURL.plus(fileURL).replace(Regex("(?<!:)//"), "/")
        }
        else -> {
            // Every other file type, including "", gets the booking-API tickets address, with the
            // email form-encoded.
            envURLsService.env.bookingApiURL.plus("v1/booking-transaction/").plus(bookingDetail.bookingId)
                .plus("/tickets?email=").plus(URLEncoder.encode(bookingDetail.bookingEmail, "UTF-8"))
        }
    }

    private fun checkCancellationStatus() {
        // Each emission also writes back into bookingDetail.isCancelled, so later
        // isUpcomingBooking calls see the new status. Flags posted earlier are not recomputed.
        isTicketCancelled.addSource(bookingCancellationStatusUseCase.invoke(bookingCompositeKey)) {
            bookingDetail.isCancelled = it
            isTicketCancelled.postValue(it)
        }
    }

    private fun getCustomerServiceUrl(): String {
        // Adds the language from getLocaleLanguage, the app version name, the booking reference
        // and the booking id wrapped in square brackets.
        return StringBuilder()
            .append("https://support.example/hc/")
            .append(getLocaleLanguage())
            .append("/?")
            .append("_ga=").append("GA_LINKER_PARAM_PLACEHOLDER")
            .append("&")
            .append("platform=").append("android")
            .append("&")
            .append("version=").append(DataUtil.getApplicationVersionName())
            .append("&")
            .append("pnr=").append(bookingDetail.bookingReference)
            .append("&")
            .append("&")
            .append("booking_uuid=[").append(bookingDetail.bookingId).append("]")
            .toString()
    }

    private fun getLocaleLanguage(): String {
        // Any Chinese locale, whatever its region, maps to "zh-cn"; every other locale passes its
        // bare language code.
        return if (locale.language == Locale("zh").language) "zh-cn" else locale.language
    }

    private fun getTicketFileByType(fileType: String): TicketFileDto {
        // Returns the first file whose type matches, ignoring case, in segment, ticket and file
        // order. Files with a null type are skipped. The return inside the inline forEach leaves
        // the whole function. When nothing matches, or the booking has no supported tickets, an
        // empty ticket comes back.
        return if (bookingDetail.hasSupportedTickets) {
            bookingDetail.journeySegments.forEach { segment ->
                segment.tickets.forEach { ticket ->
                    ticket.ticketFiles.filter { it.fileType != null }.forEach { file ->
                        if (file.fileType.equals(fileType, ignoreCase = true)) return file
                    }
                }
            }
            TicketFileDto.emptyTicket()
        } else {
            TicketFileDto.emptyTicket()
        }
    }

    fun shouldShowDeepLinkOnboardingDialog(showOnBoardingDialogCallback: (String) -> Unit) {
        // An exact, case-sensitive match on sourceType. The callback gets the composite key.
        if (sourceType == "EXTRA_BRANCH_DEEPLINK_MATCH_TRUE") {
            showOnBoardingDialogCallback.invoke(bookingCompositeKey)
        }
    }

    fun isOpenFromCalendarDeepLink(fromCalendarCallback: () -> Unit) {
        // An exact, case-sensitive match on sourceType, as in shouldShowDeepLinkOnboardingDialog
        // above.
        if (sourceType == "DEEPLINK_FROM_CALENDAR_TRUE") {
            fromCalendarCallback.invoke()
        }
    }

    fun navigateToBookings() {
        // Passes the composite key and an empty second argument. It does not need the booking to
        // be loaded.
        router.routeToBookings(bookingCompositeKey, "")
    }
}
