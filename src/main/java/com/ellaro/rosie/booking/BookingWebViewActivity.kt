package com.ellaro.rosie.booking

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService
import com.ellaro.rosie.booking.jsbridge.AdyenInterceptor
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationInterceptor
import com.ellaro.rosie.booking.service.DeepLinkFetcher
import com.ellaro.rosie.booking.service.DeeplinkService
import com.ellaro.rosie.booking.view.BookingOverlay
import com.ellaro.rosie.companion.data.AirportTransferManager
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.networking.WebViewCookieHelper
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.UserStatus
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.profile.account.SignInViewModel
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.tickets.TicketRules
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.util.AnalyticsUtil
import com.ellaro.rosie.wsclient.model.dto.ClickoutTrackingDto
import java.net.URLEncoder
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.Cookie
import timber.log.Timber

/**
 * The booking (checkout) web page for the offer chosen in the search results: an in-app booking
 * opens the booking flow page of its booking session, any other offer the provider page its
 * deep link leads to. The page talks to the app through the booking bridge; the overlay shows the
 * progress and the outcome, and a finished booking leads to the booking's details or my bookings.
 */
class BookingWebViewActivity : BaseActivity(),
    BookingCommunicationInterceptor.BookingInterceptorInterface,
    BookingOverlay.BookingOverlayCallbacks,
    DeepLinkFetcher.OnDeeplinkFetchedInterface {

    companion object {
        const val ARG_SEARCH_FUNNEL_MODEL = "arg_searchFunnel"
        const val NEW_FLOW_TRANSACTION_ID = "com.ellaro.rosie.booking.BookingWebViewActivity.NEW_FLOW_TRANSACTION_ID"
        private const val BOOKING_BRIDGE = "BookingBridge"
        private const val ADYEN_BRIDGE = "AdyenBridge"
    }

    @Inject lateinit var deeplinkService: DeeplinkService
    @Inject lateinit var currency: Currency
    @Inject lateinit var mEventsAware: EventsAware
    @Inject lateinit var bigBrother: BigBrother
    @Inject lateinit var mLocale: Locale
    @Inject lateinit var apiLocale: OmioLocale
    @Inject lateinit var ticketsRepository: TicketsRepository
    @Inject lateinit var userProfileService: Provider<Any>
    @Inject lateinit var bookingTransactionService: BookingAPIWebService
    @Inject lateinit var cookies: List<Cookie>
    @Inject lateinit var preferencesService: SharedPreferencesService
    @Inject lateinit var ticketRules: TicketRules
    @Inject lateinit var firebaseConfig: FirebaseConfig
    @Inject lateinit var oAuthTokenProvider: OAuthTokenProvider
    @Inject lateinit var signInViewModel: SignInViewModel
    @Inject lateinit var logger: LoggerService
    @Inject lateinit var adyenInterceptor: AdyenInterceptor
    @Inject lateinit var settingsService: SettingsService
    @Inject lateinit var sharedPreferences: EncryptedSharedPreferenceService
    @Inject lateinit var analyticsUtil: AnalyticsUtil
    @Inject lateinit var configService: ConfigService
    @Inject lateinit var envRLsService: EnvironmentURLsService
    @Inject lateinit var airportTransferManager: AirportTransferManager
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var router: RosieExternalRouter
    @Inject lateinit var webViewCookieHelper: WebViewCookieHelper
    @Inject lateinit var omioReactHost: OmioReactHost

    // Set by BookingWebViewActivity_ViewBinding.
    lateinit var webView: WebView
    lateinit var bookingOverlay: BookingOverlay
    lateinit var toolbar: Toolbar

    /** The booking session (booking transaction) id of an in-app booking. */
    var bookingId: String? = null

    private var unbinder: Unbinder? = null
    private var searchFunnelModel: SearchFunnelModel? = null
    private lateinit var bookingInterceptor: BookingCommunicationInterceptor

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_web_view)
        unbinder = ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        searchFunnelModel = intent.getParcelableExtra(ARG_SEARCH_FUNNEL_MODEL)
        bookingId = intent.getStringExtra(NEW_FLOW_TRANSACTION_ID)
        val offer = searchFunnelModel?.offer
        val transportMode = offer?.relatedTransportMode ?: TransportMode.train

        bookingOverlay.setListener(this)
        bookingOverlay.setLocale(mLocale)
        searchFunnelModel?.let { bookingOverlay.setSearchFunnelDto(it) }
        bookingOverlay.show(BookingOverlay.BookingState.loading, transportMode, null, offer?.fareId, null)

        bookingInterceptor = BookingCommunicationInterceptor(
            this, transportMode, updateUserStatus(), this, searchFunnelModel?.searchId, null, searchFunnelModel
        )
        bookingInterceptor.setBookingOverlay(bookingOverlay)
        bookingInterceptor.setBookingTransactionId(bookingId.orEmpty())

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                bookingOverlay.hideLoading()
            }
        }
        webView.addJavascriptInterface(bookingInterceptor, BOOKING_BRIDGE)
        webView.addJavascriptInterface(adyenInterceptor, ADYEN_BRIDGE)

        val transactionId = bookingId
        if (transactionId != null) {
            webView.loadUrl(envRLsService.getEnv().bookingNewFlowURL + transactionId)
        } else {
            DeepLinkFetcher(this, deeplinkService, offer?.getDeeplinkUrl(), offer?.bookingUrl, this, envRLsService)
                .startDeeplinkFetching()
        }
    }

    override fun onResume() {
        super.onResume()
        adyenInterceptor.onActivityResumed()
    }

    override fun onDestroy() {
        unbinder?.unbind()
        super.onDestroy()
    }

    /** The signed-in state the booking page starts from: signed in when a token is stored. */
    fun updateUserStatus(): UserStatus = UserStatus().apply {
        userToken = oAuthTokenProvider.getLastAuthToken()
        isLoggedIn = !userToken.isNullOrBlank()
    }

    fun onSignInClick(view: View) {
        navigator.navigate(this, Navigator.Screen.TICKETS)
        finish()
    }

    fun postGooglePaySupported() = postGooglePayEvent("{ type: 'supported' }")

    fun postGooglePayNotSupported() = postGooglePayEvent("{ type: 'notSupported' }")

    fun postGooglePaySuccess(nonce: String?) = postGooglePayEvent("{ type: 'success', nonce: '$nonce' }")

    fun postGooglePayFailed() = postGooglePayEvent("{ type: 'failed' }")

    private fun postGooglePayEvent(event: String) {
        runOnUiThread { webView.loadUrl("javascript: window.triggerGooglePayBridgeEvent($event);") }
    }

    // The booking page's bridge

    override fun ellaRoBookingReservationCompleted() {
        setResult(Activity.RESULT_OK)
    }

    override fun ellaRoBookingStartSession() {
        runOnUiThread { bookingOverlay.hideLoading() }
    }

    override fun ellaRoBookingError(message: String?, error: String?) {
        Timber.e("Booking error %s (%s)", message, error)
    }

    // The overlay's outcome

    override fun navigateToBdp(bookingCompositeKey: String, showRing: Boolean, autoOpen: Boolean, clickoutSource: String?) {
        router.routeToBdp(bookingCompositeKey, showRing, autoOpen, clickoutSource, null)
        finish()
    }

    override fun navigateToBookings(booking: String, bookingType: String) {
        router.routeToBookings(booking, bookingType)
        finish()
    }

    override fun goBack(logError: Boolean) {
        finish()
    }

    override fun userProfileUpdate(responseBody: BookingCommunicationInterceptor.UserInfoBE?) {
        responseBody?.let { bookingOverlay.setUserInfo(it) }
    }

    override fun onTicketIsMyBookings() {
        bookingOverlay.checkMyBookings()
    }

    // The provider page of an offer booked outside the app

    override fun onTransferPageUrlReturned(bookingURL: String?) {
        bookingURL?.let { webView.loadUrl(it) }
    }

    override fun onInsertHtmlPost(transferPageHtml: String?) {
        webView.loadDataWithBaseURL(null, transferPageHtml.orEmpty(), "text/html", "UTF-8", null)
    }

    override fun onDeeplinkReturned(url: String?, params: MutableMap<String, String>?, clickoutTrackingDto: ClickoutTrackingDto?) {
        val body = params.orEmpty().entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        url?.let { webView.postUrl(it, body.toByteArray()) }
    }

    override fun onFailure(e: Throwable?) {
        Timber.e(e)
        val transportMode = searchFunnelModel?.offer?.relatedTransportMode ?: TransportMode.train
        bookingOverlay.show(BookingOverlay.BookingState.error, transportMode, e?.message, searchFunnelModel?.offer?.fareId, null)
    }
}
