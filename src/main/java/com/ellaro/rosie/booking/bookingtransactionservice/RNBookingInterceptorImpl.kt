package com.ellaro.rosie.booking.bookingtransactionservice

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.core.os.bundleOf

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto
import com.ellaro.rosie.booking.bookingtransactionservice.dto.NewFrontendBookingResponseDto
import com.ellaro.rosie.booking.bookingtransactionservice.dto.PriceBreakDownDto
import com.ellaro.rosie.booking.bookingtransactionservice.dto.TicketReservationsDto
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationUtils
import com.ellaro.rosie.companion.data.AirportTransferManager
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.mw.MWBookingReservationDto
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.react.modules.SharedStorage
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor
import com.ellaro.rosie.react.shell.ShellLauncher
import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.Strings
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.api.MTicketsApi
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.bugreporting.BugReporter
import com.ellaro.rosie.tracking.context.BookingContext
import com.ellaro.rosie.tracking.event.BookingOnSiteEvent
import com.ellaro.rosie.tracking.event.FirstBookingEvent
import com.ellaro.rosie.tracking.model.BookingModel
import com.ellaro.rosie.tracking.model.ExceptionModel
import com.ellaro.rosie.util.AnalyticsUtil
import com.google.common.collect.Lists
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * A centralized place containing logic for applying business domain to events bubbling up from
 * [com.ellaro.rosie.react.modules.AppEventDispatcher].
 */
class RNBookingInterceptorImpl(
    private val bookingTransactionService: BookingAPIWebService?,
    private val ticketReservationService: MTicketsApi?,
    val oAuthTokenProvider: OAuthTokenProvider?,
    val ticketsRepository: TicketsRepository?,
    val mEventsAware: EventsAware?,
    val encryptedSharedPreferenceService: EncryptedSharedPreferenceService?,
    val companionService: CompanionService?,
    val router: RosieExternalRouter?,
    val navigator: Navigator?,
    val loggerService: LoggerService?,
    val settingsService: SettingsService?,
    private val omioHost: OmioReactHost?,
    val airportTransferManager: AirportTransferManager?,
    val preferenceService: SharedPreferencesService?,
    val analyticsUtil: AnalyticsUtil?,
    val configService:ConfigService
) : RNBookingInterceptor {


    /**
     * Fetches the booking session and the ticket type for the same transaction in parallel and
     * combines them into one response. If both the session id and the confirmation email are
     * present, it tags the analytics session with the booking and hands the result to
     * BookingCommunicationUtils. A null service on either side means no request is made, and
     * nothing is tracked or logged.
     */
    @SuppressLint("RxLeakedSubscription")
    override fun bookingSuccess(context: Activity, bookingTransactionId: String, bigBrother: BigBrother) {
        val bookingSession: Observable<FrontendBookingResponseDto>? =
            bookingTransactionService?.getExistingBookingSession(bookingTransactionId)
        // The transaction id is passed as both arguments of getTicketType.
        val ticketReservation: Observable<TicketReservationsDto>? =
            ticketReservationService?.getTicketType(bookingTransactionId, bookingTransactionId)
        // The nested lets mean both observables must exist before anything is subscribed, so one
        // missing service also skips the other request.
        bookingSession?.let {
            ticketReservation?.let {
                // zip waits for one item from each source and passes them in list order, so the
                // casts below rely on index 0 being the session and index 1 the ticket
                // reservation. The retry below resubscribes the whole zip up to two more times,
                // which repeats both requests. Work runs on the io scheduler and the callbacks run
                // on the main thread.
                Observable.zip(
                    listOf(
                        bookingSession,
                        ticketReservation
                    )
                ) {
                    it.run {
                        // Only the ticket type is taken from the reservation response; the rest of
                        // it is dropped here.
                        NewFrontendBookingResponseDto(
                            it[0] as FrontendBookingResponseDto, (it[1] as TicketReservationsDto).getTicketType()
                        )
                    }
                }
                    .retry(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : io.reactivex.Observer<NewFrontendBookingResponseDto> {
                        // The disposable is not kept, so the subscription lasts until the zip
                        // completes or errors.
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onNext(bookingResponseDto: NewFrontendBookingResponseDto) {
                            // Both fields must be non-null and non-empty. For example, a response
                            // with a session id but an empty email is dropped with no tracking,
                            // callback or error log.
                            if (!Strings.isNullOrEmpty(bookingResponseDto.frontendBookingResponseDto.bookingSessionId)
                                && !Strings.isNullOrEmpty(bookingResponseDto.frontendBookingResponseDto.confirmationEmail)
                            ) {
                                // The !! cannot throw here because the check above already
                                // rejected a null session id.
                                val bookingSessionId: String = bookingResponseDto.frontendBookingResponseDto.bookingSessionId!!
                                val totalPrice: PriceBreakDownDto? = bookingResponseDto.frontendBookingResponseDto.totalPrice

                                // The session properties are set before the delegation below, so
                                // any events it tracks through the same BigBrother can carry the
                                // session id and total price.
                                bigBrother.addSessionProperties(
                                    BookingContext(
                                        bookingSessionId,
                                        totalPrice
                                    )
                                )
                                // This passes this interceptor, the original transaction id and
                                // the ticket type from the second request along with the session
                                // response.
                                BookingCommunicationUtils.rnBookingReservationSuccessWithTicket(
                                    bookingResponseDto.frontendBookingResponseDto,
                                    ticketsRepository,
                                    mEventsAware,
                                    encryptedSharedPreferenceService?.userProfile?.userId,
                                    this@RNBookingInterceptorImpl,
                                    context,
                                    bookingTransactionId,
                                    bigBrother,
                                    bookingResponseDto.ticketType)
                            }
                        }

                        // Reached only after the retries are used up, or when a cast or mapping in
                        // the zip function throws. It reports the exception to the events layer
                        // and then sends a network-type log.
                        override fun onError(exception: Throwable) {
                            mEventsAware?.exception(
                                ExceptionModel(
                                    UserUUIDHelper.userUUID,
                                    null,
                                    null,
                                    null,
                                    null,
                                    exception
                                )
                            )

                            Timber.w(exception, "Kibana Logger error")
                            // The endpoint text is a fixed template, and the transaction id is
                            // recorded as booking_session_id so the log can be matched to the
                            // failed request.
                            loggerService?.sendLog(
                                KibanaErrorLoggerModel(
                                    KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                                    KibanaErrorLoggerModel.MODULE.BOOKING,
                                    "v2/booking-transaction/{bookingSessionId}"
                                ).apply {
                                    message = exception.message
                                    booking_session_id = bookingTransactionId
                                }
                            )
                        }

                        override fun onComplete() {}
                    })
            }
        }
    }

    /**
     * Tracks a pay-page shown event with the search, search-result, journey, offer and
     * result-summary contexts attached. It makes no network call.
     */
    override fun checkoutImpression(context: Activity, bookingTransactionId: String, bigBrother: BigBrother) {
                                        bigBrother.track(ContentViewEvent(Page.PAY, Action.SHOWN,
                                            "page", null,
                                            Lists.newArrayList(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_CONTEXT,
                                                SnowplowContextType.JOURNEY_CONTEXT, SnowplowContextType.OFFER_CONTEXT,
                                                SnowplowContextType.SEARCH_RESULT_SUMMARY), listOf()))

    }


    /**
     * Records a reservation success in three steps, in order: a ticket-retrieval success event,
     * then the booking tracking events, then the success signal to React Native, posted to the UI
     * thread.
     */
    fun rnBookingReservationSuccess(
        context : Activity,
        bookingTransactionId : String,
        bookingReservationDtos : List<BookingReservationDto>?,
        bigBrother : BigBrother,
        mwBookingReservationDto : MWBookingReservationDto,
        isFirstBooking: Boolean
    )
    {
        Timber.d("Booking reservation success.")
        bigBrother.track(
            ContentViewEvent(
                Page.YOUR_BOOKINGS,
                Action.SUCCEEDED,
                "ticket-retrieval",
                "booking-success",
                Lists.newArrayList(),
                emptyList()
            )
        )
        // This runs on the caller's thread before the UI step. If it throws, for example because
        // bookingId is null and the !! fails, showSuccess never runs.
        trackBookingSuccessEvents(
            context,
            mwBookingReservationDto.bookingId!!,
            mwBookingReservationDto,
            bigBrother,
            isFirstBooking
        )
        // runOnUiThread runs the block at once when the caller is already on the UI thread;
        // otherwise it queues the block.
        context.runOnUiThread {
            showSuccess(context, bookingTransactionId)
        }
    }
        /**
         * Clears the stored initial search, then finds the current React context through the
         * application's ReactApplication host. It emits BOOKING_SUCCESS_UPDATED with no payload.
         */
        private fun showSuccess(activity: Activity, bookingTransactionId: String) {
            settingsService?.clearInitialSearch()

            // If the application is not a ReactApplication, or no React context is live, the chain
            // yields null. The event is then silently skipped, but the search has already been
            // cleared.
            val currentReactContext : ReactContext? = ( activity.applicationContext as? ReactApplication )
                ?.reactNativeHost?.reactInstanceManager?.currentReactContext

            val eventEmitter = currentReactContext?.getNativeModule( GEEventEmitter::class.java )

            eventEmitter?.sendEvent( "BOOKING_SUCCESS_UPDATED", null )
        }

        /**
         * Sends the on-site booking event, plus a first-booking event when flagged, sets a
         * shared-storage flag, and reports the reservation to the events layer. With a null
         * booking nothing happens.
         */
        private fun trackBookingSuccessEvents(
            activity: Context,
            bookingId: String,
            booking: MWBookingReservationDto?,
            bigBrother: BigBrother,
            isFirstBooking: Boolean
        ) {
            if (booking != null) {
                // Throws if the preference service is null, and nothing below runs if no funnel
                // model is stored under the key, so every event below depends on a prior search
                // having saved it.
                val searchFunnelModel = Gson().fromJson(
                    preferenceService!!.getPreferenceString("searchfunnelkey"),
                    SearchFunnelModel::class.java) ?: return

                // These are read once, so the on-site event and the events-layer model get the
                // same ticket type.
                val ticketType = booking.ticketType
                val voucherCode = booking.voucherCode
                val voucherPrice = booking.voucherPrice

                bigBrother.track(
                    BookingOnSiteEvent(
                        searchFunnelModel, bookingId, ticketType,
                        voucherCode, voucherPrice
                    )
                )

                // A first booking sends this event in addition to the on-site event above, never
                // instead of it.
                if (isFirstBooking) {
                    bigBrother.track(
                        FirstBookingEvent(
                            searchFunnelModel, bookingId, booking.voucherCode
                        )
                    )
                }
                // The flag is written as the string "true" through the host's SharedStorage
                // module. It is skipped when there is no host or no such module.
                omioHost?.let {
                    it.getNativeModule(SharedStorage::class.java)
                        ?.setItem("home-usp-step-book", "true")
                }

                // The !! on mEventsAware, searchId and analyticsUtil throw if any of them is null.
                // Because this comes after the tracking above, those events are already sent when
                // that happens. A missing ticket type is reported as "UNKNOWN".
                mEventsAware!!.bookingReservationSuccess(
                    BookingModel(
                        UserUUIDHelper.userUUID,
                        searchFunnelModel.searchId!!,
                        analyticsUtil!!.getUserContext(),
                        bookingId,
                        ticketType ?: "UNKNOWN"
                    )
                )
                                // Reached only when every step above succeeded, so the bug
                                // reporter gets the booking id only after a fully tracked booking.
                                BugReporter.setBookingId(bookingId)
            }
        }


    /**
     * Delegates to the router; if there is no router, nothing happens.
     */
    private fun navigateToBookings(booking: String, source: String) {
        router?.routeToBookings(booking, source)
    }

    /**
     * Logs a failure to open the companion after a booking success.
     */
    private fun logOpenCompanionError(e: Exception, bookingTransactionId: String) {
        Timber.w(e, "error on booking success")
        // This is logged as a LOG-type entry, not NETWORK, and the transaction id is stored under
        // booking_id, unlike the session field used in bookingSuccess.
        loggerService?.sendLog(
            KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.LOG,
                KibanaErrorLoggerModel.MODULE.BOOKING,
                "error on booking-success open companion"
            ).apply {
                booking_id = bookingTransactionId
                message = e.message
            }
        )
    }

    /**
     * Facebook and Google sign-in go to the Auth native module on the host and do nothing when the
     * host or the module is missing. Sign-up opens the auth shell screen, and any other event is
     * ignored.
     */
    override fun handleAuthEvents(context: Activity, event: AppEventDispatcher.Event) {
        when (event) {
            AppEventDispatcher.Event.facebookAuth -> {
                omioHost?.getNativeModule(com.ellaro.rosie.react.modules.auth.Auth::class.java)?.signInWithFacebook()
            }
            AppEventDispatcher.Event.googleAuth ->  {
                omioHost?.getNativeModule(com.ellaro.rosie.react.modules.auth.Auth::class.java)?.signInWithGoogleRN()
            }
            AppEventDispatcher.Event.showSignUp -> launchSignInSheet(context)
            else -> {}
        }
    }

    /**
     * Placed on the companion object so that the sign-in sheet can be launched without an
     * interceptor instance.
     */
    companion object {
        // Opens the auth screen module with the profile source
        fun launchSignInSheet(context: Activity) = ShellLauncher.launchModule(
            context, ShellRoutes.AUTH_SCREEN,
            bundleOf( "source" to "profile"),9012
        )
    }
}
