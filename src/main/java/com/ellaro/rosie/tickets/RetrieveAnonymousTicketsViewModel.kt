/*
 * Looks up bookings from a booking code and an email, publishes them through LiveData, and reports
 * success or failure to analytics. retrieveTicket first saves the email, then runs the repository
 * query on an IO thread and handles the result on the main thread. userTickets is the one piece of
 * shared state. It receives the bookings on success and an empty list on failure, so observers
 * always get a value. getUserEmail supplies a prefill email, and validate checks the two inputs.
 */
package com.ellaro.rosie.tickets

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.shared.Strings
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.context.BookingInfoContext
import com.ellaro.rosie.tracking.event.RetrieveBookingEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RetrieveAnonymousTicketsViewModel(
    val encryptedSharedPreferences: EncryptedSharedPreferenceService,
    val oAuthTokenProvider: OAuthTokenProvider,
    val configService: ConfigService,
    val ticketRules: TicketRules,
    val companionService: CompanionService,
    val ticketRepository: TicketsRepository,
    val bigBrother: BigBrother
) : ViewModel() {

    /**
     * Publicly mutable; getUserTickets_2 returns this same object typed as read-only LiveData.
     */
    val userTickets = MutableLiveData<List<BookingReservationDto>>()

    fun getUserTickets_2(): LiveData<List<BookingReservationDto>> = userTickets

    fun retrieveTicket(bookingCode: String, email: String, sourceContextString: String) {
        // Kept where getUserEmail reads it, to fill in the form the next time.
        encryptedSharedPreferences.setLastUsedEmail(email)
        // The query runs on the IO scheduler and both callbacks run on the main thread. The empty
        // subscribe handlers consume the error after doOnError has handled it, so it does not
        // reach the global RxJava error handler.
        ticketRepository.getTicketWithPnr(email, bookingCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { bookings ->
                userTickets.postValue(bookings)
                // This runs even for an empty list, before the empty check below.
                companionService.subscribeLiveJourneyForUsersTickets(bookings)
                // The success event needs a booking id, so an empty result sends no event. When
                // several bookings come back, only the first one's id goes into the context.
                if (bookings.isNotEmpty()) {
                    val context: MutableList<SnowplowContext> = arrayListOf()
                    context.add(getSourceContext(sourceContextString))
                    context.add(BookingInfoContext(bookings[0].bookingId))
                    bigBrother.track(RetrieveBookingEvent(eventSpecificContexts = context))
                }
            }
            .doOnError { e ->
                Timber.e(e)
                bigBrother.track(
                    ContentViewEvent(
                        category = Page.YOUR_BOOKINGS, action = Action.FAILED,
                        label = "ticket-retrieval", property = "manual"
                    )
                )
                // On failure observers get the same empty list that a successful lookup with no
                // matches produces.
                userTickets.postValue(emptyList())
            }
            .subscribe({ }, { })
    }

    fun validate(bookingCode: String, email: String): Boolean {
        // The Kotlin infix and is not short-circuit, so the email pattern below is evaluated even
        // when a field is empty. For example, an empty booking code with a valid email still gives
        // false.
        val filled = !Strings.isNullOrEmpty(bookingCode) and !Strings.isNullOrEmpty(email)
        return filled and Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun getUserEmail(): String? {
        // A non-blank last token yields the stored profile's email, which is null when no profile
        // is stored. Otherwise it returns the email that retrieveTicket saved.
        return if (!oAuthTokenProvider.getLastAuthToken().isNullOrBlank()) {
            encryptedSharedPreferences.userProfile?.getEmail()
        } else {
            encryptedSharedPreferences.lastUsedEmail
        }
    }

    /**
     * Builds a non-optional SOURCE_CONTEXT whose payload holds the single key "source".
     */
    private fun getSourceContext(sourceContextString: String): SnowplowContext {
        val data = HashMap<String, Any>(1)
        data["source"] = sourceContextString

        return object : SnowplowContext {
            override val type: SnowplowContextType = SnowplowContextType.SOURCE_CONTEXT
            override val isOptional: Boolean = false
            override val payload: Map<String, Any> = data
        }
    }
}
