package com.ellaro.rosie.search.recommendations

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.search.toPassengersDto
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.DisposableManager
import com.ellaro.rosie.shared.util.plusAssign
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel
import java.util.Date
import retrofit2.HttpException

/**
 * Popular destinations from the departure station, shown as a photo strip on the search editor; a
 * tap searches from that station to the destination.
 */
class RecommendedDestinationsViewModel(
    private val suggestorRepository: SuggestorRepository,
    private val loggerService: LoggerService,
    private val bigBrother: BigBrother,
    private val passengerRepository: PassengerRepository,
    private val settingsService: SettingsService
) : ViewModel() {

    var departurePosition: PositionDto? = null
        private set

    private val destinations = MutableLiveData<List<PhotoStripModel>>()
    private val launchSrp = MutableLiveData<SearchTriggerModel?>()
    private val compositeDisposable = DisposableManager()

    fun destinationsLiveData(): LiveData<List<PhotoStripModel>> = destinations

    fun launchSrp(): LiveData<SearchTriggerModel?> = launchSrp

    fun fetchDestinationsFrom(departure: PositionDto) {
        departurePosition = departure
        compositeDisposable += suggestorRepository.getTopDestinationsByPositionId(departure.positionId)
            .applyIoScheduler()
            .subscribe({ positions ->
                destinations.value = positions.map { position ->
                    PhotoStripDestinationModel(
                        originalDto = position,
                        backgroundURL = null,
                        fallbackImage = R.drawable.recommendations_placeholder_1,
                        title = position.displayName ?: "",
                        bottomText = SpannableStringBuilder(position.countryNameInUserLocale ?: ""),
                        isFavIconVisible = false
                    )
                }
            }, { e ->
                val errorModel = KibanaErrorLoggerModel(
                    KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                    KibanaErrorLoggerModel.MODULE.SUGGESTER,
                    "suggester/v5/popularDestinationsFrom/${departure.positionId}"
                )
                errorModel.response_code = (e as? HttpException)?.code()?.toString()
                errorModel.message = e.message
                loggerService.sendLog(errorModel)
            })
    }

    fun onDestinationClicked(model: PhotoStripDestinationModel<*>, position: Int) {
        val departure = departurePosition ?: return
        val destination = model.originalDto as? PositionDto ?: return
        bigBrother.track(ContentViewEvent(Page.HOME, Action.CLICK, "recommendations", "popular-in-station"))
        val savedDate = settingsService.getDepartureDate()
        launchSrp.value = SearchTriggerModel(
            passengers = passengerRepository.getSavedPassengers()?.toPassengersDto()
                ?: PassengersDto().apply { setPassengers(1, 0, 0) },
            departurePosition = departure,
            arrivalPosition = destination,
            departureDate = DateHelper.toIso8601String(if (savedDate > 0) Date(savedDate) else Date())
        )
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
