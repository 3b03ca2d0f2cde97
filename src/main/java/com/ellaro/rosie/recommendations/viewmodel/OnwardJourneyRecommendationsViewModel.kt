/*
 * Turns one booking into a list of onward-journey recommendation rows and handles the user's
 * actions on them. `init` either filters a supplied booking or fetches one from the tickets
 * repository. Either way the booking lands in `_nextUpcomingBooking`. The mediator set up in the
 * `init` block then rebuilds the analytics context and replaces the row list. Clicks on a row look
 * up both positions, save the search and emit a launch event. Clicks on a bookmark toggle it in
 * the bookmark repository and emit the changed index. `isInHomeScreen` and `previewMode` are
 * shared state set by `init` and read whenever rows, analytics or photo strip models are built, so
 * `init` must run before a booking is expected.
 */
package com.ellaro.rosie.recommendations.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.date.extension.convertToSimpleDateFormat
import com.ellaro.rosie.date.extension.getDiffDays
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.PositionType
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.search.PassengersDto
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.react.search.toProps
import com.ellaro.rosie.recommendations.BookmarkedDestinasionsRepository
import com.ellaro.rosie.recommendations.OnwardJourneyRecommendationsMode
import com.ellaro.rosie.recommendations.model.RecommendationItem
import com.ellaro.rosie.recommendations.model.RecommendationItemOptions
import com.ellaro.rosie.recommendations.model.RecommendationRow
import com.ellaro.rosie.recommendations.model.UpcomingBookingItem
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.shared.SingleLiveEvent
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.util.DisposableManager
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.shared.util.plusAssign
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.model.BookingPreview
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.model.OnwardJourneyDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.model.LocationModel
import com.ellaro.rosie.tracking.analytics.session.snowplow.LocationSelectContext
import com.ellaro.rosie.tracking.context.RecommendationsContext
import com.ellaro.rosie.tracking.model.RecommendationsModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripPreviewModel
import com.ellaro.rosie.ui.custom.CustomTypefaceSpan
import com.ellaro.rosie.util.TextFormatter
import hirondelle.date4j.BetterDateTime
import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
class OnwardJourneyRecommendationsViewModel(
    private val ticketsRepository: TicketsRepository,
    private val settingsService: SettingsService,
    private val configService: ConfigService,
    private val suggesterRepository: SuggestorRepository,
    private val passengerRepository: PassengerRepository,
    private val currencyPreferences: CurrencyPreferences,
    private val bookmarkRepository: BookmarkedDestinasionsRepository,
    private val bigBrother: BigBrother,
    private val app: Application
) : AndroidViewModel(app) {
    /**
     * Collects the Rx subscriptions from fetching and from position lookups so that `onCleared`
     * can dispose of any still running.
     */
    private var compositeDisposable = DisposableManager()

    /**
     * Holds the single booking that drives every row.
     */
    private val _nextUpcomingBooking = object : MutableLiveData<BookingReservationDto>() {
        // When an observer becomes active again, the held value is posted anew. That dispatches it
        // once more to all observers, including the mediator source, so the rows are rebuilt with
        // the current flags.
        override fun onActive() {
            super.onActive()
            value?.let { postValue(value) }
        }
    }

    fun nextUpcomingBooking(): LiveData<BookingReservationDto> {
        return _nextUpcomingBooking
    }

    /**
     * Its only source is `_nextUpcomingBooking`, so the row list changes only when a booking is
     * posted.
     */
    private val _recommendations = MediatorLiveData<List<RecommendationRow>>()
    fun recommendations(): LiveData<List<RecommendationRow>> {
        return _recommendations
    }

    private val _launchSrp = SingleLiveEvent<SearchTriggerModel>()
    fun launchSrp(): LiveData<SearchTriggerModel> = _launchSrp

    private val _launchNewBdp = SingleLiveEvent<UpcomingBookingItem>()
    fun launchNewBdp(): LiveData<UpcomingBookingItem> = _launchNewBdp

    /**
     * Starts as false. It is set to true while the two position lookups of a row click run, and
     * reset on both success and failure.
     */
    private val _disableRecommendationClick = MutableLiveData<Boolean>(false)
    fun disableRecommendationClick(): LiveData<Boolean> = _disableRecommendationClick

    private val _showNoInternetMessage = SingleLiveEvent<Boolean>()
    fun showNoInternetMessage(): LiveData<Boolean> = _showNoInternetMessage

    private val _showToast = SingleLiveEvent<String>()
    fun showToast(): LiveData<String> = _showToast

    /**
     * Carries the list index of the row whose bookmark state was just flipped, so that one row can
     * be redrawn.
     */
    private val _recommendationChanges = SingleLiveEvent<Int>()
    fun recommendationItemChanges(): LiveData<Int> = _recommendationChanges

    /**
     * Both flags are set by `init`. The first decides whether a header row, bookmarks and the HOME
     * tracking page are used. The second decides the analytics screen position and the photo strip
     * price layout.
     */
    private var isInHomeScreen = false
    private var previewMode: OnwardJourneyRecommendationsMode = OnwardJourneyRecommendationsMode.NORMAL

    init {
        // The analytics session context is updated before the rows are replaced, so both describe
        // the same booking.
        _recommendations.addSource(_nextUpcomingBooking) { booking ->
            updateRecommendationsContext(booking)
            _recommendations.value = getRecommendationsFromBooking(booking)
        }
    }

    fun init(
        booking: BookingReservationDto?,
        isInHomeScreen: Boolean,
        previewMode: OnwardJourneyRecommendationsMode
    ) {
        // The flags are stored before any booking is posted. `postValue` dispatches later, so the
        // row builder and `isBookmarksEnabled` read the new values.
        this.isInHomeScreen = isInHomeScreen
        this.previewMode = previewMode

        // A supplied booking is only filtered, never fetched. If it fails the filter, no value is
        // posted and the row list stays empty.
        booking?.let {
            updateUpcomingBooking(it)
        } ?: fetchNextUpcomingBooking()
    }

    private fun updateUpcomingBooking(currentBooking: BookingReservationDto) {
        // Three checks must all pass for a booking to be posted. The day difference must be above
        // -7, the booking must not be cancelled, and it must have at least one onward journey.
        if (isArrivedWithin7Days(currentBooking) && !currentBooking.isCancelled() &&
            currentBooking.onwardJourneyList.isNotEmpty()
        ) {
            // `postValue` allows calls from any thread; the mediator sees the value on the main
            // thread afterwards.
            _nextUpcomingBooking.postValue(currentBooking)
        }
    }

    private fun fetchNextUpcomingBooking() {
        // The bookmark flag depends on `isInHomeScreen`, which is why `init` assigns it first.
        val disposable = ticketsRepository.getOnwardJourneySuggestion(isBookmarksEnabled())
            .applyIoScheduler()
            .subscribe(
                { it?.let {
                    // Only a `BookingPreview` whose booking has a non-empty onward list is posted.
                    // Any other result type, or an empty list, is ignored without notice.
                    if (it is BookingPreview) {
                        if(it.booking?.onwardJourneyList?.isNotEmpty() == true) {
                            _nextUpcomingBooking.postValue(it.booking)
                        }
                    }
                } },
                {
                    // A failed fetch is only logged; no row, message or retry follows.
                    Timber.e("Retrieving getOnwardJourneySuggestion failed")
                }
            )

        compositeDisposable += disposable
    }

    /**
     * The result has at most one `UpcomingBookingItem` header, and only on the home screen. It is
     * followed by one `RecommendationItem` per onward journey, in sorted order.
     */
    private fun getRecommendationsFromBooking(booking: BookingReservationDto): List<RecommendationRow> {
        val returnList = mutableListOf<RecommendationRow>()

        if (isInHomeScreen) {
            returnList.add(UpcomingBookingItem(booking))
        }

        // The flags are computed once per booking, so every item in the list shares the same
        // display options.
        val isShowingPrice = shouldShowPrice(booking)
        val isShowingDuration = shouldShowDuration(booking)
        val isBookmarkingEnabled = isBookmarksEnabled()
        val sortedOnwardRecommendations = booking.onwardJourneyList.let {
            if (isBookmarkingEnabled) sortByBookmarkedDestinations(it) else it
        }
        (sortedOnwardRecommendations.indices).forEach { index ->
            returnList.add(
                RecommendationItem(
                    onwardJourneyDto = sortedOnwardRecommendations[index],
                    placeHolderResource = placeHolderImageResources[index % placeHolderImageResources.size],
                    preferredCurrency = currencyPreferences.getPreferredCurrency(),
                    options = RecommendationItemOptions(
                        isBookMarkingEnabled = isBookmarkingEnabled,
                        isShowingPriceEnabled = isShowingPrice,
                        isShowingDurationEnabled = isShowingDuration
                    )
                )
            )
        }

        return returnList
    }

    /**
     * `sortedByDescending` on a Boolean puts true first and is stable. For example, [A, B*, C, D*]
     * with * marking bookmarks becomes [B*, D*, A, C].
     */
    private fun sortByBookmarkedDestinations(recommendations: List<OnwardJourneyDto>): List<OnwardJourneyDto> {
        return recommendations.sortedByDescending { it.isBookmarked }
    }

    /**
     * Duration is shown only if the config flag is on and every journey has a positive duration. A
     * single zero duration turns it off for the whole list. An empty list passes `all`, giving
     * true when the flag is on.
     */
    private fun shouldShowDuration(booking: BookingReservationDto): Boolean {
        return configService.isOnwardJourneyDurationEnabled().let { enabled ->
            if (!enabled) {
                return@let false
            }

            val completeDurationRecommendations = booking.onwardJourneyList.all { it.durationInMinutes > 0 }

            return@let completeDurationRecommendations
        }
    }

    /**
     * Price and duration are mutually exclusive, and duration wins. Price needs every journey to
     * offer a price in the preferred currency with a positive lowest unit value. For example, if
     * one of two journeys is priced only in another currency, the result is false.
     */
    private fun shouldShowPrice(booking: BookingReservationDto): Boolean {
        val isShowingDuration = shouldShowDuration(booking)
        return !isShowingDuration && booking.onwardJourneyList.all {
            it.prices.any { it.currency == currencyPreferences.getPreferredCurrency() && it.lowestUnitValue > 0 }
        }
    }

    /**
     * Bookmarks are never enabled outside the home screen, whatever the config says.
     */
    private fun isBookmarksEnabled() : Boolean {
        return isInHomeScreen && configService.isOnwardJourneyBookmarkEnabled()
    }

    fun handleUpcomingBookingItemClick(upcomingBookingItem: UpcomingBookingItem) {
        _launchNewBdp.value = upcomingBookingItem
    }

    fun handleRecommendationItemClick(recommendationItem: RecommendationItem) {
        // When offline, only the message is shown. Clicks are not disabled and no lookup starts.
        if (!NetworkUtil.hasInternetConnection(app)) {
            _showNoInternetMessage.value = true
            return
        }
        _disableRecommendationClick.postValue(true)

        val departureLookup = suggesterRepository.getPositionById(recommendationItem.departurePositionId)
        val destinationLookup = suggesterRepository.getPositionById(recommendationItem.destinationPositionId)

        // `zip` waits for both lookups and joins the two lists. The first element of the joined
        // list is then taken as the departure and the second as the arrival.
        val disposable = Single.zip(departureLookup, destinationLookup) { departurePositions, destinationPositions -> departurePositions + destinationPositions }
            .applyIoScheduler()
            .subscribe(
                { list ->
                    val from = list.component1()
                    val to = list.component2()
                    val searchTriggerModel = getSearchTriggerModel(from, to)
                    // The search is saved and clicks are re-enabled before the launch event is
                    // emitted, so the next screen can read the saved settings.
                    saveSearchInSettings(searchTriggerModel)
                    _disableRecommendationClick.postValue(false)
                    _launchSrp.setValue(searchTriggerModel)
                },
                {
                    // On a lookup failure, clicks are only re-enabled; the user gets no message.
                    _disableRecommendationClick.postValue(false)
                }
            )

        this.compositeDisposable += disposable
    }

    fun handleRecommendationItemBookmarkClick(
        recommendationItem: RecommendationItem,
        index: Int
    ) {
        // Bookmarks are keyed by the destination position id as a string. The item is changed in
        // place after the repository call, and then its index is emitted so that row can be
        // redrawn.
        viewModelScope.launch {
            if (recommendationItem.isBookMarked) {
                bookmarkRepository.removeBookmark(recommendationItem.destinationPositionId.toString())
            } else {
                bookmarkRepository.saveBookmark(recommendationItem.destinationPositionId.toString())
            }

            recommendationItem.isBookMarked = !recommendationItem.isBookMarked
            _recommendationChanges.updateValueIfNotChanged(index)
            trackBookmarkClick(recommendationItem.isBookMarked, getLocationModel(recommendationItem,index))

            // The toast appears only when a bookmark is saved, not when one is removed.
            if (recommendationItem.isBookMarked) {
                _showToast.postValue(app.resources.getString(R.string.toast_bookmark_saved))
            }
        }
    }

    private fun trackBookmarkClick(isBookMarked: Boolean, locationModel: LocationModel) {
        // The page is HOME on the home screen and BDP otherwise. The action is SELECT when the
        // item is now bookmarked and DESELECT when not.
        val page = if (isInHomeScreen) Page.HOME else Page.BDP
        val action = if (isBookMarked) Action.SELECT else Action.DESELECT
        val context = arrayListOf(LocationSelectContext(locationModel))
        bigBrother.track(
            ContentViewEvent(
                category = page,
                action = action,
                label = "recommendations|bookmark-button",
                eventSpecificContexts = context
            )
        )
    }

    private fun updateRecommendationsContext(booking: BookingReservationDto) {
        // Only the first experiment entry feeds the key and bucket, and both are null when the
        // list is empty.
        val onwardJourneyExperimentDto = booking.onwardJourneyExperimentList.firstOrNull()
        val isShowingDuration = shouldShowDuration(booking)
        val isShowingPrice = shouldShowPrice(booking)
        // `hasBookmarks` is true only if some journey is bookmarked and bookmarks are enabled. For
        // example, a bookmarked journey off the home screen still gives false.
        val isBookmarked = booking.onwardJourneyList.any { it.isBookmarked } && isBookmarksEnabled()

        val recommendationsModel = RecommendationsModel(
            isPriceShown = isShowingPrice,
            isDurationShown = isShowingDuration,
            hasBookmarks = isBookmarked,
            experimentKey = onwardJourneyExperimentDto?.label,
            experimentBucket = onwardJourneyExperimentDto?.bucket,
            screenPosition = previewMode
        )

        bigBrother.addSessionProperties(
            RecommendationsContext(recommendationsModel)
        )
    }

    /**
     * The position type is always `city_center`. The list index is the caller's row position,
     * which on the home screen includes the header row.
     */
    fun getLocationModel(recommendationItem: RecommendationItem, position: Int): LocationModel {
        return LocationModel(
            positionId = recommendationItem.destinationPositionId.toString(),
            positionType = PositionType.city_center.name,
            listIndex = position
        )
    }

    /**
     * Persists the user's dismissal and deletes every bookmark. The current rows are left as they
     * are.
     */
    fun handleDismissButtonClick() {
        viewModelScope.launch {
            settingsService.userClearedOJ()
            bookmarkRepository.removeAllBookmarks()
        }
    }

    private fun getSearchTriggerModel(fromPosition: PositionDto, toPosition: PositionDto): SearchTriggerModel {
        // Throws `IllegalStateException` if no booking is held. It is only reached from a row
        // click, which needs rows that were built from a booking.
        val upcomingBooking = checkNotNull(_nextUpcomingBooking.value)

        // Seniors are counted as adults. For example, one ADULT, one SENIOR and YOUTH passengers
        // aged 1, 5 and unknown give 2 adults, 2 young and 1 infant.
        val adultsCount = upcomingBooking.ticketPassenger.filter { it.type == "ADULT" }.size +
            upcomingBooking.ticketPassenger.filter { it.type == "SENIOR" }.size

        // Youth passengers younger than 2 are counted as infants
        val youngCount = mutableListOf<String>()
        // The lists only serve as counters, so the empty strings added to them carry no meaning.
        val infantsCount = mutableListOf<String>()
        upcomingBooking.ticketPassenger.filter { it.type == "YOUTH" }.forEach {
            // A youth with no known age is counted as young, not as an infant.
            it.passengerAge.age?.let {
                if (it < 2) {
                    infantsCount.add("")
                } else {
                    youngCount.add("")
                }
            } ?: youngCount.add("")
        }

        val passengers = PassengersDto().apply {
            setPassengers(adultsCount, youngCount.size, infantsCount.size)
        }

        // The search is one-way and starts on the onward journey departure date of the held
        // booking, formatted as ISO 8601.
        return SearchTriggerModel(
            passengers = passengers,
            departurePosition = fromPosition,
            arrivalPosition = toPosition,
            date = DateHelper.toIso8601String(Date(upcomingBooking.onwardJourneyDepartureDate()))
        )
    }

    public override fun onCleared() {
        super.onCleared()
        // Only Rx work needs disposing here, since the coroutines run in `viewModelScope`.
        this.compositeDisposable.dispose()
    }

    /**
     * Stores passengers, both positions, the departure date and a one-way flag as the user's last
     * search. Null passenger props are dropped, and the date is skipped when no booking or date is
     * held.
     */
    private fun saveSearchInSettings(searchTriggerModel: SearchTriggerModel) {
        passengerRepository.savePassengerConfig(
            searchTriggerModel.passengers.toProps().filterNotNull().toTypedArray()
        )
        settingsService.saveDeparturePosition(searchTriggerModel.departurePosition)
        settingsService.saveDestinationPosition(searchTriggerModel.arrivalPosition)
        _nextUpcomingBooking.value?.onwardJourneyDepartureDate()?.let { departureDate ->
            settingsService.saveDepartureDate(departureDate)
        }
        settingsService.saveIsRoundTrip(false)
    }

    private fun isArrivedWithin7Days(currentBooking: BookingReservationDto): Boolean {
        // The day difference between arrival and today must be above -7. For example, -6 passes
        // and -7 fails.
        val diffDays = currentBooking.arrivalDate.getDiffDays(BetterDateTime.today())
        return diffDays > -7
    }

    /**
     * Returns null until any rows exist. Each recommendation becomes a destination card and the
     * header becomes a preview card. Any other row type is dropped by `mapNotNull`.
     */
    fun getPhotoStripItems(context: Context): List<PhotoStripModel>? {
        return _recommendations.value?.mapNotNull {
            when (it) {
                is RecommendationItem -> {
                    val durationLabel = DateHelper.prettyPrintDuration(context.resources, it.durationInMinutes.toLong())

                    val priceLabel: SpannableStringBuilder?
                    val monoLabel: SpannableStringBuilder?
                    val mono: String?
                    when {
                        // Duration is checked before price. The bold span covers the whole
                        // duration text and stays exclusive at its start and inclusive at its end.
                        it.options.isShowingDurationEnabled -> {
                            priceLabel = SpannableStringBuilder().append(durationLabel).also {
                                val font: Typeface? = ResourcesCompat.getFont(context, R.font.boldfont)
                                it.setSpan(
                                    CustomTypefaceSpan(font),
                                    0,
                                    durationLabel.length,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                            mono = null
                            monoLabel = null
                        }
                        it.options.isShowingPriceEnabled -> {
                            // This is the traveller count from the held booking followed by a
                            // space, shown next to the icon.
                            val travellerCount = "${_nextUpcomingBooking.value?.ticketPassenger?.size} "
                            // In PREVIEW mode, the price moves to the bold alternate text and the
                            // bottom text stays empty. Otherwise the price is the bottom text.
                            if (previewMode == OnwardJourneyRecommendationsMode.PREVIEW) {
                                priceLabel = SpannableStringBuilder()
                                monoLabel = TextFormatter.formatMinPrice(context, it.price)
                                mono = travellerCount
                            }
                            else {
                                priceLabel = TextFormatter.formatMinPrice(context, it.price)
                                monoLabel = null
                                mono = travellerCount
                            }
                        }
                        else -> {
                            priceLabel = SpannableStringBuilder()
                            monoLabel = null
                            mono = null
                        }
                    }

                    PhotoStripDestinationModel(
                        originalDto = it,
                        backgroundURL = it.imageUrl,
                        fallbackImage = it.placeHolderResource,
                        title = it.arrivalCityName,
                        bottomText = priceLabel,
                        alternateBoldText = monoLabel,
                        bottomIconText = mono,
                        isFavIconVisible = it.options.isBookMarkingEnabled,
                        isFavIconChecked = it.isBookMarked
                    )
                }
                is UpcomingBookingItem -> {
                    val tripDate = it.departureDate.convertToSimpleDateFormat(tripDateFormat)
                    // The icon comes from the travel mode of the first journey segment. Any other
                    // mode, or no held booking, falls back to the bus illustration.
                    val iconResId = when (_nextUpcomingBooking.value?.journeySegments?.first()?.travelMode) {
                        TransportMode.bus -> R.drawable.ic_spot_illustration_bus
                        TransportMode.train -> R.drawable.ic_spot_illustration_train
                        TransportMode.flight -> R.drawable.ic_spot_illustration_flight
                        TransportMode.ferry -> R.drawable.ic_spot_illustration_ferry
                        else -> R.drawable.ic_spot_illustration_bus
                    }
                    PhotoStripPreviewModel(
                        title = it.destinationName,
                        subtitle = tripDate,
                        travelModeDrawableResource = iconResId
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Returns null both before any rows exist and off the home screen, where no header row is
     * built.
     */
    fun getUpcomingBooking(): UpcomingBookingItem? {
        val list = _recommendations.value ?: return null
        return list
            .filterIsInstance(UpcomingBookingItem::class.java)
            .firstOrNull()
    }

    /**
     * This is set after the `init` block runs. Rows are only built when a booking is dispatched
     * later, so it is already filled by then.
     */
    private val placeHolderImageResources = arrayOf(
        R.drawable.recommendations_placeholder_1,
        R.drawable.recommendations_placeholder_2,
        R.drawable.recommendations_placeholder_3
    )

    /**
     * A `SimpleDateFormat`-style pattern giving the abbreviated weekday, a two-digit day and the
     * abbreviated month for the header card subtitle.
     */
    private val tripDateFormat = "EEE dd MMM"

}
