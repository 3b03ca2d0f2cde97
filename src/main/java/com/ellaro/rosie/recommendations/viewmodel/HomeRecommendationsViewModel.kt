/*
 * Drives the home screen's two recommendation lists: trending destinations and destinations
 * similar to the user's last search. On resume it reuses the cached trending response or fetches a
 * new one, then requests similar destinations for the stored last search id. Any similar
 * destination already shown as trending, or without a price, is removed before the list is posted
 * to LiveData. A failed similar request falls back to the JSON copy saved in settings on the
 * previous success. A click checks connectivity, turns the tapped recommendation into a search
 * model and posts it through launchSrp, and loads, shows and clicks are tracked through
 * bigBrother.
 */
package com.ellaro.rosie.recommendations.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.recommendations.data.RecommendationsRepository
import com.ellaro.rosie.recommendations.fragment.RecommendationModelType
import com.ellaro.rosie.recommendations.model.dto.TrendingDestinationsRecommendationDto
import com.ellaro.rosie.recommendations.model.dto_v3.recommendations.SearchClusterDtoV3
import com.ellaro.rosie.recommendations.model.dto_v3.trending.Recommendation
import com.ellaro.rosie.recommendations.model.dto_v3.trending.TrendingDestinationsDtoV3
import com.ellaro.rosie.rx.addTo
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.util.PriceUtil
import com.ellaro.rosie.search.util.SearchHelper
import com.ellaro.rosie.search.util.SearchModel
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.shared.util.fromJson
import com.ellaro.rosie.shared.util.toJson
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.tracking.analytics.session.snowplow.LocationSelectContext
import com.ellaro.rosie.ui.component.recommendations.RecommendationModel

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import retrofit2.HttpException

import timber.log.Timber

import java.util.Calendar
import java.util.Date
import java.util.EmptyStackException

class HomeRecommendationsViewModel(
    private val recommendationsRepository: RecommendationsRepository,
    private val searchHelper: SearchHelper,
    private val bigBrother: BigBrother,
    private val currencyPref: CurrencyPreferences,
    private val app: Application,
    private val loggerService: LoggerService,
    private val settingsService: SettingsService
) : AndroidViewModel(app) {

    /**
     * Last trending response. onViewResumed uses it to skip the network, and toSearchModel reads
     * the origin id from it, so departure is 0 until trending has loaded.
     */
    private var trendingDestinationsDto: TrendingDestinationsDtoV3? = null
    private var similarDestinationsDto: SearchClusterDtoV3? = null

    /**
     * Holds the trending load and click searches. clear() disposes them but keeps the container
     * usable, so reloading trending also cancels a pending click search.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Nullable so a failed trending load can post null instead of an empty list.
     */
    private val trendingDestinations = MutableLiveData<List<RecommendationModel>?>()
    private val similarDestinations = MutableLiveData<List<RecommendationModel>?>()

    private val launchSrp = SingleLiveEvent<SearchFunnelModel>()

    private val showNoInternetMessage = SingleLiveEvent<Boolean>()

    /**
     * Cycled by item index modulo 3, so items 0, 3 and 6 share the first drawable and item 4 gets
     * the second.
     */
    private val placeHolderImageResources = arrayOf(
        R.drawable.recommendations_placeholder_1,
        R.drawable.recommendations_placeholder_2,
        R.drawable.recommendations_placeholder_3
    )

    /**
     * With a cached trending response, the list is re-posted and only similar destinations are
     * refetched. Otherwise the whole chain is loaded from the network.
     */
    fun onViewResumed() {
        trendingDestinationsDto?.let { dtoV3 ->
            trendingDestinations.postValue(mapToUiModel(dtoV3))
            loadSearchRecommendations(dtoV3)
        } ?: run {
            loadTrendingRecommendations()
        }
    }

    private fun loadTrendingRecommendations() {
        // Disposes any earlier load still in flight, so two chains cannot both post results.
        compositeDisposable.clear()
        recommendationsRepository.getTrendingDestinations()
                .doOnSuccess {
                    trendingDestinationsDto = it
                    trendingDestinations.postValue(mapToUiModel(it))
                }
                .doOnError {
                    Timber.e(it)
                    trendingDestinations.postValue(null)
                }
                .flatMap { dto ->
                    settingsService.getLastSearchID()?.let {
                     // With no stored search id the chain ends in an error instead of a request;
                     // the subscribe only logs that error, so trending is
                     // shown but the similar list is never posted.
                     getSimiliarDestinationsObservable(it, dto)
                    } ?: Single.error(EmptyStackException())
                }
            .applyIoScheduler()
            .subscribe({}, { Timber.e(it) })
            .addTo(compositeDisposable)
    }

    /**
     * Does nothing when no last search id is stored, so the similar list keeps whatever it last
     * held.
     */
    private fun loadSearchRecommendations(trendingDestinationsDto: TrendingDestinationsDtoV3) {
        settingsService.getLastSearchID()?.let { searchId ->
            getSimiliarDestinationsObservable(searchId, trendingDestinationsDto).subscribe({}, { Timber.e(it) })
        }
    }

    /**
     * The caller subscribes to this Single. Successful results are saved as JSON and posted
     * through setupRecommendations, and failures post the cached copy and send a network log.
     * doOnError does not swallow the error; it still reaches the subscriber.
     */
    private fun getSimiliarDestinationsObservable(searchID: String, trendingDestinationsDto: TrendingDestinationsDtoV3): Single<SearchClusterDtoV3> {
        return recommendationsRepository.searchRecommendations(searchID)
            .map {
                // Drop destinations that are already shown as trending
                it.recommendations = it.recommendations.filter {
                    // Example: trending ids {10, 20} and similar ids {20, 30} leave only 30. Each
                    // similar item scans the whole trending list.
                    !trendingDestinationsDto.recommendations.any { res -> res.position.id == it.position.id }
                }
                Timber.i("getSimiliarDestinationsObservable after filtering ${it.recommendations.size}")
                return@map it
            }
            .doOnSuccess {
                // Caches the filtered result for the error fallback. A null from toJson is stored
                // as an empty string.
                settingsService.setLastSearchRecommendation(it.toJson() ?: "")
                setupRecommendations(it)
            }
            .applyIoScheduler()
            .doOnError { err ->
                // Fall back to the last cached recommendations
                setupRecommendations(settingsService.getLastSearchRecommendation().fromJson(SearchClusterDtoV3::class.java))
                // The log is tagged with the request path, including the search id, so failures
                // can be matched to a search.
                val kibanaErrorLogger =
                    KibanaErrorLoggerModel(
                        KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                        KibanaErrorLoggerModel.MODULE.SUGGESTER, "suggester/graphql/searchRecommendations/$searchID")

                // Set only for HTTP errors. Timeouts or parse failures leave the code null and
                // send only the message.
                kibanaErrorLogger.response_code = (err as? HttpException)?.code()?.toString()
                kibanaErrorLogger.message = err.message
                loggerService.sendLog(kibanaErrorLogger)
            }
    }

    /**
     * Any exception from the price formatter is caught and shown as an empty price. A bad price
     * hides one label instead of failing the whole trending list.
     */
    private fun mapToUiModel(trendingDestinations: TrendingDestinationsDtoV3): List<RecommendationModel> {
        // Each item takes its first horizontal image, or an empty url when the image list is
        // empty.
        return trendingDestinations.recommendations.mapIndexed { index, destination ->
            RecommendationModel(
                destination,
                destination.position.images.horizontal.firstOrNull()?.url ?: "",
                placeHolderImageResources[index % 3],
                destination.position.name,
                (try { PriceUtil.getDisplayPrice(destination.exchangeRatePrices, currencyPref.getPreferredCurrency()) } catch (err:Throwable) {null}) ?: ""
            )
        }
    }

    fun trendingDestinationsLiveData(): LiveData<List<RecommendationModel>?> = trendingDestinations


    /**
     * Receives both fresh and cached results. It filters the dto in place, so the caller's object
     * loses its unpriced items too. Example: 8 received and 6 priced tracks the value "2".
     */
    private fun setupRecommendations(it: SearchClusterDtoV3) {
        val recommendationsSizeBeforeFilteration = it.recommendations.size
        it.recommendations = it.recommendations.filter { it.price != null }
        bigBrother.track(ContentViewEvent(
            Page.HOME,
            Action.LOADED,
            "recommendations_with_no_price",
            (recommendationsSizeBeforeFilteration - it.recommendations.size).toString()))
        this.similarDestinationsDto = it
        similarDestinations.postValue(mapToUiModel(it))
    }

    /**
     * Unlike the trending mapper, price errors are not caught here. Called from doOnSuccess, such
     * a throw becomes an error of the Single and triggers the cached fallback.
     */
    private fun mapToUiModel(similarDestinations: SearchClusterDtoV3): List<RecommendationModel> {
        return similarDestinations.recommendations.mapIndexed { index, destination ->
            RecommendationModel(
                destination,
                destination.position.images.horizontal.firstOrNull()?.url ?: "",
                placeHolderImageResources[index % 3],
                destination.position.name,
                PriceUtil.getDisplayPrice(destination.exchangeRatePrices, currencyPref.getPreferredCurrency()) ?: "")
        }
    }


    fun similarDestinationsLiveData(): LiveData<List<RecommendationModel>?> = similarDestinations

    /**
     * Connectivity is checked first. Offline, only the no-internet message is shown and nothing is
     * tracked.
     */
    fun onItemClicked(recommendationModelType: RecommendationModelType, recommendationModel: RecommendationModel, index: Int) {
        if (NetworkUtil.hasInternetConnection(app)) {
            // The cast assumes both lists carry Recommendation objects as their original dto.
            val model = recommendationModel.originalDto as Recommendation
            // Tracking happens before the search is prepared, so a click is recorded even if
            // preparation fails.
            trackOnItemClicked(recommendationModelType, model, index)
            (when (recommendationModelType) {

                RecommendationModelType.Trending -> {
                    searchHelper.prepareForSearch(model.toSearchModel())
                }

                RecommendationModelType.Similar -> {
                    searchHelper.prepareForSearch(model.toSearchModel())
                }
            }).applyIoScheduler().subscribe({
                // The prepared search model is posted for the view to open the results page.
                launchSrp.postValue(it)
            }, {
                Timber.e(it)
            }).addTo(compositeDisposable)

        } else {
            showNoInternetMessage.value = true
        }
    }

    /**
     * Always reports the similar-list label, whichever list was scrolled to its end.
     */
    fun scrolledToLastItem() {
        bigBrother.track(ContentViewEvent(
            Page.HOME,
            Action.SHOWN,
            "recommendations|last-recommendation_shown",
            "ustast-destinations"
        ))
    }

    /**
     * Any type other than Trending is reported with the similar-list label.
     */
    fun trackOnRecommendationsShown(recommendationModel: RecommendationModelType) {
        bigBrother.track(ContentViewEvent(
            Page.HOME,
            Action.SHOWN,
            "recommendations",
            if (recommendationModel == RecommendationModelType.Trending) "trending-destinations" else "ustast-destinations"
        ))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun launchSrp(): LiveData<SearchFunnelModel> = launchSrp

    fun showNoInternetMessage(): LiveData<Boolean> = showNoInternetMessage

    /**
     * Builds a one-way search (returnDate null) from the origin in the cached trending meta to
     * this position, with passenger counts 1, 0 and 0.
     */
    private fun Recommendation.toSearchModel(): SearchModel {

        // Departure defaults to one week from now when the date cannot be parsed
        val fallbackDeparture = Calendar.getInstance()
        fallbackDeparture.time = Date()
        // Example: if the departure date fails to parse on the 3rd, the search departs on the
        // 10th.
        fallbackDeparture.add(Calendar.DATE, 7)

        return SearchModel(
            departure = trendingDestinationsDto?.meta?.improvedPositions?.origin?.id?.toLong() ?: 0,
            deptDate = try {
                DateHelper.fromIso8601String(departureDate)
            } catch (e: Exception) {
                fallbackDeparture.time
            },
            returnDate = null,
            arrival = position.id.toLong(),
            passengers = PassengersDto().apply {
                setPassengers(1, 0, 0)
            }
        )
    }

    /**
     * Same mapping for the older dto type, but without a date fallback. A parse exception reaches
     * the caller.
     */
    private fun TrendingDestinationsRecommendationDto.toSearchModel(): SearchModel {
        return SearchModel(
            departure = trendingDestinationsDto?.meta?.improvedPositions?.origin?.id?.toLong() ?: 0,
            deptDate = DateHelper.fromIso8601String(departureDate),
            returnDate = null,
            arrival = position.id.toLong(),
            passengers = PassengersDto().apply {
                setPassengers(1, 0, 0)
            }
        )
    }

    /**
     * Sends a click event with a location context. The position is one-based, so index 0 is
     * reported as 1.
     */
    private fun trackOnItemClicked(recommendationModelType: RecommendationModelType, destination: Recommendation, itemIndex: Int) {
        val content: ContentViewEvent

        val locationSelectContext = LocationSelectContext(LocationModel(
            destination.position.id, PositionType.city_center.name, itemIndex + 1
        ))

        content = ContentViewEvent(
            Page.HOME,
            Action.CLICK,
            "recommendations",
            if (recommendationModelType == RecommendationModelType.Trending) "trending-destinations" else "ustast-destinations",
            emptyList(),  listOf(locationSelectContext))
        bigBrother.track(content)
    }

    /**
     * Variant for the older dto type. It always reports the trending label and a one-based
     * position.
     */
    private fun trackOnItemClicked(destination: TrendingDestinationsRecommendationDto, itemIndex: Int) {
        val content: ContentViewEvent

        val locationSelectContext = LocationSelectContext(LocationModel(
            destination.position.id,
            PositionType.city_center.name,
            itemIndex + 1
        ))

        content = ContentViewEvent(
            Page.HOME,
            Action.CLICK,
            "recommendations",
            "trending-destinations",
            emptyList(),
            listOf(locationSelectContext))

        bigBrother.track(content)
    }
}
