/*
 * Exposes one booking's details to the screen as LiveData streams and builds the arguments for a
 * calendar event from them. Construction starts a single background load of the booking by its
 * composite key. Every booking getter awaits that same deferred result, so the use case runs once
 * no matter how many streams are observed. The calendar action also awaits it and passes the
 * values to a caller-supplied callback.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.ui.model.BookingDetailsUiModel
import com.ellaro.rosie.bdp.ui.model.ExpandableViewItem
import com.ellaro.rosie.bdp.ui.model.PassengerExpandableItem
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import java.util.TimeZone
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class JourneyInfoViewModel(
  private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
  private val bookingCompositeKey: String,
  private val configService: ConfigService,
  private val app: Application
) : AndroidViewModel(app) {

  /**
   * Shared by all getters and cancelled together with viewModelScope when the view model is
   * cleared.
   */
  private var bookingDetailsDeferred: Deferred<BookingDetailsUiModel>

  init {
    bookingDetailsDeferred = viewModelScope.async(Dispatchers.IO) {
      getBookingDetailsUseCase.invoke(bookingCompositeKey)
    }
  }

  fun bookingDate(): LiveData<String> = liveData {
    emit(bookingDetailsDeferred.await().bookingDate)
  }

  fun isAddToCalendarEnabled(): LiveData<Boolean> {
    // Reads the config flag directly, so it never waits for the booking load.
    return liveData { emit(configService.isAddToCalendarEnabled()) }
  }

  fun passengerHeader(): LiveData<String> = liveData {
    val passengerList = bookingDetailsDeferred.await().passengerList
    val numOfPassengers = passengerList.size
    // For example, 3 passengers gives "3 " followed by the plural text for quantity 3. One
    // passenger gives that passenger's own header, and none gives an empty string.
    emit(
      if (numOfPassengers > 1) {
        "${numOfPassengers} ${app.resources.getQuantityText(
          R.plurals.plural_person,
          numOfPassengers
        )}"
      } else if (numOfPassengers > 0) {
        (passengerList[0] as PassengerExpandableItem).header
      } else {
        ""
      }
    )
  }

  fun passengerSubHeader(): LiveData<Int> = liveData {
    val passengerList = bookingDetailsDeferred.await().passengerList
    // A subheader appears only for exactly one passenger; any other count yields the placeholder
    // resource id.
    emit(if (passengerList.size == 1) (passengerList[0] as PassengerExpandableItem).passengerType.resourceId else R.string.empty_placeholder)
  }

  fun passengerList(): LiveData<List<ExpandableViewItem>> = liveData {
    emit(bookingDetailsDeferred.await().passengerList.run {
      if (size > 1) {
        // Give passengers without a header a numbered default one
        forEachIndexed { index, passenger ->
          if (passenger.header.isEmpty()) {
            // Numbering follows the position in the whole list, so an unnamed second passenger
            // gets the singular person text followed by " 2".
            passenger.header =
              "${app.resources.getQuantityText(R.plurals.plural_person, 1)} ${index + 1}"
          }
        }
        this
      } else {
        // With one or no passengers the list is empty.
        emptyList<ExpandableViewItem>()
      }
    })
  }

  fun onAddToCalendarClicked(callback: (Long, Long, String?, String?, String, String, String) -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
      bookingDetailsDeferred.await().run {
        // Times are shifted by the device's raw UTC offset
        val timezone = TimeZone.getDefault()
        // The callback runs on an IO thread, so callers must switch threads before touching views.
        // rawOffset ignores daylight saving, so in UTC+1 exactly 3600000 ms is subtracted all
        // year.
        callback.invoke(
          departureDate - timezone.rawOffset,
          arrivalDate - timezone.rawOffset,
          departureSegment?.travelMode?.name?.capitalize(),
          departureSegment?.vehicleId,
          departureStationName,
          arrivalStationName,
          "www.travel-app.example?s=mb&bi=$bookingId&se=${SearchDeepLinkQuery.Companion.QuerySource.SOURCE_CALENDAR.source}"
        )
      }
    }
  }
}
