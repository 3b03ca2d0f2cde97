/*
 * Shows the search results in a React Native root view registered as "srp" and relays its events
 * back into native code. onCreate takes a SearchFunnelModel from the intent, or wraps a bare
 * SearchTriggerModel in one. It then starts the React app with initial props holding the locale,
 * the JSON-serialised search query and tracking ids. Events from AppEventDispatcher arrive in
 * onDispatcherEvent, which stores selected legs on searchFunnel, runs the booking payload handler,
 * shares the search or opens the rating dialog. The booking outcome returns later through
 * onFinished and the stored callback.
 */
package com.ellaro.rosie.srp.ui

import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.data.networking.OmioCookiesJar
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5
import com.google.gson.Gson
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.fragment.BCPPayloadHandler
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.CompanyDtoV5
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.JourneyPeriodDto
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.model.SelectedJourneyDetailsDto
import com.ellaro.rosie.model.StopsDto
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.react.base.BaseReactHolderActivity
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.props.applyPassengerType
import com.ellaro.rosie.rebate.DiscountCardsRepository
import com.ellaro.rosie.rebate.model.RebateCardQueryDtoV5
import com.ellaro.rosie.rebate.model.search.SearchOptions
import com.ellaro.rosie.wsclient.model.dto.SearchPositionDto
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerAgeDtoV5
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerDtoV5
import com.ellaro.rosie.rebate.model.search.SearchUserInfo
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.sharefeature.SocialShareFeature
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.userratings.UserRating
import com.ellaro.rosie.userratings.UserRatingDialog
import com.ellaro.rosie.wsclient.model.SearchMode
import com.google.common.base.Optional
import java.util.Locale
import timber.log.Timber

/**
 * Uses a new default Gson instance on every call, so no custom type adapters or naming policy
 * apply.
 */
fun SearchTriggerQueryDtoV5.toJSON() = Gson().toJson(this)

/**
 * If several cookies carry this name, the last one in the jar wins. If none does, the result is
 * null.
 */
val OmioCookiesJar.sessionId: String? get() = this.cookies.findLast { it.name() == "_go_session_id" }?.value()

/**
 * Each extract function returns null for a missing key instead of throwing, which lets callers
 * skip absent fields with ?.let. A present key is read with the typed getter.
 */
fun ReadableMap.extractInt(key: String): Int? = if (hasKey(key)) getInt(key) else null

fun ReadableMap.extractDouble(key: String): Double? = if (hasKey(key)) getDouble(key) else null

fun ReadableMap.extractString(key: String): String? = if (hasKey(key)) getString(key) else null

fun ReadableMap.extractBoolean(key: String): Boolean? = if (hasKey(key)) getBoolean(key) else null

/**
 * The full funnel model is read under SEARCH_METADATA_KEY, and a bare trigger model under
 * EXTRA_SEARCH_TRIGGER is used only as a fallback.
 */
private const val SEARCH_METADATA_KEY = "searchfunnelkey"
private const val EXTRA_SEARCH_TRIGGER = "searchtriggerkey"

/**
 * The outbound type is checked right after creation, and the inbound type when the React side asks
 * for the rating dialog.
 */
const val USER_RATING_DIALOG_TYPE_OUTBOUND_FEEDBACK = "sx-search-results-outbound"
const val USER_RATING_DIALOG_TYPE_INBOUND_FEEDBACK = "sx-search-results-inbound"

class ReactSearchActivity : BaseReactHolderActivity(),
    AppEventDispatcher.EventHandler, ReactInstanceManager.ReactInstanceEventListener,
    BCPPayloadHandler.OnBookingFinished {

    /**
     * Has to be set in onCreate before setupReactRootView builds the initial props. If the intent
     * holds neither extra, the first read throws UninitializedPropertyAccessException.
     */
    lateinit var searchFunnel: SearchFunnelModel

    lateinit var reactRootView: ReactRootView

    /**
     * initialProps and searchQueryDtoV5 read currency, locale, apiLocale, omioCookiesJar,
     * bigBrother and sharedPreferences. All of them must therefore be assigned before
     * setupReactRootView runs in onCreate.
     */
    lateinit var currency: Currency

    lateinit var locale: Locale

    lateinit var apiLocale: OmioLocale

    lateinit var omioCookiesJar: OmioCookiesJar

    lateinit var bigBrother: BigBrother

    lateinit var sharedPreferences: SharedPreferences

    lateinit var rebateService: DiscountCardsRepository

    /**
     * Holds the React callback of the latest booking-finished event until onFinished answers it. A
     * newer event replaces it.
     */
    var pendingBCPCallback: Callback? = null

    lateinit var configService: ConfigService

    lateinit var preferenceService: SharedPreferencesService

    lateinit var eventsAware: EventsAware

    fun initialProps(): Bundle {

        // Tracking ids handed to the React side so its events can be tied to the native session.
        val tracking = Bundle().apply {
            putString("subSessionId", UserUUIDHelper.userUUID)
            putString("clientId", DataUtil.getClientId())
            putString("sessionId", getSessionId(omioCookiesJar))
            putString("appAdjustId", EllaRoApplication.ADJUST_AD_ID)
            putString("nativeSnowplowContexts", bigBrother.snowplowSessionContexts)
        }

        // The query is built fresh from searchFunnel and passed to React as a JSON string.
        val serializedSearchQuery = searchQueryDtoV5.toJSON()

        return Bundle().apply {
            putString("locale", locale.toLanguageTag())
            putString("searchQuery", serializedSearchQuery)
            putBundle("tracking", tracking)
        }
    }

    /**
     * Rebuilt from searchFunnel on every read. Unlike SearchMapper, it sends travel mode names
     * unchanged, never shortens the dates, and takes the user info locale from apiLocale.locale.
     */
    val searchQueryDtoV5: SearchTriggerQueryDtoV5
        get() {
            val searchTriggerModel = searchFunnel.searchTriggerModel
            val passengers = searchTriggerModel.passengers
            val numberOfPassengers = passengers.passengers
            val travelModes = SearchMetadataViewModel.getTravelModes()
            val travelModesStringArray = travelModes.map { travelMode -> travelMode.name }.toTypedArray()
            // Null discount cards are dropped, and each remaining card is reduced to its id and
            // provider. Each passenger keeps its age in both ageInYears and the age category.
            val passengersList: List<SearchQueryPassengerDtoV5> = numberOfPassengers
                .map { passenger ->
                    val discountCards = passenger.selectedDiscountCards.filterNotNull().map {
                        RebateCardQueryDtoV5(it.id, it.provider)
                    }.toMutableList()

                    SearchQueryPassengerDtoV5(
                        discounts = discountCards,
                        ageInYears = passenger.age,
                        ageCategory = SearchQueryPassengerAgeDtoV5(passenger.age).apply { applyPassengerType(passenger.type) },
                        passengerType = "adult"
                    )
                }.toMutableList()

            // The default applies only when the key is absent. The elvis turns a null result into
            // an empty string.
            val abTestingParams = sharedPreferences.getString("AB_TEST_PARAMETERS", "enableMTicketsV2") ?: ""

            val builder = SearchOptions.builder()
            builder.departurePosition(SearchPositionDto(searchTriggerModel.departurePosition.positionId))
            builder.arrivalPosition(SearchPositionDto(searchTriggerModel.arrivalPosition.positionId))
            builder.travelModes(travelModesStringArray)
            builder.departureDate(searchTriggerModel.departureDate)
            builder.returnDate(searchTriggerModel.returnDate)
            builder.passengers(passengersList)
            builder.userInfo(
                SearchUserInfo(
                    subSessionId = "1234",
                    tld = "com",
                    locale = apiLocale.locale,
                    currency = currency.name
                )
            )
            builder.abTestParametersString(abTestingParams)
            builder.enableGapFilling(false)
            builder.includeRoutedConnections(true)
            val searchOptions = builder.build()
            return SearchTriggerQueryDtoV5(searchOptions = searchOptions)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A funnel model in the intent takes priority, and the trigger extra is consulted only
        // when it is missing.
        val searchFunnel = intent?.getParcelableExtra<SearchFunnelModel>(SEARCH_METADATA_KEY)
        if (searchFunnel != null) {
            this.searchFunnel = searchFunnel
        }
        if(!this::searchFunnel.isInitialized) {
            val intent = intent
            val searchTrigger = intent?.getParcelableExtra<SearchTriggerModel>(EXTRA_SEARCH_TRIGGER)
            if (searchTrigger != null) {
                this.searchFunnel = SearchFunnelModel(searchTriggerModel = searchTrigger)
            }
        }
        // The layout must be set before setupReactRootView looks up reactSearchLayout, and
        // searchFunnel must be set before initialProps reads it.
        setContentView(R.layout.activity_react_search)
        setupReactRootView()
        // The listener covers a React context created later, and the direct call covers one that
        // already exists. A null context makes that call a no-op.
        reactNativeHost.reactInstanceManager.addReactInstanceEventListener(this)
        onReactContextInitialized(reactNativeHost.reactInstanceManager?.currentReactContext)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Checks, once the activity is created, whether the outbound feedback dialog should
        // appear.
        optionallyOpenUserRatingDialog(USER_RATING_DIALOG_TYPE_OUTBOUND_FEEDBACK)
    }

    fun setupReactRootView() {
        reactRootView = ReactRootView(this)
        reactRootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // Starts the React module "srp" with the props built from the current funnel and
        // dependencies.
        reactRootView.startReactApplication(reactNativeHost.reactInstanceManager, "srp", initialProps())

        // If reactSearchLayout is not found, the root view is never attached.
        findViewById<ConstraintLayout>(R.id.reactSearchLayout)?.addView(reactRootView)
    }

    override fun onDestroy() {
        // Unmounts React and removes both registrations before the base class tears down.
        reactRootView.unmountReactApplication()
        reactNativeHost.reactInstanceManager.currentReactContext?.getNativeModule(AppEventDispatcher::class.java)?.removeEventHandler(this)
        reactNativeHost.reactInstanceManager.removeReactInstanceEventListener(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        val reactInstanceManager = reactNativeHost.reactInstanceManager
        // reactInstanceManager.onBackPressed() returns Unit, so the elvis branch runs only when
        // there is no instance manager.
        reactInstanceManager?.onBackPressed() ?: super.invokeDefaultOnBackPressed()
    }

    override fun onReactContextInitialized(context: ReactContext?) {
        // Registers this activity for nine events. Each call chains on the previous result, so a
        // null return would skip the remaining registrations.
        context?.getNativeModule(AppEventDispatcher::class.java)?.let {
            it.setEventHandler(AppEventDispatcher.Event.GEAppEventBCPDidFinish, this)
                ?.setEventHandler(AppEventDispatcher.Event.GEAppEventSRPOutBoundSelected, this)
                ?.setEventHandler(AppEventDispatcher.Event.GEAppEventSRPInBoundSelected, this)
                ?.setEventHandler(AppEventDispatcher.Event.GEAppEventError, this)
                ?.setEventHandler(AppEventDispatcher.Event.GEAppEventBCPViewDidMount, this)
                ?.setEventHandler(AppEventDispatcher.Event.GEAppEventBCPViewDidLoad, this)
                ?.setEventHandler(AppEventDispatcher.Event.GEAppEventBCPGoHome, this)
                ?.setEventHandler(AppEventDispatcher.Event.GEAppEventShareSearch, this)
                ?.setEventHandler(AppEventDispatcher.Event.GEAppEventOpenRatingDialog, this)
        }
    }

    override fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?) {
        // Every event is handled on the UI thread, so searchFunnel and pendingBCPCallback are only
        // changed there.
        runOnUiThread {
            when (event) {
                AppEventDispatcher.Event.GEAppEventBCPDidFinish -> {
                    // The callback is kept so that onFinished can answer it once the handler
                    // reports back.
                    pendingBCPCallback = callback
                    val handler = BCPPayloadHandler(this, searchFunnel, null)
                    // This event requires a non-null payload.
                    handler.handle(payload!!, this)
                }
                AppEventDispatcher.Event.GEAppEventShareSearch -> {
                    shareSearch(SearchMode.directtrain)
                    // Sharing answers the React side at once with a null argument.
                    callback?.invoke(null)
                }
                AppEventDispatcher.Event.GEAppEventOpenRatingDialog -> {
                    optionallyOpenUserRatingDialog(USER_RATING_DIALOG_TYPE_INBOUND_FEEDBACK)
                }
                AppEventDispatcher.Event.GEAppEventBCPGoHome  -> finish()
                AppEventDispatcher.Event.GEAppEventSRPOutBoundSelected -> {
                    payload?.let {
                        val legDetails = createJourneyDetailsDto(it)
                        // A selected leg replaces any earlier one. A null payload leaves the
                        // stored leg unchanged.
                        searchFunnel.outboundLeg = legDetails
                    }
                }
                AppEventDispatcher.Event.GEAppEventSRPInBoundSelected  -> {
                    payload?.let {
                        val legDetails = createJourneyDetailsDto(it)
                        searchFunnel.inboundLeg = legDetails
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Fills a fresh JourneyDetailsDto from optional map keys, and absent keys leave the instance's
     * own values. Duration is always set, with missing times as empty strings and a missing
     * duration as 0.
     */
    fun createJourneyDetailsDto(map: ReadableMap): JourneyDetailsDto {
        val legDetails = JourneyDetailsDto.createInstanceForRN()

        map.extractDouble("journeyId")?.let {
            legDetails.journeyId = it.toString()
        }

        map.extractInt("stops")?.let {
            legDetails.stop = StopsDto(it.toInt(), null)
        }

        map.extractInt("updatedAt")?.let {
            legDetails.updatedAt = it
        }

        map.extractString("companyName")?.let {
            legDetails.companyInfo = CompanyDtoV5(
                name = it
            )
        }

        // outboundId sets both ids, while inboundId sets only searchResultId. When both keys are
        // present, inboundId runs later and wins for searchResultId.
        map.extractString("outboundId")?.let {
            legDetails.searchResultId = it
            legDetails.outboundId = it
        }

        map.extractString("inboundId")?.let {
            legDetails.searchResultId = it
        }

        // The string must exactly match a TransportMode constant name, or valueOf throws
        // IllegalArgumentException.
        map.extractString("travelMode")?.let {
            legDetails.transportMode = TransportMode.valueOf(it)
            legDetails.segmentType = TransportMode.valueOf(it)
            legDetails.selectedJourneyDetails = SelectedJourneyDetailsDto(
                TransportMode.valueOf(it).toSearchMode(), null, null, 0
            )
        }

        // Missing times become empty strings, which are still passed to convertToBetterDateTime
        // below.
        val departureTime = map.extractString("departureTime") ?: ""
        val arrivalTime = map.extractString("arrivalTime") ?: ""
        val duration = map.extractInt("duration")?.toLong() ?: 0

        // The departure time fills the first two ISO strings and the parsed start, and the arrival
        // time fills the next two. The formatted duration comes from the same Long.
        legDetails.duration = JourneyPeriodDto(
            0,
            duration,
            DateHelper.prettyPrintDuration(resources, duration),
            DateUtils.convertToBetterDateTime(departureTime).toIso8601String(),
            DateUtils.convertToBetterDateTime(departureTime).toIso8601String(),
            DateUtils.convertToBetterDateTime(arrivalTime).toIso8601String(),
            DateUtils.convertToBetterDateTime(arrivalTime).toIso8601String(),
            DateUtils.convertToBetterDateTime(departureTime),
            null,
            null,
            null
        )

        // A price is set only when both price and currencyCode are present. currencyCode must name
        // a Currency constant.
        map.extractDouble("price")?.let { priceValue ->
            map.extractString("currencyCode")?.let { currencyString ->
                legDetails.price = Price(false, priceValue.toLong(), Currency.valueOf(currencyString))
            }
        }

        map.extractBoolean("isMultiProvidersRouting")?.let {
            legDetails.multiProvidersRouting = it
        }

        // Positions arrive as strings and must parse as a Long.
        map.extractString("departurePosition")?.let {
            legDetails.fromPosition = PositionDto(it.toLong())
        }

        map.extractString("arrivalPosition")?.let {
            legDetails.toPosition = PositionDto(it.toLong())
        }

        map.extractBoolean("isMobileTicketSupported")?.let {
            legDetails.isMobileTicketSupported =
                it
        }

        map.extractBoolean("isDiscountCardApplied")?.let {
            legDetails.discountCardApplied = it
        }

        map.extractBoolean("isRoutedConnection")?.let {
            legDetails.isRoutedConnection = it
        }

        map.extractBoolean("isNearbyDeparture")?.let {
            legDetails.nearbyDepartureJourney = it
        }

        map.extractBoolean("isNearbyArrival")?.let {
            legDetails.nearbyArrivalJourney = it
        }

        map.extractBoolean("isVehicleBookable")?.let {
            legDetails.ferryVehicleBookable = it
        }

        map.extractBoolean("isVehicleRequired")?.let {
            legDetails.ferryVehicleRequired = it
        }

        map.extractBoolean("isCarSharing")?.let {
            legDetails.carSharingJourney = it
        }

        map.extractBoolean("isBookable")?.let {
            legDetails.bookable = it
        }
        return legDetails
    }

    /**
     * Answers the stored React callback with the error message on failure, or with no arguments on
     * success. It does nothing if no booking-finished event has stored a callback.
     */
    override fun onFinished(error: Throwable?) {
        error?.let {
            pendingBCPCallback?.invoke(it.message)
        } ?: pendingBCPCallback?.invoke()
    }

    /**
     * UserRating.appLaunch decides whether a dialog of this type is due. If one is due, it is
     * shown after the delay in user_rating_dialog_delay, provided the activity is not finishing.
     */
    fun optionallyOpenUserRatingDialog(type: String) {
        val deviceId = UserUUIDHelper.userUUID
        val ratingDialog: Optional<*> = UserRating.appLaunch(this, deviceId, type,
            eventsAware, preferenceService.defaultSharedPreferences)
        if (ratingDialog.isPresent) {
            // The Handler is bound to the looper of the calling thread, which for these callers is
            // the UI thread.
            Handler().postDelayed({
                if (!isFinishing) {
                    try {
                        (ratingDialog.get() as UserRatingDialog).show()
                    } catch (e: WindowManager.BadTokenException) {
                        // A window token that has become invalid before the delay ends is logged
                        // instead of crashing the activity.
                        Timber.e(e, "activity is not running")
                    }

                }
            }, resources.getInteger(R.integer.user_rating_dialog_delay).toLong())
        }
    }

    /**
     * Shares the current trigger model, with the search mode the caller chooses, through a new
     * SocialShareFeature instance.
     */
    fun shareSearch(searchMode: SearchMode) {
        val socialShareFeature = SocialShareFeature()
        socialShareFeature.onShareClicked(
            this,
            bigBrother,
            searchFunnel.searchTriggerModel,
            searchMode
        )
    }
}
