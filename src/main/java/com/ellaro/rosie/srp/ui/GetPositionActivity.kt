/*
 * Turns the ids, date and passenger counts passed in the launching intent's extras into a search
 * and opens the search screen. onCreate reads the extras and asks fetchPositionsById for both
 * positions at once. When both lookups succeed, it builds a SearchTriggerModel, saves the
 * passenger config, the two positions and the departure date, then hands the model to
 * navigateToSRP. If either lookup fails, the error is only logged and nothing is saved or opened.
 */
package com.ellaro.rosie.srp.ui

import android.os.Bundle
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.search.toProps
import com.ellaro.rosie.search.editor.suggester.SuggesterRemoteDataSource
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.shared.applyIoScheduler
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class GetPositionActivity : BaseActivity() {

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var suggesterRemoteDataSource: SuggesterRemoteDataSource

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var passengerRepository: PassengerRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the intent has no extras at all; any single missing key falls back to
        // the default given below.
        val extras = intent.extras!!
        // A missing id becomes 0 and is still looked up; a non-numeric string makes toLong throw
        // NumberFormatException inside onCreate.
        val departurePositionId = extras.getString(DEPARTURE_POSITION_ID, "0").toLong()
        val destinationPositionId = extras.getString(DESTINATION_POSITION_ID, "0").toLong()

        val departureDate = extras.getString(DEPARTURE_DATE, "")

        // Counts follow the same rule: a missing count becomes 0 and a non-numeric one throws from
        // toInt.
        val adultCount = extras.getString(ADULT_COUNT, "0").toInt()
        val childrenCount = extras.getString(CHILDREN_COUNT, "0").toInt()
        val infantsCount = extras.getString(INFANTS_COUNT, "0").toInt()

        fetchPositionsById(departurePositionId, destinationPositionId)
                .applyIoScheduler()
                .subscribe({

                    val passengers = PassengersDto()
                    passengers.setPassengers(adultCount, childrenCount, infantsCount)

                    // it[0] and it[1] rely on the order fetchPositionsById builds: departure
                    // results first, then destination results.
                    val searchTriggerModel = SearchTriggerModel(
                            passengersDto = passengers,
                            departurePosition = it[0],
                            arrivalPosition = it[1],
                            departureDate = departureDate
                    )

                    passengerRepository.savePassengerConfig(searchTriggerModel.passengers.toProps().filterNotNull().toTypedArray())
                    settingsService.saveDeparturePosition(searchTriggerModel.departurePosition)
                    settingsService.saveDestinationPosition(searchTriggerModel.arrivalPosition)
                    // The ISO 8601 date string is saved as the numeric time of the parsed date,
                    // not as text.
                    settingsService.saveDepartureDate(DateHelper.fromIso8601String(searchTriggerModel.departureDate).time)
                    navigateToSRP(searchTriggerModel)
                }, {
                    // Failure is only logged at debug level with both ids; no search is saved and
                    // no navigation happens.
                    Timber.d(it, "SearchActivityPositions Failed to fetch DeepLink positions: Departure:$departurePositionId, Arrival:$destinationPositionId")
                })
    }

    /**
     * Single.zip waits for both lookups and fails if either fails. The two result lists are joined
     * departure first, so [A] + [B] gives [A, B].
     */
    private fun fetchPositionsById(fromId: Long, toId: Long): Single<List<PositionDto>> {
        return Single.zip(suggesterRemoteDataSource.getPositionById(fromId),
                suggesterRemoteDataSource.getPositionById(toId),
                { fromPositions, toPositions ->
                    return@zip fromPositions + toPositions
                })
    }

    private fun navigateToSRP(searchTriggerModel: SearchTriggerModel) {
        val bundle = Bundle()
        bundle.run {
            // The receiving screen reads the model under this literal key, so the key string must
            // match there.
            putParcelable("searchtriggerkey", searchTriggerModel)
        }
        navigator.navigate(this, Navigator.Screen.SEARCHRN, bundle)
    }
}
