/*
 * Builds the list a departure or destination suggester screen shows, and publishes it through one
 * LiveData. init records the mode and starts loading recent searches, destination recommendations
 * and the saved home city into the class's lists. Each async result triggers postOnStateChanged,
 * which rebuilds the empty-state sections unless typed-search results are on screen.
 * suggesterTextChanged swaps in SuggesterResults for queries of two or more characters.
 * Subscriptions go into compositeDisposable, which onCleared disposes, and network failures are
 * reported to loggerService.
 */
package com.ellaro.rosie.search.editor.suggester

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.model.search.recommendations.SearchClusterDto
import com.ellaro.rosie.model.search.recommendations.SearchRecommendationDto
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.editor.model.HOME_CITY
import com.ellaro.rosie.search.editor.model.SavedLocationModel
import com.ellaro.rosie.search.editor.suggester.destination.DestinationDto
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXRepository
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchPositionDto
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchesPositionRepository
import com.ellaro.rosie.search.recommendations.ClusterRecommendationsRepository
import com.ellaro.rosie.search.util.PriceUtil
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.DisposableManager
import com.ellaro.rosie.shared.util.plusAssign
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripGroup
import com.ellaro.rosie.ui.component.photostrip.PhotoStripMetadata
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel
import com.ellaro.rosie.util.TextFormatter
import retrofit2.HttpException
import timber.log.Timber

class SuggesterViewModel(
        private val suggesterRepository: SuggestorRepository,
        private val destinationXRepository: DestinationXRepository,
        private val settingsService: SettingsService,
        internal val loggerService: LoggerService,
        private val configService: ConfigService,
        private val currencyPreferences: CurrencyPreferences,
        private val environmentURLsService: EnvironmentURLsService,
        private val clusterRecommendationsRepository: ClusterRecommendationsRepository,
        private val recentSearchesRepository: RecentSearchesPositionRepository,
        private val oAuthTokenProvider: OAuthTokenProvider,
        app: Application
) : AndroidViewModel(app) {

    /**
     * Fallback images for recommendation strips, picked by cluster index modulo the array size;
     * for example, cluster index 4 gives 4 % 3 = 1, the second drawable.
     */
    private val placeHolderImageResources = arrayOf(
            R.drawable.recommendations_placeholder_1,
            R.drawable.recommendations_placeholder_2,
            R.drawable.recommendations_placeholder_3
    )

    /**
     * Set by init or setMode. In destination mode the current-location row is hidden and recent
     * searches exclude the departure position.
     */
    private var isDestination: Boolean = false
    private var compositeDisposable = DisposableManager()
    private var currentLocationPosition: PositionDto? = null
    /**
     * Forwarded unchanged to every text query.
     */
    private var showCitiesOnly: Boolean? = false
    /**
     * Sent with text queries and, in destination mode, filtered out of the recent searches.
     */
    private var departurePositionId: Long? = null

    /**
     * These lists are only appended to; postEmptyState reads them as they stand each time it
     * rebuilds.
     */
    private val recentSearches = mutableListOf<RecentSearchPositionDto>()
    private val similarDestinations = mutableListOf<PhotoStripGroup>()
    private val destinationsX = mutableListOf<PhotoStripModel>()
    private val popularDestinations = mutableListOf<PositionDto>()
    private val savedLocations = mutableListOf<SavedLocationModel>()

    /**
     * Holds either one SuggesterResults entry or the empty-state sections; postOnStateChanged
     * tells the two apart by checking for SuggesterResults.
     */
    private val suggesterMutableLiveData = MutableLiveData<List<SuggesterUIModel>>()
    val suggesterLiveData: LiveData<List<SuggesterUIModel>> = suggesterMutableLiveData

    fun init(
            isDestination: Boolean,
            departurePositionId: Long?,
            showCitiesOnly: Boolean?
    ) {
        // The fields must be set before the fetches below, because their callbacks and
        // postEmptyState read isDestination and departurePositionId.
        this.isDestination = isDestination
        this.departurePositionId = departurePositionId
        this.showCitiesOnly = showCitiesOnly

        fetchRecentSearches(isDestination)
        // Recommendations load only when picking a destination and a departure is already known.
        if (isDestination && departurePositionId != null) {
            fetchDestinationRecommendations(departurePositionId)
        }

        // The home-city row is offered only for departures, and only when the config flag allows
        // it.
        if (!isDestination && configService.isHomeCityInSuggesterEnabled()) {
            val savedHomeCity = settingsService.getSavedHomeCity()
            if (savedHomeCity != null) {
                savedLocations.add(
                        SavedLocationModel(
                                HOME_CITY,
                                savedHomeCity
                        )
                )
            }
        }

        // Posts the sections available right away, such as saved home city and current location,
        // before any async result arrives.
        postEmptyState()
    }

    private fun fetchRecentSearches(isDestination: Boolean) {
        try {
            // The source stream depends on the mode. doOnNext runs for each emission, so every
            // batch the repository emits is appended.
            compositeDisposable += (if (isDestination) recentSearchesRepository.recentDestinations() else recentSearchesRepository.recentDepartures())
                    .applyIoScheduler()
                    .doOnNext {
                        // A null or empty batch adds nothing and triggers no repost.
                        if (!it.isNullOrEmpty()) {
                            // keep only the first entry per position
                            val seen = HashSet<Long>()
                            // seen.add returns false for a position already kept, so only the
                            // first entry per positionID survives. For example, ids [5, 7, 5] keep
                            // the first 5 and the 7. The set is per batch, so duplicates across
                            // batches remain.
                            recentSearches.addAll(it.filter {
                                seen.add(it.positionID)
                            })
                            postOnStateChanged()
                        }
                    }
                    .subscribe()
        } catch (t: Throwable) {
            // The try covers only exceptions thrown while the chain is built and subscribed, not
            // errors emitted later by the stream.
            Timber.e(t)
        }
    }

    fun suggesterTextChanged(newText: String) {
        Timber.i("suggest %s", newText)
        // Single-character or empty input skips the network and shows the empty-state sections
        // again; for example, "a" shows them and "ab" queries.
        if (newText.length >= 2) {
            compositeDisposable += suggesterRepository.getPositionbyText(newText, departurePositionId, showCitiesOnly)
                    .applyIoScheduler()
                    .doOnSuccess { list -> postSuggesterResults(list) }
                    .doOnError { e ->
                        postEmptyState()
                        // The logged path embeds the raw query text, so each failure records what
                        // was typed.
                        val kibanaErrorLoggerModel = KibanaErrorLoggerModel(
                                KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                                KibanaErrorLoggerModel.MODULE.SUGGESTER, "suggester/v5/position/$newText")
                        kibanaErrorLoggerModel.message = e.message
                        loggerService.sendLog(kibanaErrorLoggerModel)
                    }
                    .subscribe({ }, { })
        } else {
            postEmptyState()
        }
    }

    /**
     * Uses only latitude and longitude from the fix.
     */
    fun locationUpdated(gpsLocation: Location) =
            locationToPositionID(gpsLocation.latitude, gpsLocation.longitude)

    /**
     * Returns the chain without subscribing; the state update and error logging happen only when a
     * caller subscribes. The first element of the returned list becomes the current location.
     */
    fun locationToPositionID(latitude: Double, longitude: Double) =
            suggesterRepository.getClosestPosition(latitude, longitude)
                    .applyIoScheduler()
                    .doOnSuccess { list ->
                        currentLocationPosition = list[0]
                        // Shows the resolved location row, unless typed results are on screen.
                        postOnStateChanged()
                    }
                    .doOnError { e ->
                        val kibanaErrorLoggerModel = KibanaErrorLoggerModel(
                                KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                                KibanaErrorLoggerModel.MODULE.SUGGESTER, "suggester/v5/positionByLATLONG/$latitude/$longitude")
                        // Only HTTP failures carry a status code; other errors leave response_code
                        // null.
                        kibanaErrorLoggerModel.response_code = (e as? HttpException)?.code()?.toString()
                        kibanaErrorLoggerModel.message = e.message
                        loggerService.sendLog(kibanaErrorLoggerModel)
                    }

    private fun fetchDestinationRecommendations(positionId: Long?) {
        // Similar destinations need a previous search ID. Without one, or when logged out or the
        // strip is disabled, popular destinations from the departure are loaded instead.
        val searchID = settingsService.getLastSearchID()
        if (searchID == null) {
            popularDestinationsFrom(positionId)
            return
        }

        if (!isUserLoggedIn() || !configService.isSimilarDestinationStripEnabled()) {
            popularDestinationsFrom(positionId)
            return
        }

        //similar destination positions
        compositeDisposable += clusterRecommendationsRepository.searchRecommendations(searchID)
                .applyIoScheduler()
                .doOnSuccess { list ->
                    similarDestinations.addAll(list.mapIndexed { index, searchClusterDto ->
                        clusterToPhotoStripGroup(index, searchClusterDto)
                    })
                    // Each cluster's list index picks its placeholder image in
                    // clusterToPhotoStripGroup.
                    postOnStateChanged()
                }
                .doOnError { e ->
                    val kibanaErrorLoggerModel = KibanaErrorLoggerModel(
                            KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                            KibanaErrorLoggerModel.MODULE.SUGGESTER, "suggester/graphql/searchRecommendations/$searchID")
                    // Same logging pattern as the other fetches: endpoint path with the search ID,
                    // optional HTTP code, and error message.
                    kibanaErrorLoggerModel.response_code = (e as? HttpException)?.code()?.toString()
                    kibanaErrorLoggerModel.message = e.message
                    loggerService.sendLog(kibanaErrorLoggerModel)
                }
                .subscribe({ }, { })
    }

    /**
     * A null position ID loads nothing.
     */
    private fun popularDestinationsFrom(positionId: Long?) {
        if (positionId != null) {
            compositeDisposable += suggesterRepository.getTopDestinationsByPositionId(positionId)
                    .applyIoScheduler()
                    .doOnSuccess { list ->
                        popularDestinations.addAll(list)
                        // Publishes the popular list as results first, so the following
                        // postOnStateChanged skips its rebuild whenever the current value already
                        // holds SuggesterResults.
                        suggesterMutableLiveData.postValue(listOf(SuggesterUIModel.SuggesterResults(popularDestinations)))
                        postOnStateChanged()
                    }
                    .doOnError { e ->
                        val kibanaErrorLoggerModel = KibanaErrorLoggerModel(
                                KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                                KibanaErrorLoggerModel.MODULE.SUGGESTER,
                                "suggester/v5/popularDestinationsFrom/$positionId")
                        kibanaErrorLoggerModel.response_code = (e as? HttpException)?.code()?.toString()
                        kibanaErrorLoggerModel.message = e.message
                        loggerService.sendLog(kibanaErrorLoggerModel)
                    }
                    .subscribe({ }, { })
        }
    }

    /**
     * Returns a formatted price only when the preferred currency is EUR and a value is given;
     * otherwise null.
     */
    fun getDisplayPrice(priceValue: Int?): String? {
        var displayPrice: String? = null
        // Currency.valueOf throws IllegalArgumentException if the stored preference is not an enum
        // constant name.
        if (Currency.valueOf(currencyPreferences.getPreferredCurrency()) == Currency.EUR && priceValue != null) {
            displayPrice = PriceUtil.getDisplayPrice(
                    priceValue,
                    currencyPreferences.getPreferredCurrency())
        }
        return displayPrice
    }

    override fun onCleared() {
        // Disposing stops pending callbacks from writing to lists or LiveData after the view model
        // is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun saveDestination(position: PositionDto) {
        settingsService.saveDestinationPosition(position)
    }

    fun saveDeparture(position: PositionDto) {
        settingsService.saveDeparturePosition(position)
    }

    /**
     * Builds a position with zero coordinates and PositionType.location, reusing the destination
     * position's id in two slots and its localized country in two others.
     */
    fun getPositionFromDestination(destination: DestinationDto): PositionDto = PositionDto(
            destination.position.id, "", "", destination.position.localizedCountry, destination.position.localizedCountry, destination.position.name,
            destination.position.localizedName(), true, 0.0, 0.0, 0L, destination.position.id,null,
            PositionType.location)

    /**
     * The recommendation's string id is parsed with toLong: a missing position yields 0, and a
     * non-numeric id throws NumberFormatException.
     */
    fun getPositionFromRecommendation(recommendation: SearchRecommendationDto): PositionDto = PositionDto(
             recommendation.position?.id?.toLong() ?: 0,
            "",
            "",
            "",
            "",
            recommendation.position?.name,
            recommendation.position?.name,
            true,
            0.0,
            0.0,
            0L,
            recommendation.position?.id?.toLong() ?: 0,
            null,
            PositionType.location
    )

    /**
     * Drops any recommendation whose position id string equals the saved departure's id, so the
     * strip does not suggest flying to the origin.
     */
    private fun clusterToPhotoStripGroup(index: Int, cluster: SearchClusterDto) : PhotoStripGroup {
        val departure = settingsService.getDeparture()

        // Missing meta id or name becomes an empty string.
        val metadata = PhotoStripMetadata(cluster.meta.id ?: "", cluster.meta.name ?: "")
        // A null recommendations list gives the group no destinations instead of failing.
        val destinations = cluster.recommendations?.filter { recommendation ->
            recommendation.position?.id != departure?.positionId?.toString()
        }?.map { recommendation ->
            PhotoStripDestinationModel(
                    originalDto = recommendation,
                    backgroundURL = recommendation.position?.image ?: "",
                    fallbackImage = placeHolderImageResources[index % placeHolderImageResources.size],
                    title = recommendation.position?.name ?: "",
                    bottomText = TextFormatter.formatMinPrice(
                            getApplication(),
                            PriceUtil.getDisplayPrice(recommendation.exchangeRatePrices, currencyPreferences.getPreferredCurrency())
                    ))
        } ?: emptyList()

        return PhotoStripGroup(
                metadata,
                destinations
        )
    }

    /**
     * Any non-blank stored token counts as logged in; its validity is not checked here.
     */
    private fun isUserLoggedIn(): Boolean {
        val token = oAuthTokenProvider.getLastAuthToken()
        return !token.isNullOrBlank()
    }

    /**
     * Changes only the mode flag; nothing is reposted until the next state change.
     */
    fun setMode(isDestination: Boolean) {
        this.isDestination = isDestination
    }

    fun getDestination(): PositionDto? = settingsService.getDestination()

    fun getDeparture(): PositionDto? = settingsService.getDeparture()

    private fun filteredRecentSearches(): List<RecentSearchPositionDto> {
        return if (isDestination) {
            // In destination mode, recent entries matching the chosen departure are hidden.
            recentSearches.filterNot { it.positionID == departurePositionId }
        } else {
            recentSearches
        }
    }

    private fun postSuggesterResults(suggestedItems: List<PositionDto>) {
        // An empty result list shows the empty-state sections instead of an empty results list.
        if (suggestedItems.isEmpty()) {
            postEmptyState()
        } else {
            suggesterMutableLiveData.postValue(
                    listOf(
                            SuggesterUIModel.SuggesterResults(suggestedItems)
                    )
            )
        }
    }

    private fun postEmptyState() {
        // Section order is fixed: popular, top strip, similar, current location, saved locations,
        // recent searches. Empty lists are skipped.
        val items = mutableListOf<SuggesterUIModel>().apply {

            if (popularDestinations.isNotEmpty()) {
                add(SuggesterUIModel.TopDestinations(popularDestinations))
            }

            if (destinationsX.isNotEmpty()) {
                add(SuggesterUIModel.TopDestinationsStrip(destinationsX))
            }



            if (similarDestinations.isNotEmpty()) {
                add(SuggesterUIModel.SimilarDestinations(similarDestinations))
            }

            if (!isDestination) {
                // The current-location row appears in departure mode even while the position is
                // still null.
                add(SuggesterUIModel.CurrentLocationItem(currentLocationPosition))
            }


            if (savedLocations.isNotEmpty()) {
                add(SuggesterUIModel.SavedLocations(savedLocations))
            }

            val filteredRecentSearches = filteredRecentSearches()
            if (filteredRecentSearches.isNotEmpty()) {
                add(SuggesterUIModel.RecentSearches(filteredRecentSearches))
            }
        }
        suggesterMutableLiveData.postValue(items)
    }

    private fun postOnStateChanged() {
        // While typed results are shown, async loads update the lists silently and do not replace
        // the results.
        if (suggesterLiveData.value?.any { it is SuggesterUIModel.SuggesterResults } == true) return
        postEmptyState()
    }
}
