/*
 * Decides which screen to open when the app launches, based on the link that started it. onStart
 * first asks the Branch SDK for a deep link path, giving it a network timeout of 3000 ms and a
 * stream timeout of 3100 ms. A non-empty path goes straight to deepLinkingRoute; otherwise
 * doRouting waits for the Firebase fetch and then routes the intent's own data. deepLinkingRoute
 * sorts links into search links, booking links, profile links, growth-whitelist lookups and
 * browser hand-offs, and on failure it opens the plain main screen. The shared flag
 * handledDeeplink is set when a deep-linked screen is launched and is checked so that a Branch
 * error does not route a second time.
 */
package com.ellaro.rosie.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.ellaro.Session
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.FirebaseHelper
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.deeplink.BlackListUrl
import com.ellaro.rosie.model.SortByMode
import com.ellaro.rosie.model.internal.SearchDeepLinkObject
import com.ellaro.rosie.model.internal.SearchDeepLinkQuery
import com.ellaro.rosie.profile.profileitems.ProfileSection
import com.ellaro.rosie.service.ConfigService
import com.ellaro.rosie.service.EncryptedSharedPreferenceService
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.service.GrowthWebService
import com.ellaro.rosie.suggestor.SuggestorRepository
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.data.GrowthPositionConverter
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.util.ActivityUtil
import com.ellaro.rosie.util.BrowserUtil
import com.ellaro.rosie.util.NetworkUtil
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.util.applyIoScheduler
import com.ellaro.rosie.wsclient.model.SearchMode
import com.ellaro.rosie.wsclient.model.dto.GrowthPositionsDto
import com.ellaro.rosie.wsclient.model.dto.PositionDto
import com.google.android.instantapps.InstantApps
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashScreenActivity : AppCompatActivity() {

    /**
     * Cap, in milliseconds, on the total time doRouting keeps waiting for the Firebase fetch; the
     * check runs before each wait, so the last wait can push the total past this value.
     */
    private val MAX_WAIT_FOR_FIREBASE: Int = 3200
    @Inject
    lateinit var firebaseHelper: FirebaseHelper
    @Inject
    lateinit var activityUtil: ActivityUtil
    @Inject
    lateinit var mConfigService: ConfigService
    @Inject
    lateinit var growthWebService: GrowthWebService
    @Inject
    lateinit var blackListUrl: BlackListUrl
    @Inject
    lateinit var mSession: Session
    @Inject
    lateinit var mEventsAware: EventsAware
    @Inject
    lateinit var suggestorRepository: SuggestorRepository
    @Inject
    lateinit var ticketsRepository: TicketsRepository
    @Inject
    lateinit var companionService: CompanionService
    @Inject
    lateinit var encryptedSharedPreferences: EncryptedSharedPreferenceService
    /**
     * Running total of milliseconds already spent waiting in doRouting; it starts at 0 for each
     * activity instance and only grows.
     */
    private var totalWaitForFirebase = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("Inside onCreate")
        (application as EllaRoApplication).applicationGraph.inject(this)
        setContentView(R.layout.activity_splash)
        // Clears the flag that is shared across instances, so a screen launched by an earlier
        // splash instance cannot stop this one from routing after a Branch error.
        handledDeeplink = false

        if (intent != null) {
            if (intent.extras != null) {
                // Launches handed over from the instant app carry this extra, and the page source
                // is reported with it.
                if (intent.extras!!.containsKey("FROM_INSTANT_APP")) {
                    mEventsAware.installFromInstantApp(intent.extras!!.getString("PAGE_SOURCE"))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Inside onResume")

        // only if there was a link on the intent
        if (intent?.data != null) {
            // Reported only when the launch intent carries a link.
            mEventsAware.splashScreenResume(intent.data)
        }
    }

    /**
     * Retries with a doubled delay until the Firebase fetch completes, the total wait passes the
     * cap, or the device is offline. Starting at 100 the waits are 100, 200, 400, 800, 1600 and
     * 3200, for totals of 100, 300, 700, 1500, 3100 and 6300. At 6300 the total is over the 3200
     * cap, so routing proceeds after at most 6300 ms.
     */
    private fun doRouting(delayMillis: Int) {
        if (!firebaseHelper.isFetchCompleted && totalWaitForFirebase <= MAX_WAIT_FOR_FIREBASE && NetworkUtil.hasInternetConnection(
                this
            )
        ) {
            Timber.d("Firebase Fetch not yet completed, we will wait for %d millis", delayMillis)
            totalWaitForFirebase += delayMillis
            // The timer fires on the main thread, so the recursive call and any activity start it
            // triggers run there.
            Completable.timer(
                delayMillis.toLong(),
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
            ).doOnComplete { doRouting(delayMillis * 2) }.subscribe()

        } else {
            Timber.d("TRACE doRouting SplashScreenActivity")

            val appLinkData = intent.data
            appLinkData?.let { uri ->
                val data: Uri

                // HTML-escaped ampersands would hide every query parameter after the first, so
                // "a=1&amp;b=2" is turned into "a=1&b=2" before parsing.
                if (uri.toString().contains("&amp;")) {
                    data =
                        Uri.parse(uri.toString().replace("&amp;", "&"))
                } else {
                    data = uri
                }

                // Blacklisted paths are opened in a browser custom tab instead of inside the app.
                if (data.path != null && blackListUrl.isBlackListUrl(appLinkData.pathSegments)) {
                    forwardToBrowser(intent)
                } else {
                    deepLinkingRoute(data)
                }
            }?:run {
                // A launch without link data opens the default search tab.
                startMainActivity()
            }
        }
    }

    /**
     * Turns a search deep link into a SearchDeepLinkObject. Dates use the pattern ddMMyyyy, and a
     * missing departure date means now. A date that fails to parse throws ParseException, which
     * deepLinkingRoute catches before opening the plain main screen.
     */
    private fun handleSearchCase(query: SearchDeepLinkQuery, triggerSearch: Boolean) {
        val dateFormat = SimpleDateFormat("ddMMyyyy")

        val sortBy = getSortByMode(query.sorting_type)
        val providerCode = query.providerCode
        val outBoundDate = if (Strings.isNullOrEmpty(query.departureDate))
            Date()
        else
            dateFormat.parse(query.departureDate)
        var returnDate: Date? = null
        if (!Strings.isNullOrEmpty(query.returnDate)) {
            returnDate = dateFormat.parse(query.returnDate)
        }
        // A city id of 0 stands for a missing city, and searching needs both ends.
        if (query.fromCityId == 0L || query.toCityId == 0L) {
            startMainActivity()
            return
        }
        val from = suggestorRepository.getPositionById(query.fromCityId)
        val to = suggestorRepository.getPositionById(query.toCityId)

        // Both position lookups run together and their lists are joined. it[0] is taken as the
        // origin and it[1] as the destination, which assumes each lookup yields exactly one
        // position. If fewer than two come back, indexing throws inside doOnSuccess, and that
        // error reaches doOnError.
        Single.zip(
            from,
            to,
            BiFunction<List<PositionDto>, List<PositionDto>, List<PositionDto>> { t1, t2 ->
                t1 + t2
            }).applyIoScheduler().doOnSuccess {
            startMainActivityWithDeepLinkObject(
                outBoundDate,
                returnDate,
                it[0],
                it[1],
                triggerSearch,
                query.searchMode,
                sortBy,
                providerCode
            )
        }.doOnError {
            // Any lookup or indexing failure falls back to the plain main screen, so the user is
            // never left on the splash screen.
            startMainActivity()
        }.subscribe({ }, { Timber.e(it) })
    }

    /**
     * Central dispatcher for every link, whether it came from Branch or from the intent.
     * Search-style URIs are parsed into a SearchDeepLinkQuery. Other URIs are matched on their
     * first path segment and then sent to the growth whitelist API. Any exception thrown while
     * routing ends on the plain main screen.
     */
    private fun deepLinkingRoute(data: Uri) {
        try {
            val deepLinkUrl = data.toString()
            mEventsAware.routingDeeplink(deepLinkUrl)
            Timber.i("routing deeplink %s", deepLinkUrl)
            if (isValidUri(data)) {
                val query = SearchDeepLinkQuery.from(data)
                Timber.i("valid URI %s", query)
                // SEARCH_RESULTS starts the search straight away, while SEARCH only pre-fills the
                // form. Any other screen value opens the main screen.
                when(query.screen) {
                    SearchDeepLinkQuery.Screen.SEARCH_RESULTS -> {
                        handleSearchCase(query, true)
                    }
                    SearchDeepLinkQuery.Screen.SEARCH -> {
                        handleSearchCase(query, false)
                    }
                    SearchDeepLinkQuery.Screen.MY_BOOKINGS -> {
                        Timber.d("ellaro deeplink to tickets found email ${query.anonTicketEmail} and bid ${query.anonTicketBookingID}" )
                        openTicketsScreenFromDeepLink(query.anonTicketEmail, query.anonTicketBookingID)
                    }
                    else -> startMainActivity()
                }
            } else {
                // Plain web links are matched on their first path segment, and an empty path opens
                // the main screen.
                val paths = data.pathSegments

                if (!paths.isEmpty()) {
                    Timber.d("http deeplink found = %s", data)

                    when (paths.getOrElse(0) { null }) {
                        "contact" -> {
                            startProfileActivity(ProfileSection.CUSTOMER_SERVICE.name)
                            return
                        }
                        "instant" -> {
                            // Both query parameters must be present, or
                            // openTicketsScreenFromDeepLink opens the main screen instead.
                            val email = data.getQueryParameter("email")
                            val bookingId = data.getQueryParameter("bookingid")
                            Timber.d("http deeplink to tickets found email $email and bid $bookingId")
                            openTicketsScreenFromDeepLink(email, bookingId)
                            return
                        }
                    }
                    // The pattern keeps at most three path segments plus the raw query. For
                    // example, /a/b/c/d?x=1 becomes "a/b/c?x=1", and it is sent to the whitelist
                    // service together with the link's authority.
                    if (mConfigService.useGrowthWhiteListApi()) {
                        var growthPattern = paths[0]
                        if (paths.size > 1) {
                            growthPattern = growthPattern + "/" + paths[1]
                        }
                        if (paths.size > 2) {
                            growthPattern = growthPattern + "/" + paths[2]
                        }
                        if (!Strings.isNullOrEmpty(data.query)) {
                            growthPattern = growthPattern + "?" + data.query
                        }
                        growthWebService.whiteList(data.authority, growthPattern)
                            .applyIoScheduler()
                            .subscribe(
                                {
                                    // A missing response means the link is not handled in the app,
                                    // so the original URL opens in a web intent.
                                    if (it == null) {
                                        Timber.e("growthWebService empty Object")
                                        BrowserUtil().startWebIntent(
                                            applicationContext,
                                            deepLinkUrl,
                                            false
                                        )
                                    } else {
                                        startMainActivityWithGrowthPositionsDto(it)
                                    }
                                },
                                {
                                    Timber.e(
                                        it,
                                        "growthWebService onError"
                                    )
                                    // If the whitelist call fails, the URL is handed to the
                                    // browser and the splash screen closes.
                                    BrowserUtil().startWebIntent(
                                        applicationContext,
                                        deepLinkUrl,
                                        false
                                    )
                                    finish()
                                }
                            )
                    } else {
                        startMainActivity()
                    }
                } else {
                    startMainActivity()
                }
            }
        } catch (e: Exception) {
            // Malformed links, bad dates and converter errors all end here on the default screen.
            startMainActivity()
        }
    }

    /**
     * Maps the short sort codes from links: "pr" means cheapest, "dr" fastest and "dt" departure
     * time. Unknown codes and null return null, which leaves the sort choice to the destination
     * screen.
     */
    private fun getSortByMode(sortMode: String?): SortByMode? {
        if (sortMode == null) {
            return null
        }
        return when (sortMode) {
            "pr" -> SortByMode.CHEAPEST_PRICE
            "dr" -> SortByMode.FASTEST
            "dt" -> SortByMode.DEPARTURE_TIME
            else -> null
        }
    }

    private fun isValidUri(uri: Uri?): Boolean {
        // Links with the custom "ellaro" scheme are always parsed as search deep links. Other
        // links qualify only when they carry an "s" or "departure_fk" query parameter.
        if (uri != null && uri.scheme != null && uri.scheme == "ellaro") {
            return true
        }

        if (uri != null && !Strings.isNullOrEmpty(uri.query)) {
            if (!Strings.isNullOrEmpty(uri.getQueryParameter("s"))) return true
            if (!Strings.isNullOrEmpty(uri.getQueryParameter("departure_fk"))) return true
        }
        return false
    }

    /**
     * Builds a non-triggering search for today from the whitelist response. If departure or
     * arrival is null, the !! throws, and the fallback object carries no positions but keeps the
     * current date.
     */
    private fun startMainActivityWithGrowthPositionsDto(growthPositionsDto: GrowthPositionsDto) {
        Timber.d("deeplink : startMainActivityWithGrowthPositionsDto")
        val deepLinkObject = try {
            SearchDeepLinkObject(
                GrowthPositionConverter().convert(growthPositionsDto.departure!!),
                GrowthPositionConverter().convert(growthPositionsDto.arrival!!),
                Date(), null, false, null, null, null
            )
        } catch (e: Exception) {
            SearchDeepLinkObject(null, null, Date(), null, false, null, null, null)
        }
        Timber.i("DeepLink parsed  = %s", deepLinkObject)
        startMainActivity(deepLinkObject)
    }

    /**
     * Looks the booking up by id first. If that errors, it retries as a PNR lookup with the email.
     * On success the tickets tab opens and the live journey subscription starts for the tickets
     * found. If either value is missing, or both lookups fail, the main screen opens.
     */
    private fun openTicketsScreenFromDeepLink(email: String?, orderId: String?) {
        if (email != null && orderId != null) {
            ticketsRepository.getTicketWithBookingId(orderId)
                .onErrorResumeNext(ticketsRepository.getTicketWithPnr(email, orderId))
                .applyIoScheduler()
                .subscribe(object : SingleObserver<List<BookingReservationDto>> {
                    override fun onSubscribe(disposable: Disposable) { }


                    override fun onSuccess(journeyResultDtos: List<BookingReservationDto>) {
                        Timber.i(
                            "Anonymous TICKETS Found all tickets in %d",
                            journeyResultDtos.size
                        )
                        startTicketsActivity()
                        companionService.subscribeLiveJourneyForUsersTickets(journeyResultDtos)
                    }

                    override fun onError(throwable: Throwable) {
                        Timber.i(throwable)
                        startMainActivity()
                    }

                })
        } else {
            startMainActivity()
        }

    }

    /**
     * Shared exit for the search tab. A non-null deepLinkObject marks the deep link as handled, so
     * a later Branch error does not call doRouting again.
     */
    private fun startMainActivity(
        deepLinkObject: SearchDeepLinkObject? = null
    ) {
        Timber.d("deeplink : startMainActivity")
        if (deepLinkObject != null) {
            // We have a deep link - set this to true to avoid the
            // 3 second timeout that call doRouting as well
            handledDeeplink = true
            Timber.tag("BRANCH_TAG").i("TIMEOUT $handledDeeplink")
        }
        // The deep link object, which may be null, is handed to TopLevelActivity with the search
        // tab selected.
        startActivity(TopLevelActivity.createIntent(this, R.id.navigation_search, deepLinkObject))
        overridePendingTransition(R.anim.new_splash_entry, R.anim.new_splash_exit)
        Timber.d("TRACE startMainActivity SplashScreenActivity")
        // Finishing removes the splash screen from the back stack, so pressing back does not
        // return to it.
        finish()

    }

    /**
     * Opens the profile tab at the given section name, for example CUSTOMER_SERVICE for "contact"
     * links.
     */
    private fun startProfileActivity(profileSection: String) {
        Timber.d("deeplink : startProfileActivity")
        handledDeeplink = true
        Timber.tag("BRANCH_TAG").i("TIMEOUT $handledDeeplink")
        startActivity(TopLevelActivity.createIntent(this, R.id.navigation_profile, null, profileSection))
        finish()
    }

    private fun startTicketsActivity() {
        Timber.d("deeplink : startTicketsActivity")
        handledDeeplink = true
        Timber.tag("BRANCH_TAG").i("TIMEOUT $handledDeeplink")
        startActivity(TopLevelActivity.createIntent(this, R.id.navigation_tickets))
        finish()
    }

    /**
     * Does nothing unless both positions are present.
     */
    private fun startMainActivityWithDeepLinkObject(
        outBoundDate: Date,
        returnDate: Date?,
        from: PositionDto?,
        to: PositionDto?,
        triggerSearch: Boolean,
        searchType: SearchMode?,
        sortBy: SortByMode?,
        providerCode: String?
    ) {
        if (from != null && to != null) {
            Timber.d("deeplink : startMainActivityWithDeepLinkObject")
            val deepLinkObject = SearchDeepLinkObject(
                from,
                to,
                outBoundDate,
                returnDate,
                triggerSearch,
                searchType,
                sortBy,
                providerCode
            )
            Timber.i("DeepLink parsed  = %s", deepLinkObject)
            overridePendingTransition(0, 0)
            startMainActivity(deepLinkObject)
        }
    }

    /**
     * The singleTop-style re-delivery replaces the stored intent, so later routing reads the new
     * link. Adjust receives the link for attribution, and the flag is cleared so this link can
     * still be routed.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handledDeeplink = false
        val appLinkData = intent.data
        setIntent(intent)
        appLinkData?.let { Adjust.processDeeplink(AdjustDeeplink(it), this) }
    }

    /**
     * Opens the link in a Chrome custom tab and closes the splash screen.
     */
    private fun forwardToBrowser(intent: Intent) {
        IntentHelper.openURLInChromeCustomTab(this, intent.data)
        finish()
    }

    /**
     * Runs on every start. Instant apps skip Branch entirely. Online launches wait for Branch, and
     * offline launches go straight to doRouting.
     */
    override fun onStart() {
        super.onStart()
        Timber.d("Inside onStart")
        val branch = Branch.getInstance()

        if (InstantApps.isInstantApp(this)) {
            startMainActivity()
        }
        else if (NetworkUtil.hasInternetConnection(this)) {
            // Wraps the Branch callback in an Observable. The Rx timeout of 3100 ms is slightly
            // longer than Branch's own 3000 ms network timeout, so Branch usually reports its own
            // error first.
            Observable.create<Uri> { emitter ->

                branch.setNetworkTimeout(3000)

                branch.initSession(object : Branch.BranchReferralInitListener {
                    override fun onInitFinished(json: JSONObject, error: BranchError?) {
                        when {
                            error == null -> {
                                Timber.i("BRANCH SDK %s", json.toString())
                                // An empty URI signals that no Branch deep link was found, and
                                // onNext checks for that.
                                var uri = Uri.parse("")
                                if(json.has("\$android_deeplink_path")){
                                    try {
                                        uri = Uri.parse(
                                            json.getString("\$android_deeplink_path")
                                        )
                                    }
                                    catch (e: JSONException){
                                        //Do nothing
                                    }

                                }
                                emitter.onNext(uri)
                            }
                            else -> {
                                // A Branch error is turned into an IOException, using a fixed text
                                // when the error has no message.
                                emitter.onError(
                                    IOException(
                                        if (!Strings.isNullOrEmpty(error.message)) error.message
                                        else "BRANCH ERROR"
                                    )
                                )
                            }
                        }
                        // After onError the emitter ignores this completion, because the stream
                        // has already ended.
                        emitter.onComplete()
                    }
                },
                    intent.data,
                    this
                )
            }.applyIoScheduler()
                .timeout(3100, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Uri> {
                    override fun onNext(t: Uri) {
                        // A non-empty path from Branch is routed directly, skipping the wait for
                        // Firebase.
                        if (t.toString() != "") {
                            Timber.tag("BRANCH_TAG").i(t.toString())
                            deepLinkingRoute(t)
                        } else {
                            Timber.tag("BRANCH_TAG").i("Not a branch link")
                            doRouting(100)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.tag("BRANCH_TAG").e(e, "TIMEOUT $handledDeeplink")
                        // Errors include the 3100 ms timeout. Routing continues only if no
                        // deep-linked screen has been started yet, which avoids opening a second
                        // screen.
                        if (handledDeeplink == false)
                            doRouting(100)
                    }

                    override fun onComplete() {
                        Timber.tag("BRANCH_TAG").i("onComplete")
                    }

                    override fun onSubscribe(d: Disposable) {
                        // noop
                    }
                })


        } else {
            //When the app is started without internet connection
            doRouting(100)
        }
    }

    /**
     * Being in the companion makes handledDeeplink one value per process, shared by every instance
     * of this activity.
     */
    companion object {
        private var handledDeeplink = false
    }

}
