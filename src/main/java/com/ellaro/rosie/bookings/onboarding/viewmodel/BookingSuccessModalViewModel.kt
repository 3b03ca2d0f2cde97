/*
 * Drives the booking success modal: it finds the booking that matches the given composite key,
 * picks the experiment variant from config, and handles the two buttons. The init block starts
 * collecting the bookings list and sets the experiment type at once. The click handlers then read
 * the latest booking held in _bookingReservationDto to choose routing and tracking labels. Until
 * the first matching booking arrives that value is null, and both handlers allow for it.
 */
package com.ellaro.rosie.bookings.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bookings.domain.mapper.BookingItemMapper
import com.ellaro.rosie.bookings.domain.model.OnBoardingSource
import com.ellaro.rosie.bookings.util.BookingsUtil
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

class BookingSuccessModalViewModel(
    private val router: RosieExternalRouter,
    configService: ConfigService,
    private val bigBrother: BigBrother,
    private val bookingsRepository: BookingRepository,
    private val bookingCompositeKey: String,
    private val onBoardingSource: String
) : ViewModel() {
    private val _bookingSuccessExperimentType: MutableLiveData<BookingSuccessExperimentType> = MutableLiveData()
    val bookingSuccessExperimentType: LiveData<BookingSuccessExperimentType> = _bookingSuccessExperimentType

    private val _bookingReservationDto: MutableLiveData<BookingReservationDto> = MutableLiveData()
    fun bookingReservationDto(): LiveData<BookingReservationDto> = _bookingReservationDto

    /**
     * Emits the return-trip search query, paired with the booking's composite key, when the
     * add-return button is pressed.
     */
    val searchDeepLinkQuery = SingleLiveEvent<Pair<SearchDeepLinkQuery, String>>()

    init {
        viewModelScope.launch {
            // Collection lasts for the life of viewModelScope, so each later list emission updates
            // the booking again. An emission without the key leaves the last value in place.
            bookingsRepository.getBookingsList().filterNotNull().collect { bookings ->
                if (bookings.any { it.bookingCompositeKey == bookingCompositeKey }) {
                    val bookingReservationDto = bookings.first { it.bookingCompositeKey == bookingCompositeKey }
                    // A booking made of a single reservation is a one-way trip
                    val bookingReservationsList = bookings.filter { it.bookingId == bookingReservationDto.bookingId }
                    _bookingReservationDto.value =
                        bookingReservationDto.copy(
                            journeyType = when (bookingReservationsList.size) {
                                1 -> "ONEWAY"
                                else -> "ROUNDTRIP"
                            }
                        )
                }
            }
        }
        val bookingSuccessModalExperiment = configService.getBookingSuccessModalExperiment()
        // Only the exact config value variant_b selects VariantB; any other value falls back to
        // VariantA.
        if (bookingSuccessModalExperiment == BookingSuccessExperimentType.VariantB.variant) {
            _bookingSuccessExperimentType.value = BookingSuccessExperimentType.VariantB
        } else {
            _bookingSuccessExperimentType.value = BookingSuccessExperimentType.VariantA
        }
    }

    fun onOpenBookingDetailsClicked() {
        // The third argument is true only when the onboarding source equals the BOOKING_SUCCESS
        // tracking property.
        router.routeToBdp(
            bookingCompositeKey,
            true,
            onBoardingSource == OnBoardingSource.BOOKING_SUCCESS.trackingProperty,
            onBoardingSource,
            "JOURNEY"
        )
        bigBrother.track(
            ContentViewEvent(
                Page.YOUR_BOOKINGS,
                Action.CLICK,
                if (_bookingReservationDto.value?.journeyType == "ONEWAY") {
                    "one-way-bottom-sheet-modal|your-journey-info-cta"
                } else {
                    "round-trip-bottom-sheet-modal|your-journey-info-cta"
                },
                _bookingReservationDto.value?.bookingId
            )
        )
    }

    fun onAddReturnTicketClicked() {
        // The elvis branch runs only when no booking is loaded, because let returns the Unit from
        // postValue; in that case the user is routed home.
        _bookingReservationDto.value?.let {
            searchDeepLinkQuery.postValue(
                BookingsUtil.initSearchDeepLinkQuery(BookingItemMapper.invoke(it)!!) to it.bookingCompositeKey
            )
        } ?: router.routeToHome(null)
        // This event always uses the one-way label, whichever branch ran above.
        bigBrother.track(
            ContentViewEvent(
                Page.YOUR_BOOKINGS,
                Action.CLICK,
                "one-way-bottom-sheet-modal|book-your-return-cta",
                _bookingReservationDto.value?.bookingId
            )
        )
    }
}
