/*
 * Holds the companion screen's booking and notification state. A booking passed to
 * initBookingInformation decides the ticket type, and after the manage-booking flow returns, that
 * booking's tickets are reloaded to detect a cancellation. Every Rx subscription is added to one
 * CompositeDisposable, which onCleared disposes.
 */
package com.ellaro.rosie.companion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.rx.addTo
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.TicketType
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class CompanionViewModel(
    private val notificationService: NotificationService,
    private val settingsService: SettingsService,
    private val sharedPreferences: EncryptedSharedPreferenceService,
    private val ticketRepository: TicketsRepository
) : ViewModel() {
    /**
     * Stays null until initBookingInformation runs, and onManageBookingResultReturn does nothing
     * while it is null.
     */
    private var bookingReservationDto: BookingReservationDto? = null
    private val compositeDisposable = CompositeDisposable()
    private val ticketType = MutableLiveData<TicketType>()
    /**
     * Seeded from the notification service at construction, so observers get a value before any
     * update.
     */
    private val isLiveUpdateNotificationEnable = MutableLiveData<Boolean>(notificationService.isLiveUpdateNotificationEnable())
    private val hasTicketCancelled = MutableLiveData<Boolean>(false)

    fun isBookingCancelled(): LiveData<Boolean> {
        return hasTicketCancelled
    }

    fun ticketType(): LiveData<TicketType> = ticketType

    fun isLiveUpdateNotificationEnable(): LiveData<Boolean> = isLiveUpdateNotificationEnable

    fun initBookingInformation(bookingReservationDto: BookingReservationDto) {
        this.bookingReservationDto = bookingReservationDto
        getBookingFileType(bookingReservationDto)
    }

    private fun getBookingFileType(bookingReservationDto: BookingReservationDto) {
        // A flight, or a booking with no ticket files, always shows as AIR_TICKET; for example, a
        // non-flight booking with an empty file list gets AIR_TICKET instead of its own
        // ticketType.
        if (bookingReservationDto.isFlight() || bookingReservationDto.getTicketFiles().isEmpty()) {
            ticketType.postValue(TicketType.AIR_TICKET)
        } else {
            ticketType.postValue(bookingReservationDto.ticketType)
        }
    }

    fun onManageBookingResultReturn() {
        bookingReservationDto?.let { currentTicket ->
            ticketRepository.getTicketWithBookingId(currentTicket.bookingId)
                .applyIoScheduler()
                .subscribe({ updatedTickets ->
                    val listOfUnHandledTickets = updatedTickets.filter {
                        // Keeps cancelled tickets in the stored booking's direction whose status
                        // differs from the stored one, so a status equal to the stored one is not
                        // reported.
                        it.direction == bookingReservationDto!!.direction &&
                                bookingReservationDto!!.status != it.status &&
                                it.isCancelled()
                    }
                    if (listOfUnHandledTickets.isNotEmpty()) {
                        // The first match becomes the stored booking, so the next reload compares
                        // against its status and the same cancellation is not reported twice.
                        this.bookingReservationDto = listOfUnHandledTickets[0]
                        hasTicketCancelled.value = true
                    }
                }, Timber::w).addTo(compositeDisposable)
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Registers this device's push token with the notification setting, keeps the answer as the
     * stored preference and publishes the resulting live-update state.
     */
    fun updateNotificationSettings(enabled: Boolean) {
        // The token is fetched first, and the notification call only starts once that lookup
        // succeeds.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
            notificationService.updateNotificationSettings(result.token, enabled)
                .applyIoScheduler()
                .subscribe({
                    // The value returned by the service is saved instead of the requested flag,
                    // and the published flag is re-read from the notification service.
                    settingsService.saveNotificationPreference(it)
                    isLiveUpdateNotificationEnable.postValue(notificationService.isLiveUpdateNotificationEnable())
                }, Timber::w)
                .addTo(compositeDisposable)
        }
    }
}
