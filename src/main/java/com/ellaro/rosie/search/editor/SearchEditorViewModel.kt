package com.ellaro.rosie.search.editor

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.search.editor.model.HOME_CITY
import com.ellaro.rosie.search.editor.model.SavedLocationModel
import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

const val JS_KEY_DISCOUNT_CARD_ENABLED = "APP"
private val TAG = SearchEditorViewModel::class.java.simpleName
private const val DB_PROVIDER_ID = "deutscheBahn"

@SuppressLint("StaticFieldLeak")
class SearchEditorViewModel @Inject constructor(private val application: Application,
                                                private val mPrefs: SettingsService,
                                                private val offerService: OfferDbService,
                                                private val appConfigurationService: AppConfigurationService,
                                                private val purchaseFlowTrackingService: PurchaseFlowTrackingService,
                                                private val envURLsService: EnvURLsService,
                                                private val internalRouter: InternalRouter,
                                                private val customSearchFactory: CustomSearchFactory,
                                                private val webCheckoutTrackingService: WebCheckoutTrackingService,
                                                private val newPartnerService: NewPartnerService
) : ViewModel() {

    private var deepLinkModel: SearchEditorDeepLinkModel? = null

    var isRoundTrip: Boolean
        get() = mPrefs.isRoundTrip()
        set(roundTrip) = mPrefs.saveIsRoundTrip(roundTrip)

    fun setCurrency(locale: Locale) = mPrefs.setCurrency(locale)

    /**
     * Gives the return date when round trip is on, and the departure date otherwise.
     */
    fun getAppDepartureDate(): Date {
        val newDate = Calendar.getInstance()
        newDate.timeInMillis = mPrefs.departureDate
        if (mPrefs.isRoundTrip())
            newDate.timeInMillis = mPrefs.returnDate
        return newDate.time
    }

    fun getDepartureDate() = CalendarUtil.toDate(mPrefs.departureDate)
    fun getReturnDate() = CalendarUtil.toDate(mPrefs.returnDate)

    fun saveDate(date: Date, isDeparture: Boolean) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Time will be 00:00 but sometimes server returns incorrect data.
        // Thus we add some hours so we have to make sure to always show the real date to the user.
        calendar.set(Calendar.HOUR, 5)

        if (isDeparture) {
            mPrefs.saveDepartureDate(calendar.timeInMillis)
        } else {
            mPrefs.saveReturnDate(calendar.timeInMillis)
        }
    }

    fun getPassengersModelName(): String {
        return mPrefs.passengersModel
    }

    fun getPassengersCount(): Int {
        return mPrefs.passengersCount
    }

    fun getSRPCustomInformation(): SRPCustomInformationConfig? {
        return appConfigurationService.getConfigurationJsonObject(SRPCustomInformationConfig::class.java)
    }

    fun savePassengerModel(passengersModelName: String?) {
        mPrefs.passengersModel = passengersModelName
    }

    fun saveSearchInfoBoxState(shouldBeClosed: Boolean) {
        mPrefs.isSearchInfoBoxClosed = shouldBeClosed
    }

    fun isSearchInfoBoxClosed(): Boolean {
        return mPrefs.isSearchInfoBoxClosed
    }

    fun getActivityBackgroundImageURL(): String {
        return StringBuilder()
                .append(envURLsService.currentEnvironment?.contentImagesURL)
                .append("/hero-images/")
                .append(appConfigurationService.activityBackgroundImageName)
                .toString()
    }

    /**
     * Gives null for an unknown type line id. The discount card text is shown only when the
     * provider id matches DB_PROVIDER_ID.
     */
    fun getSearchDomesticConfiguration(typeLineId: String): EditorData? {
        val typeLine = appConfigurationService.getTypeLine(typeLineId) ?: return null
        val data = EditorData(typeLine.displayName, typeLine.type)
        data.setShowDiscountCardText(typeLine.providerId == DB_PROVIDER_ID)
        return data
    }

    /**
     * A null or empty stored value gives null. Anything else is parsed by Gson, so stored text
     * that is not valid JSON throws there.
     */
    fun getHomePositionFromStorage(): SavedLocationModel? {
        val json = mPrefs.getSavedLocation(HOME_CITY)
        return if (TextUtils.isEmpty(json)) {
            null
        } else Gson().fromJson(json, SavedLocationModel::class.java)
    }

    /**
     * The deep link model is held only in this ViewModel, so it is lost when the ViewModel is
     * cleared.
     */
    fun getSearchEditorDeepLinkModel(): SearchEditorDeepLinkModel? {
        return deepLinkModel
    }

    // If user opens a link with mandatory parameters, we need to save them somewhere and this is the point.
    fun setSearchEditorDeepLinkModel(searchEditorDeepLinkModel: SearchEditorDeepLinkModel) {
        deepLinkModel = searchEditorDeepLinkModel
    }

    fun createDomesticSearchOf(editorData: EditorData): Completable {
        val search = getTripSearchBuilderOf(editorData).apply {
            routeType(RouteType.DOMESTIC)
        }
        return save(search.build())
    }

    fun createInternationalSearchOf(editorData: EditorData): Completable {
        val search = getTripSearchBuilderOf(editorData).apply {
            routeType(RouteType.INTERNATIONAL)
            purchaseFlowType(PurchaseFlowType.INTERNATIONAL)
        }

        return save(search.build())
    }

    /**
     * The return date is set only for round trips. The place name takes priority over the plain
     * name. If both are null, the UIC name is not set.
     */
    private fun getTripSearchBuilderOf(editorData: EditorData) = TripSearch.Builder().apply {
        departureDate(CalendarUtil.toDate(mPrefs.departureDate))
        departureStationId(editorData.departureStationId)

        arrivalStationId(editorData.arrivalStationId)

        isRoundTrip = mPrefs.isRoundTrip

        if (mPrefs.isRoundTrip) {
            returnDate(CalendarUtil.toDate(mPrefs.returnDate))
        }

        passengersModelName(mPrefs.passengersModel)

        passengersCount(mPrefs.passengersCount)

        editorData.departurePlaceName?.let { departureUICName(it) } ?: run {
            editorData.departureName?.let { departureUICName(it) }
        }

        editorData.arrivalPlaceName?.let { arrivalUICName(it) } ?: run {
            editorData.arrivalName?.let { arrivalUICName(it) }
        }
    }

    /**
     * The parameters are built at once, before anyone subscribes. The four tracking calls run only
     * after the station save completes, so a failed save skips all of them.
     */
    private fun save(search: TripSearch): Completable {
        val parameters = JsonSearchParametersBuilder.buildParameters(search)
        return offerService.savePoiStation(search.departureStationId, search.departureLabel)
                .doOnComplete {
                    val searchInstance = customSearchFactory.createCustomSearch(search)
                    purchaseFlowTrackingService.setSearchParameters(parameters)
                    webCheckoutTrackingService.trackSearch(searchInstance)
                    newPartnerService.setSearch(searchInstance)
                }

    }

    /**
     * Logs when the call is subscribed and when it succeeds. Errors reach the caller without being
     * logged here.
     */
    fun getApiAppVersion(): Maybe<String> {
        return offerService.appServerVersion
                .doOnSubscribe { d -> Logger.getInstance().d("NO_OFFER_TAG", "getApiAppVersion: STARTED") }
                .doOnSuccess { s -> Logger.getInstance().d("NO_OFFER_TAG", "getApiAppVersion: SUCCESS: $s") }
    }

}
