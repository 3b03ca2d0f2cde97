/*
 * Rebuilds a SearchFunnelModel from the launch extras, turns its trigger model into a V5 query
 * serialised as JSON, and starts the React "srp" app with that query, locale, currency and
 * tracking ids as props. Once a React context exists, the activity registers with
 * AppEventDispatcher, and onDispatcherEvent runs each event on the UI thread. Leg selections are
 * written onto the same funnel object. Booking events pass the payload to BCPPayloadHandler and
 * park the JS callback in pendingBCPCallback until onFinished answers it. onDestroy unmounts the
 * React view and drops both listeners, and the companion launchers write the extras that
 * searchFunnelFrom reads back.
 */
package com.ellaro.rosie.search

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.networking.OmioCookiesJar
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.date.extension.DateUtils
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
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.react.base.BaseReactHolderActivity
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.rebate.model.RebateCardQueryDtoV5
import com.ellaro.rosie.rebate.model.search.SearchOptions
import com.ellaro.rosie.rebate.model.search.SearchQueryPassengerDtoV5
import com.ellaro.rosie.rebate.model.search.SearchUserInfo
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.search.model.SearchTriggerModel
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.wsclient.model.SearchMode
import com.ellaro.rosie.wsclient.model.dto.SearchPositionDto
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.google.common.collect.Lists
import com.google.gson.Gson
import java.util.Locale
import javax.inject.Inject
import okhttp3.Cookie
import timber.log.Timber


/**
 * Builds a new Gson on each call and serialises by reflection; Gson leaves out null fields by
 * default, so a query whose deeplinksParameters is null carries only searchOptions.
 */
fun SearchTriggerQueryDtoV5.toJSON(): String {
    return Gson().toJson(this)
}

/**
 * Null when no cookie has that name; if several share it, the last one in getCookies' order wins.
 */
fun OmioCookiesJar.getSessionId(): String? =
    getCookies().lastOrNull { it.name == "_go_session_id" }?.value


/**
 * Turns the presence check into a nullable, so createJourneyDetailsDto can skip absent keys with
 * ?.let and keep the leg's defaults.
 */
fun ReadableMap.extractInt(
    key: String
): Int? = if (hasKey(key)) getInt(key) else null

/**
 * JS numbers reach the bridge as doubles, which is why extractId reads ids through this method and
 * not through extractInt.
 */
fun ReadableMap.extractDouble(
    key: String
): Double? = if (hasKey(key)) getDouble(key) else null

/**
 * An id that arrives from JS as a number, as text: a whole value is written without a decimal
 * part, for example 42.0 becomes "42".
 */
fun ReadableMap.extractId(
    key: String
): String? = extractDouble(key)?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }

/**
 * Same presence rule as extractInt: null means the key is missing.
 */
fun ReadableMap.extractString(
    key: String
): String? = if (hasKey(key)) getString(key) else null

fun ReadableMap.extractBoolean(
    key: String
): Boolean? = if (hasKey(key)) getBoolean(key) else null


/**
 * Returns a new mutable list on each call, in the order train, bus, flight, ferry; none is never
 * included, so every search asks for all four modes.
 */
fun getTravelModes(): ArrayList<QueryMode> {
    return Lists.newArrayList(QueryMode.train, QueryMode.bus, QueryMode.flight, QueryMode.ferry)
}

/**
 * Written by both launchers and checked first by searchFunnelFrom.
 */
private const val SEARCH_FUNNEL_KEY = "searchfunnelkey"
/**
 * Read twice by searchFunnelFrom: directly from the extras and inside the nested search bundle.
 */
private const val SEARCH_TRIGGER_KEY = "searchtriggerkey"
/**
 * Key of the nested bundle that searchFunnelFrom opens when neither model sits at the top level of
 * the extras.
 */
private const val SEARCH_BUNDLE_KEY = "searchbundlekey"
private const val SEARCH_DEEP_LINK_KEY = "mSearchDeepLinkObject"
private const val DEFAULT_SORT_MODE_KEY = "default_sort_mode"
private const val SEARCH_CONTEXT_SOURCE_KEY = "search_context_source"
/**
 * Both launchers start this screen for a result under this code, so the caller can tell the result
 * apart in its onActivityResult.
 */
private const val SEARCH_REQUEST_CODE = 9014

/**
 * Search results and checkout screen: hands the search the user started to the React "srp" app as
 * its initial properties, and handles the events that app sends back (a chosen leg, the booking
 * click-out, share, back to home).
 */
class ReactSearchActivity : BaseReactHolderActivity(),
    AppEventDispatcher.EventHandler, ReactInstanceManager.ReactInstanceEventListener,
    BCPPayloadHandler.OnBookingFinished {

    /**
     * Its BCP 47 tag becomes the React "locale" prop, for example "de-DE".
     */
    @Inject
    lateinit var locale: Locale

    /**
     * Its locale, not the one above, goes into the query's SearchUserInfo.
     */
    @Inject
    lateinit var apiLocale: OmioLocale

    /**
     * Its name is sent twice, as the "currency" prop and inside SearchUserInfo.
     */
    @Inject
    lateinit var currency: Currency

    @Inject
    lateinit var configService: ConfigService

    /**
     * Only read for the "AB_TEST_PARAMETERS" string that searchQuery attaches.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Source of the "sessionId" tracking prop.
     */
    @Inject
    lateinit var omioCookiesJar: OmioCookiesJar

    @Inject
    lateinit var preferenceService: SharedPreferencesService

    /**
     * Used to go home and handed to BCPPayloadHandler for booking navigation.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var oAuthTokenProvider: OAuthTokenProvider

    @Inject
    lateinit var envURLService: EnvironmentURLsService

    @Inject
    lateinit var searchDeeplinkParser: SearchDeeplinkParser

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var prefService: SharedPreferencesService

    @Inject
    lateinit var sharedPreferencesService: EncryptedSharedPreferenceService

    /**
     * Set once in onCreate. While null, onCreate finishes and every dispatcher event is dropped;
     * once set, leg events change this same object in place.
     */
    var searchFunnel: SearchFunnelModel? = null

    /**
     * Stays null when onCreate finishes early, which is why onDestroy reaches it with ?.
     */
    var reactRootView: ReactRootView? = null

    /**
     * Holds only the latest booking callback: a second booking event replaces an unanswered one,
     * and onFinished answers whatever is stored.
     */
    var pendingBCPCallback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The funnel is read before the layout is set, so the missing-search case can finish
        // without starting React.
        searchFunnel = searchFunnelFrom(intent?.extras)
        setContentView(R.layout.activity_react_search)
        val funnel = searchFunnel
        if (funnel == null) {
            // Nothing to search for: the screen has no query to hand over.
            Timber.e("search results opened without a search")
            // finish() only schedules the close, so the return is what stops the React view from
            // being created.
            finish()
            return
        }
        reactRootView = ReactRootView(this).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // "srp" must match the component name the JS bundle registers; the props bundle is
            // built once here, and later funnel changes are not pushed to JS.
            startReactApplication(reactNativeHost.reactInstanceManager, "srp", initialProps(funnel))
        }
        // With ?., a layout lacking reactSearchLayout leaves the root view unattached, with no
        // error.
        findViewById<ViewGroup>(R.id.reactSearchLayout)?.addView(reactRootView)
        // The listener fires when a context is created after this point; the next line covers a
        // context that already existed, so handlers are registered in either case.
        reactNativeHost.reactInstanceManager.addReactInstanceEventListener(this)
        reactNativeHost.reactInstanceManager.currentReactContext?.let { onReactContextInitialized(it) }
    }

    /**
     * The search arrives as a funnel (recent searches, recommendations), a bare trigger model (a
     * search-position link) or the search editor's bundle holding the trigger model.
     */
    private fun searchFunnelFrom(extras: Bundle?): SearchFunnelModel? {
        // No extras means no funnel, so onCreate finishes.
        extras ?: return null
        // Gives the Bundle this module's class loader so the Parcelable models can be
        // unmarshalled.
        extras.classLoader = SearchFunnelModel::class.java.classLoader
        // Precedence: a full funnel wins, then a bare trigger model, then the trigger model inside
        // the search bundle; the first hit returns.
        extras.getParcelable<SearchFunnelModel>(SEARCH_FUNNEL_KEY)?.let { return it }
        extras.getParcelable<SearchTriggerModel>(SEARCH_TRIGGER_KEY)?.let { return SearchFunnelModel(it) }
        val searchBundle = extras.getBundle(SEARCH_BUNDLE_KEY) ?: return null
        // A nested Bundle unmarshals with its own class loader, so it needs one set as well.
        searchBundle.classLoader = SearchTriggerModel::class.java.classLoader
        return searchBundle.getParcelable<SearchTriggerModel>(SEARCH_TRIGGER_KEY)?.let { SearchFunnelModel(it) }
    }

    /**
     * Builds the props the React app starts with; tracking is nested as its own bundle, and
     * sessionId is stored as null when the session cookie is absent.
     */
    fun initialProps(funnel: SearchFunnelModel): Bundle {
        val tracking = Bundle().apply {
            putString("subSessionId", UserUUIDHelper.userUUID)
            putString("sessionId", omioCookiesJar.getSessionId())
        }
        return Bundle().apply {
            putString("locale", locale.toLanguageTag())
            putString("currency", currency.name)
            // The query goes over as one JSON string, not as a nested Bundle, so the JS side
            // parses it itself.
            putString("searchQuery", searchQuery(funnel.searchTriggerModel).toJSON())
            putBundle("tracking", tracking)
        }
    }

    /**
     * Rebuilds the search for the V5 query format. Positions, dates and passengers come from the
     * trigger model, but travel modes are always all four from getTravelModes, and the domain is
     * fixed to "com".
     */
    fun searchQuery(searchTriggerModel: SearchTriggerModel): SearchTriggerQueryDtoV5 {
        // Null entries in a passenger's discount cards are dropped, and each remaining card keeps
        // only its id and provider; the passenger type is sent as its enum name.
        val passengers = searchTriggerModel.passengers.passengers.map { passenger ->
            SearchQueryPassengerDtoV5(
                age = passenger.age,
                discountCards = ArrayList(passenger.selectedDiscountCards.filterNotNull().map {
                    RebateCardQueryDtoV5(it.id, it.provider)
                }),
                type = passenger.type.name
            )
        }
        // A missing AB_TEST_PARAMETERS preference becomes an empty string. Routed connections are
        // always requested and gap filling is always off.
        val searchOptions = SearchOptions.builder()
            .departurePosition(SearchPositionDto(searchTriggerModel.departurePosition.positionId))
            .arrivalPosition(SearchPositionDto(searchTriggerModel.arrivalPosition.positionId))
            .travelModes(getTravelModes().map { it.name }.toTypedArray())
            .departureDate(searchTriggerModel.departureDate)
            .returnDate(searchTriggerModel.returnDate)
            .passengers(passengers)
            .userInfo(SearchUserInfo(UserUUIDHelper.userUUID, "com", apiLocale.locale, currency.name))
            .abTestParametersString(sharedPreferences.getString("AB_TEST_PARAMETERS", "") ?: "")
            .includeRoutedConnections(true)
            .enableGapFilling(false)
            .build()
        // No link parameters are attached here, so toJSON omits that field.
        return SearchTriggerQueryDtoV5(searchOptions, null)
    }

    override fun onDestroy() {
        // Unmounts before super.onDestroy so the React tree is torn down while the activity is
        // still valid.
        reactRootView?.unmountReactApplication()
        // Removes the instance listener so a context created later does not call back into a
        // destroyed activity.
        reactNativeHost.reactInstanceManager.removeReactInstanceEventListener(this)
        // Dispatcher handlers are removed only if a context still exists; with no current context
        // this step does nothing.
        reactNativeHost.reactInstanceManager.currentReactContext
            ?.getNativeModule(AppEventDispatcher::class.java)?.removeEventHandler(this)
        super.onDestroy()
    }

    override fun onReactContextInitialized(context: ReactContext) {
        // Registers this activity for six events; the chained calls rely on setEventHandler
        // returning the dispatcher. If the native module is missing, no events are handled.
        context.getNativeModule(AppEventDispatcher::class.java)?.let {
            it.setEventHandler(AppEventDispatcher.Event.GEAppEventBCPDidFinish, this)
                .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPPayloadSelected, this)
                .setEventHandler(AppEventDispatcher.Event.GEAppEventSRPOutBoundSelected, this)
                .setEventHandler(AppEventDispatcher.Event.GEAppEventSRPInBoundSelected, this)
                .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPGoHome, this)
                .setEventHandler(AppEventDispatcher.Event.GEAppEventShareSearch, this)
        }
    }

    override fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?) {
        // Bridge events can arrive off the main thread; runOnUiThread runs at once on the UI
        // thread and posts otherwise, so funnel changes and navigation happen there.
        runOnUiThread {
            // Without a funnel the event is dropped and its callback is never invoked.
            val funnel = searchFunnel ?: return@runOnUiThread
            when (event) {
                AppEventDispatcher.Event.GEAppEventBCPDidFinish,
                AppEventDispatcher.Event.GEAppEventBCPPayloadSelected -> {
                    // The callback is stored before the handler runs, so onFinished can find it
                    // even if the booking finishes during handle.
                    pendingBCPCallback = callback
                    // This activity is both the context and the OnBookingFinished listener; a null
                    // payload keeps the callback stored but starts nothing.
                    payload?.let { BCPPayloadHandler(this, funnel, null).handle(it, this, navigator) }
                }
                AppEventDispatcher.Event.GEAppEventShareSearch -> {
                    // The share always uses SearchMode.directtrain, whatever modes the chosen legs
                    // have. The JS callback is answered with null right after the share starts,
                    // not when it completes.
                    SocialShareFeature().onShareClicked(this, bigBrother, funnel.searchTriggerModel, SearchMode.directtrain)
                    callback?.invoke(null)
                }
                // No callback is invoked for this event or for either leg selection.
                AppEventDispatcher.Event.GEAppEventBCPGoHome -> navigator.navigate(this, Navigator.Screen.HOME)
                // A missing payload leaves the previously chosen leg unchanged.
                AppEventDispatcher.Event.GEAppEventSRPOutBoundSelected ->
                    payload?.let { funnel.outboundLeg = createJourneyDetailsDto(it) }
                AppEventDispatcher.Event.GEAppEventSRPInBoundSelected ->
                    payload?.let { funnel.inboundLeg = createJourneyDetailsDto(it) }
                else -> {}
            }
        }
    }

    /**
     * Copies only the keys present in the map onto a blank JS-side instance; absent keys keep
     * createInstanceForRN's defaults.
     */
    fun createJourneyDetailsDto(map: ReadableMap): JourneyDetailsDto {
        val legDetails = JourneyDetailsDto.createInstanceForRN()

        // The id comes through extractId, so a numeric journeyId 42.0 is stored as "42".
        map.extractId("journeyId")?.let {
            legDetails.journeyId = it
        }

        map.extractInt("stops")?.let {
            legDetails.stop = StopsDto(it.toInt(), null)
        }

        map.extractInt("updatedAt")?.let {
            legDetails.updatedAt = it.toLong()
        }

        map.extractString("companyName")?.let {
            legDetails.companyInfo = CompanyDtoV5(
                name = it
            )
        }

        // outboundId sets both fields, and inboundId, read next, overwrites searchResultId:
        // outboundId "a" with inboundId "b" leaves searchResultId "b" and outboundId "a".
        map.extractString("outboundId")?.let {
            legDetails.searchResultId = it
            legDetails.outboundId = it
        }

        map.extractString("inboundId")?.let {
            legDetails.searchResultId = it
        }

        // valueOf needs the exact TransportMode constant name and throws IllegalArgumentException
        // for any other text; one value fills transport mode, segment type and the selected search
        // mode.
        map.extractString("travelMode")?.let {
            legDetails.transportMode = TransportMode.valueOf(it)
            legDetails.segmentType = TransportMode.valueOf(it)
            legDetails.selectedJourneyDetails = SelectedJourneyDetailsDto(
                TransportMode.valueOf(it).toSearchMode(), null, null, 0
            )
        }

        // Missing times become empty strings and a missing duration becomes 0 before they reach
        // the period below.
        val departureTime = map.extractString("departureTime") ?: ""
        val arrivalTime = map.extractString("arrivalTime") ?: ""
        val duration = map.extractInt("duration")?.toLong() ?: 0

        // The departure ISO string fills two slots and the arrival string the next two; the pretty
        // duration is formatted with this activity's resources.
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

        // A price is set only when both the amount and the currency code are present. toLong drops
        // the fraction, so 12.99 becomes 12, and an unknown code makes Currency.valueOf throw.
        map.extractDouble("price")?.let { priceValue ->
            map.extractString("currencyCode")?.let { currencyString ->
                legDetails.price = Price(false, priceValue.toLong(), Currency.valueOf(currencyString))
            }
        }

        map.extractBoolean("isMultiProvidersRouting")?.let {
            legDetails.isMultiProvidersRouting = it
        }

        // Positions come as text and must parse as Long, or toLong throws NumberFormatException.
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
            legDetails.isDiscountCardApplied = it
        }

        map.extractBoolean("isRoutedConnection")?.let {
            legDetails.isRoutedConnection = it
        }

        // Several JS keys map onto differently named fields here and below, for example
        // isNearbyDeparture to isNearbyDepartureJourney.
        map.extractBoolean("isNearbyDeparture")?.let {
            legDetails.isNearbyDepartureJourney = it
        }

        map.extractBoolean("isNearbyArrival")?.let {
            legDetails.isNearbyArrivalJourney = it
        }

        map.extractBoolean("isVehicleBookable")?.let {
            legDetails.isFerryVehicleBookable = it
        }

        map.extractBoolean("isVehicleRequired")?.let {
            legDetails.isFerryVehicleRequired = it
        }

        map.extractBoolean("isCarSharing")?.let {
            legDetails.isCarSharingJourney = it
        }

        map.extractBoolean("isBookable")?.let {
            legDetails.isBookable = it
        }
        return legDetails
    }

    /**
     * An error invokes the callback with its message as the single argument; success invokes it
     * with no arguments. With no stored callback, nothing happens.
     */
    override fun onFinished(error: Throwable?) {
        error?.let { pendingBCPCallback?.invoke(it.message) } ?: pendingBCPCallback?.invoke()
    }

    companion object {
        const val NEW_FLOW_TRANSACTION_ID = "com.ellaro.rosie.booking.BookingWebViewActivity.NEW_FLOW_TRANSACTION_ID"

        /**
         * The funnel goes under SEARCH_FUNNEL_KEY, which searchFunnelFrom checks first. A null
         * deep link or sort mode is stored as null, while sourcePage is written only when present.
         */
        fun launchActivity(
            activity: FragmentActivity?,
            searchDeepLinkObject: SearchDeepLinkObject?,
            searchFunnelModel: SearchFunnelModel,
            defaultSortMode: SortByMode? = null,
            sourcePage: String? = null
        ) {
            val intent = Intent(activity, ReactSearchActivity::class.java).putExtras(Bundle().apply {
                putParcelable(SEARCH_DEEP_LINK_KEY, searchDeepLinkObject)
                putParcelable(SEARCH_FUNNEL_KEY, searchFunnelModel)
                putParcelable(DEFAULT_SORT_MODE_KEY, defaultSortMode)
                sourcePage?.let { putString(SEARCH_CONTEXT_SOURCE_KEY, it) }
            })
            // With a null activity, nothing is started.
            activity?.startActivityForResult(intent, SEARCH_REQUEST_CODE)
        }

        /**
         * Same start as launchActivity for an airport transfer: the deep link is written only when
         * present, and three extra values describe the transfer under literal keys.
         */
        fun searchTransfer(
            activity: FragmentActivity,
            searchDeepLinkObject: SearchDeepLinkObject?,
            searchFunnelModel: SearchFunnelModel,
            searchContextSource: String,
            airportTransferKey: String,
            expandEditSearchBar: Boolean
        ) {
            val intent = Intent(activity, ReactSearchActivity::class.java).putExtras(Bundle().apply {
                putParcelable(SEARCH_FUNNEL_KEY, searchFunnelModel)
                putString(SEARCH_CONTEXT_SOURCE_KEY, searchContextSource)
                searchDeepLinkObject?.let { putParcelable(SEARCH_DEEP_LINK_KEY, it) }
                putBoolean("is_airport_transfer", true)
                putString("airportTransferKey", airportTransferKey)
                putBoolean("expand_edit_search_bar", expandEditSearchBar)
            })
            activity.startActivityForResult(intent, SEARCH_REQUEST_CODE)
        }
    }
}
