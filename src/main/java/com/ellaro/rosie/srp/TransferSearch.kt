/*
 * Parses a search deep link once, at construction, and later starts a transfer search from the
 * result. The constructor subscribes to the parser's observable. On success it keeps the parsed
 * object, seeds the passenger repository when it holds no passengers, and notifies the listener.
 * On failure it logs, sets the error flag and notifies the listener. launchSearchFromDeeplink
 * reads this shared state, so it can only launch after the subscription has delivered a result; it
 * combines the parsed object with caller-supplied passengers into a SearchTriggerModel for
 * ReactSearchActivity, and dispose ends the subscription.
 */
package com.ellaro.rosie.srp

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.search.toProps
import com.ellaro.rosie.search.ReactSearchActivity
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeepLinkQuery
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.shared.applyIoScheduler
import io.reactivex.disposables.Disposable
import timber.log.Timber

class TransferSearch(
    searchDeeplinkParser: SearchDeeplinkParser,
    searchDeepLinkQuery: SearchDeepLinkQuery,
    private val onDeeplinkInitializedListener: OnDeeplinkInitializedListener?,
    val configService: ConfigService,
    private val airportTransferKey: String,
    passengerRepository: PassengerRepository
) {
    private var fromCity: PositionDto? = null
    private var toCity: PositionDto? = null
    private var departureDate: String? = null
    private var returnDate: String? = null
    private var searchDeepLinkObject: SearchDeepLinkObject? = null
    private var disposable: Disposable? = null
    /**
     * Set only by the failure path and cleared on success, so launchSearchFromDeeplink can tell a
     * failed parse from one still pending, since both leave searchDeepLinkObject null.
     */
    private var isError = false

    init {
        val deeplinkObservable = searchDeeplinkParser.handleSearchCase(
            searchDeepLinkQuery
        )

        disposable = deeplinkObservable.applyIoScheduler().subscribe({
            isError = false
            searchDeepLinkObject = it
            fromCity = searchDeepLinkObject?.fromCity
            toCity = searchDeepLinkObject?.toCity

            val departureDateIso = searchDeepLinkObject?.departureDate
            val returnDateIso = searchDeepLinkObject?.returnDate

            departureDateIso?.let {
                this.departureDate = DateHelper.toIso8601String(it)
            }

            returnDateIso?.let {
                this.returnDate = DateHelper.toIso8601String(it)
            }

            // save the deeplink's passenger configuration if the passenger repository is empty
            if (passengerRepository.getSavedPassengers().isNullOrEmpty()) {
                // Stays null when the deep link carries no passengers, and that null is then
                // saved; null entries from toProps are dropped before the array is built.
                val passengerProps = searchDeepLinkObject?.passengersDto?.let { passengerDto ->
                    passengerDto.toProps().filterNotNull().toTypedArray()
                }
                passengerRepository.savePassengerConfig(passengerProps)
            }

            onDeeplinkInitializedListener?.onDeeplinkInitialized(it!!)
        }, {
            Timber.e(it)
            isError = true
            onDeeplinkInitializedListener?.onError()
        })
    }

    fun launchSearchFromDeeplink(
        ctx: Context,
        passengersDto: PassengersDto?,
        searchContextSource: String,
        expandEditSearchBar: Boolean = false
    ) {
        // A null object means either the parse failed, in which case the listener gets onError
        // again, or it has not finished yet, in which case the call does nothing and must be
        // repeated later.
        if (searchDeepLinkObject == null) {
            if (isError) onDeeplinkInitializedListener?.onError()
            return
        }

        searchDeepLinkObject?.let { searchDeepLink ->
            val searchTriggerModel = createSearchTriggerModelFromDeeplink(
                searchDeepLink,
                passengersDto
            )
            // A null model, caused by a missing date, a missing city or a null passengersDto,
            // means no activity is started and the caller is not told.
            searchTriggerModel?.let {
                ReactSearchActivity.searchTransfer(
                    ctx as FragmentActivity,
                    searchDeepLink,
                    SearchFunnelModel(it),
                    searchContextSource,
                    airportTransferKey,
                    expandEditSearchBar
                )
            }
        }
    }

    fun dispose() {
        disposable?.dispose()
    }

    private fun createSearchTriggerModelFromDeeplink(
        searchDeepLink: SearchDeepLinkObject,
        passengersDto: PassengersDto?
    ): SearchTriggerModel? {

        // These checks come first because the non-null assertions below depend on them.
        if (searchDeepLink.departureDate == null || searchDeepLink.fromCity == null || searchDeepLink.toCity == null) {
            return null
        }

        // The passengers come from the caller, not from the deep link's own passengersDto.
        if (passengersDto == null) {
            return null
        }

        val departureLocalDate = DateHelper.toIso8601String(searchDeepLink.departureDate!!)

        val returnLocalDate = if (searchDeepLink.returnDate != null) {
            DateHelper.toIso8601String(searchDeepLink.returnDate!!)
        } else {
            null
        }

        return SearchTriggerModel(
            passengers = passengersDto,
            departureAddressPositionDto = searchDeepLink.fromCity!!,
            arrivalAddressPositionDto = searchDeepLink.toCity!!,
            departureLocalDate = departureLocalDate,
            returnLocalDate = returnLocalDate,
            selectReturnJourney = returnLocalDate != null,
            totalNumberOfDays = if (searchDeepLink.returnDate == null) {
                // When returnDate is null the trip is one-way, so returnLocalDate is null,
                // selectReturnJourney is false and the day count is 0; otherwise the count comes
                // from DateHelper.daysDiff on the two raw dates.
                0
            } else {
                DateHelper.daysDiff(
                    searchDeepLink.departureDate!!,
                    searchDeepLink.returnDate!!
                )
            }
        )
    }

    interface OnDeeplinkInitializedListener {
        fun onDeeplinkInitialized(searchDeepLinkObject: SearchDeepLinkObject)
        fun onError()
    }
}
