package com.ellaro.rosie.bookings.domain.usecase

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.ellaro.rosie.bdp.data.model.BookingDetailsRNDto
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.util.BookingsUtil
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.tickets.data.mapper.BookingDetailsMapper
import com.ellaro.rosie.tickets.data.mapper.BookingReservationMapper
import com.ellaro.rosie.tracking.model.JourneyInformationModel
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.filterNotNull

class GetAllBookingsDetailsRNDTOUseCase(
    private val bookingsRepository: BookingRepository,
    var locale: Locale,
    var locationAwareService: LocationAwareService,
    var sharedPreferencesService: EncryptedSharedPreferenceService,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    val context: Context,
) {
    val bookingReservationMapper = BookingReservationMapper();
    val bookingDetailsMapper = BookingDetailsMapper();

    var journeyInformationByBookingId = hashMapOf<String, JourneyInformationModel>()

    /**
     * Each call builds a new LiveData and a new shared flow that runs as a child of the LiveData's
     * own coroutine, so it is cancelled and restarted along with that LiveData.
     */
    operator fun invoke(): LiveData<List<BookingDetailsRNDto>> {
        return liveData {
            // With Eagerly and replay 1, collection starts at once and the latest booking list is
            // replayed to each later collector.
            val flow =
                bookingsRepository.getBookingsListFromLocal().filterNotNull().shareIn(CoroutineScope(currentCoroutineContext() + ioDispatcher), SharingStarted.Eagerly, 1)
            //only upcoming bookings are needed
            val upcomingBookings = flow.map { bookings ->
                bookings.filter {
                    BookingsUtil.isUpcomingBooking(it)
                }
            }.map { bookings ->
                //sort list ascending order based on the departureDate
                bookings.sortedWith(compareBy({ it.departureDate.millisecondsInstant() }))
            }.map { bookings ->
                bookings.forEach {
                    // Entries are keyed by bookingId and overwritten on each emission; ids dropped
                    // from the list keep their old entry.
                    journeyInformationByBookingId.put(it.bookingId, BookingsUtil.getJourneyInformationModel(it, locale,locationAwareService,sharedPreferencesService))
                }
                bookingReservationMapper.mapDataModelFromViewModel(bookings)
            }.map {
                bookingDetailsMapper.mapViewModelFromLocalModel(it)
            }.map {
                // Models are matched back by bookingId, since the mapped list need not keep the
                // order or objects of the input; an id missing from journeyInformationByBookingId gives a null
                // journeyInformationModel.
                it.forEach { data->
                    data.journeyInformationModel=journeyInformationByBookingId.get(data.bookingId)
                }
                bookingDetailsMapper.mapBookingDetailsToRNBookingDto(context, it)
            }
            emitSource(
                upcomingBookings.asLiveData()
            )
            // Keeps this block, and with it the shared flow, running until the LiveData cancels it.
            awaitCancellation()
        }
    }

}
