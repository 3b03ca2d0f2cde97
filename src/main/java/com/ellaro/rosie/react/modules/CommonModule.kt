/*
 * Exposes native functions to the React Native layer under the module name GEReactCommon, and each
 * one settles the promise passed from JavaScript. Social sign-in works in two steps: a call stores
 * its promise in a field and starts a login flow, and the outcome arrives later through the
 * activity-event listener or the Facebook callback registered at construction. That handler takes
 * the stored promise, clears the field and settles it. Trip lookups delegate to the booking
 * service or interceptor, then turn the returned DTOs into JSON and then into React maps.
 * Store-country lookup builds a billing client and asks billing for its country, falling back to
 * the SIM, the network and finally the default locale; when no live activity exists, the request
 * is held until the host resumes.
 */
package com.ellaro.rosie.react.modules

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.data.model.BookingDetailsRNDto
import com.ellaro.rosie.data.util.BookingService
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.GlobalState
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.react.HomeScreenPreviewDTO
import com.ellaro.rosie.react.R
import com.ellaro.rosie.react.TripsWithPnrDTO
import com.ellaro.rosie.react.modules.auth.AuthGoogleErrorCodes
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor
import com.ellaro.rosie.react.util.ReactConvertUtils
import com.ellaro.rosie.shared.util.toJson
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import org.json.JSONObject
import java.util.Currency
import java.util.HashMap
import java.util.Locale

/**
 * Implements the lifecycle listener so a deferred country request can be replayed on resume and
 * the billing connection can be closed when the host is destroyed.
 */
@ReactModule(name = CommonModule.NAME)
class CommonModule(
    val reactContext: ReactApplicationContext,
    val currencyPreferences: CurrencyPreferences,
    val bookingService: BookingService,
    val settingsService: SettingsService,
    val rnGetBookingsInterceptor: RNGetBookingsInterceptor,
    val rnSettingsScreenInterceptor: RNSettingsScreenInterceptor,
    val brazeInAppMessagePresenterInterface: BrazeInAppMessagePresenterInterface,
    val globalState: GlobalState,
) : ReactContextBaseJavaModule(reactContext), LifecycleEventListener {

    /**
     * Holds a store-country request made while no usable activity existed; a later deferred call
     * replaces it, and onHostResume runs it once.
     */
    private var pendingPromise: Promise? = null

    /**
     * Every activity result is forwarded here, so that the Facebook login manager can route a
     * login outcome to the callback registered in init.
     */
    private val mCallbackManager: CallbackManager = CallbackManager.Factory.create()

    init {
        // The module itself supplies the resume, pause and destroy handlers, so it registers
        // itself.
        reactContext.addLifecycleEventListener(this)

        // Each handler reads facebookPromise and clears it before settling. A login outcome that
        // arrives with no request pending is therefore ignored, and a promise is settled at most
        // once.
        LoginManager.getInstance().registerCallback(
                mCallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        val pending = facebookPromise ?: return
                        facebookPromise = null
                        val token = result.accessToken

                        val map: WritableMap = Arguments.createMap().apply {
                            putString("provider", "facebook")
                            putString("accessToken", token.token)
                            putString("userId", token.userId)
                            putString("applicationId", token.applicationId)
                            // The bridge map has no long type, so epoch-millisecond times are sent
                            // as doubles.
                            putDouble("expires", token.expires.time.toDouble())
                            putDouble("lastRefresh", token.lastRefresh.time.toDouble())

                            val permissions = Arguments.createArray()
                            token.permissions.forEach { permissions.pushString(it) }
                            putArray("permissions", permissions)

                            val declinedPermissions = Arguments.createArray()
                            token.declinedPermissions.forEach { declinedPermissions.pushString(it) }
                            putArray("declinedPermissions", declinedPermissions)
                        }
                        pending.resolve(map)
                    }

                    override fun onCancel() {
                        facebookPromise?.reject("FACEBOOK_CANCELLED", "User cancelled")
                        facebookPromise = null
                    }

                    override fun onError(ex: FacebookException) {
                        facebookPromise?.reject("FACEBOOK_ERROR", ex.message, ex)
                        facebookPromise = null
                    }
                })
    }

    private var facebookPromise: Promise? = null
    private var billingClient: BillingClient? = null

    /**
     * Replays the deferred country request against the now-resumed activity and then drops the
     * stored promise.
     */
    override fun onHostResume() {
        pendingPromise?.let {
            getStoreCountryCode(it)
            pendingPromise = null
        }
    }

    override fun onHostPause() {}
    /**
     * Closes any open billing connection and unregisters, so that no further lifecycle callbacks
     * reach this module.
     */
    override fun onHostDestroy() {
        billingClient?.endConnection()
        reactContext.removeLifecycleEventListener(this)
    }

    /**
     * The bridge reads these constants once for the JS side; appStartTime is always reported as 0
     * here.
     */
    override fun getConstants(): MutableMap<String, Any> {
        val map = HashMap<String, Any>()
        map[APP_START_TIME] = 0
        return map
    }

    override fun getName(): String = NAME

    companion object {
        const val NAME = "GEReactCommon"
        const val APP_START_TIME = "appStartTime"
        /**
         * Request code used to pick out the Google sign-in result among all activity results.
         */
        private const val RC_GET_GOOGLE_TOKEN = 9003
    }

    private var googlePromise: Promise? = null

    private val activityEventListener =
            object : BaseActivityEventListener() {
                override fun onActivityResult(
                        activity: Activity?,
                        requestCode: Int,
                        resultCode: Int,
                        data: Intent?
                ) {
                    // Every result goes to the Facebook callback manager, which acts only on its
                    // own login requests; the Google sign-in request code is handled here.
                    mCallbackManager.onActivityResult(requestCode, resultCode, data)
                    if (requestCode == RC_GET_GOOGLE_TOKEN) {
                        handleGoogleResult(data)
                    }
                }
            }

    /**
     * Property initializers and init blocks run in textual order, so this block must come after
     * activityEventListener is assigned; placed earlier, it would register a null listener.
     */
    init {
        reactContext.addActivityEventListener(activityEventListener)
    }

    /**
     * Stores the promise for handleGoogleResult, then builds sign-in options that request a server
     * auth code, email and ID token, using the same server client ID for both. It signs out any
     * cached account before launching the sign-in intent, so each call starts a fresh sign-in. The
     * result arrives through onActivityResult under RC_GET_GOOGLE_TOKEN.
     */
    @ReactMethod
    fun getGoogleToken(promise: Promise) {
        googlePromise = promise

        try {
            val gso =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestServerAuthCode(reactContext.getString(R.string.server_client_id))
                            .requestEmail()
                            .requestIdToken(reactContext.getString(R.string.server_client_id))
                            .build()

            val client = GoogleSignIn.getClient(reactContext, gso)

            client.signOut()

            val signInIntent = client.signInIntent

            // NOTE: Gets Activity context using getCurrentActivity.
            currentActivity?.startActivityForResult(signInIntent, RC_GET_GOOGLE_TOKEN)
        } catch (e: Exception) {
            // Covers exceptions thrown while reading the client ID, building the client or
            // launching the intent.
            promise.reject("GOOGLE_ERROR", e.message, e)
            return
        }
    }

    /**
     * The token check and login run on the UI thread. An existing unexpired token resolves at once
     * without any UI. Otherwise, login is launched with the public_profile and email permissions,
     * and its outcome reaches the callback registered in init through mCallbackManager.
     */
    @ReactMethod
    fun getFacebookToken(promise: Promise) {
        facebookPromise = promise

        UiThreadUtil.runOnUiThread {
            val existingToken = AccessToken.getCurrentAccessToken()
            if (existingToken != null && !existingToken.isExpired) {
                resolveFacebookToken(existingToken)
            } else {
                val activity = currentActivity
                if (activity == null) {
                    facebookPromise?.reject("FACEBOOK_ERROR", "Activity doesn't exist")
                    facebookPromise = null
                } else {
                    LoginManager.getInstance()
                            .logInWithReadPermissions(
                                    activity,
                                    listOf("public_profile", "email")
                            )
                }
            }
        }
    }

    /**
     * Builds the same map shape as onSuccess in init, so JS receives the same keys whether a token
     * was reused or freshly obtained.
     */
    private fun resolveFacebookToken(token: AccessToken) {
        val pending = facebookPromise ?: return
        facebookPromise = null

        val map =
                Arguments.createMap().apply {
                    putString("provider", "facebook")
                    putString("accessToken", token.token)
                    putString("userId", token.userId)
                    putString("applicationId", token.applicationId)
                    putDouble("expires", token.expires.time.toDouble())
                    putDouble("lastRefresh", token.lastRefresh.time.toDouble())

                    val permissions = Arguments.createArray()
                    token.permissions.forEach { permissions.pushString(it) }
                    putArray("permissions", permissions)

                    val declined = Arguments.createArray()
                    token.declinedPermissions.forEach { declined.pushString(it) }
                    putArray("declinedPermissions", declined)
                }
        pending.resolve(map)
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; its status is mapped to
     * a code by AuthGoogleErrorCodes. Any other exception is rejected as GOOGLE_ERROR.
     */
    private fun handleGoogleResult(data: Intent?) {
        val promise = googlePromise ?: return
        googlePromise = null

        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            val account = task.getResult(ApiException::class.java)

            val map =
                    Arguments.createMap().apply {
                        putString("provider", "google")
                        putString("serverAuthCode", account.serverAuthCode)
                        putString("idToken", account.idToken)
                        putString("email", account.email)
                        putString("displayName", account.displayName)
                        putString("id", account.id)
                        // photoUrl is added only when the account has one; the other fields are
                        // written even when their values are null.
                        account.photoUrl?.let { putString("photoUrl", it.toString()) }
                    }

            promise.resolve(map)
        } catch (e: ApiException) {
            promise.reject(AuthGoogleErrorCodes.fromException(e), e.message, e)
        } catch (e: Exception) {
            promise.reject("GOOGLE_ERROR", e.message, e)
        }
    }

    /**
     * The service hands back an untyped result that is cast to a list. A null result resolves the
     * promise with null rather than rejecting it, so the JS side must check for null.
     */
    @ReactMethod
    fun getAllTrips(promise: Promise) {
        bookingService.getUpcomingTrips { result ->
            @Suppress("UNCHECKED_CAST")
            val bookings = result as List<BookingDetailsRNDto>?
            if (bookings != null) {
                val homeScreenPreviewDTO = HomeScreenPreviewDTO(bookings)
                // The DTO is serialized to a JSON string, parsed back into a JSONObject and
                // converted into a WritableMap that the bridge can carry.
                val json = JSONObject(homeScreenPreviewDTO.toJson())
                promise.resolve(ReactConvertUtils.convertJsonToMap(json))
            } else {
                promise.resolve(null)
            }
        }
    }

    @ReactMethod
    fun getBdpTrip(
            bookingSessionId: String,
            direction: String,
            resyncFromRemote: Boolean?,
            promise: Promise
    ) {
        // Uppercasing with a fixed English locale keeps the value independent of the device
        // language. For example, "inbound" becomes "INBOUND", whereas a Turkish default locale
        // would produce a dotted capital I.
        val directionInEN = direction.uppercase(Locale.ENGLISH)
        rnGetBookingsInterceptor.getBdpTrip(bookingSessionId, directionInEN, resyncFromRemote) { bookingDetailsRNDto
            ->
            if (bookingDetailsRNDto != null) {
                promise.resolve(
                        ReactConvertUtils.convertJsonToMap(JSONObject(bookingDetailsRNDto.toJson()))
                )
            } else {
                promise.resolve(null)
            }
        }
    }

    /**
     * Looks up trips by email and PNR through the interceptor. A null list resolves null;
     * otherwise the list is wrapped in TripsWithPnrDTO and converted the same way as in
     * getAllTrips.
     */
    @ReactMethod
    fun getTripsWithPnr(email: String, pnr: String, promise: Promise) {
        rnGetBookingsInterceptor.getTripsWithPnr(email, pnr) { bookingDetailsRNDtoList ->
            if (bookingDetailsRNDtoList != null) {
                @Suppress("UNCHECKED_CAST")
                val tripsWithPnrDTO = TripsWithPnrDTO(bookingDetailsRNDtoList as List<BookingDetailsRNDto>)
                val json = JSONObject(tripsWithPnrDTO.toJson())
                promise.resolve(ReactConvertUtils.convertJsonToMap(json))
            } else {
                promise.resolve(null)
            }
        }
    }

    /**
     * JS numbers arrive as Double, and maxInPast is passed to the service unchanged. A found ID
     * resolves as {data: {bookingId}}. Unlike the trip lookups, no match rejects with code "000".
     */
    @ReactMethod
    fun getBookingIdForOnwardJourney(maxInPast: Double, promise: Promise) {
        bookingService.getOnwardJourney(maxInPast) { result ->
            val bookingId = result as String?
            if (bookingId != null) {
                val result = Arguments.createMap()
                result.putMap(
                        "data",
                        Arguments.createMap().apply { putString("bookingId", bookingId) }
                )
                promise.resolve(result)
            } else {
                promise.reject("000", "No trip found")
            }
        }
    }

    /**
     * Same result shape and "000" rejection as the onward lookup, but with no time bound passed.
     */
    @ReactMethod
    fun getBookingIdForReturnJourney(promise: Promise) {
        bookingService.getReturnJourney { result ->
            val bookingId = result as String?
            if (bookingId != null) {
                val result = Arguments.createMap()
                result.putMap(
                        "data",
                        Arguments.createMap().apply { putString("bookingId", bookingId) }
                )
                promise.resolve(result)
            } else {
                promise.reject("000", "No trip found")
            }
        }
    }

    @ReactMethod
    fun getPreferredCurrency(promise: Promise) {
        promise.resolve(currencyPreferences.getPreferredCurrency())
    }

    /**
     * The count is delivered asynchronously by the service, and the promise resolves from inside
     * its callback.
     */
    @ReactMethod
    fun getAllCachedBookingsCount(promise: Promise) {
        bookingService.getAllLocalTicketsCount { count ->
            promise.resolve(count)
        }
    }

    /**
     * Resolves at once with an empty string and does not wait for the message to show. The
     * presenter call is posted to the activity's UI thread; with no current activity, nothing is
     * shown, but the promise still resolves.
     */
    @ReactMethod
    fun presentBrazePopUp(promise: Promise) {
        currentActivity?.runOnUiThread {
            brazeInAppMessagePresenterInterface.presentBrazePopUp()
        }
        promise.resolve("")
    }

    @ReactMethod
    fun getEllaRoClientId(promise: Promise) {
        promise.resolve(DataUtil.getClientId())
    }

    @ReactMethod
    fun getInstanceId(promise: Promise) {
        promise.resolve(settingsService.getUniqueKey())
    }

    /**
     * UserProfileId and idfv are added only when non-empty, so JS sees the key missing rather than
     * empty or null; the other four keys are always present.
     */
    @ReactMethod
    fun getSettingsInfo(promise: Promise) {
        val userProfileId = rnSettingsScreenInterceptor.getUserId()
        val IDFV = rnSettingsScreenInterceptor.getIDFV(reactContext)
        val ticketAppVersion: String = "0.2937.0"
        val settingsInfo = Arguments.createMap()
        settingsInfo.putString("monorepo", ticketAppVersion)
        settingsInfo.putString("goclient-id", DataUtil.getClientId())
        settingsInfo.putString("FirebaseId", UserUUIDHelper.userUUID)
        settingsInfo.putString("appVersion", DataUtil.getApplicationVersionName())
        if (!userProfileId.isNullOrEmpty()) settingsInfo.putString("UserProfileId", userProfileId)
        if (!IDFV.isNullOrEmpty()) settingsInfo.putString("idfv", IDFV)
        promise.resolve(settingsInfo)
    }

    /**
     * Walks the device's locale preference list in priority order and collects one currency code
     * per locale whose currency can be resolved. Currency.getInstance throws for a locale with no
     * country, such as plain "fr", and that locale is skipped. Duplicates are kept: [en-GB, de-DE,
     * fr-FR, fr] gives ["GBP", "EUR", "EUR"]. An empty result resolves null.
     */
    @ReactMethod
    fun getLocaleCurrency(promise: Promise) {
        try {
            val configuration = reactContext.resources.configuration
            val localeList = configuration.locales // returns a LocaleList
            val currencyCodes = Arguments.createArray()

            // Iterate through locales in the priority list
            for (i in 0 until localeList.size()) {
                val locale = localeList[i]

                val currencyCode = try {
                    val currency = Currency.getInstance(locale)
                    currency?.currencyCode
                } catch (e: Exception) {
                    null
                }

                if (currencyCode != null) {
                    currencyCodes.pushString(currencyCode)
                }
            }

            // If no valid currencies found, return null
            if (currencyCodes.size() == 0) {
                promise.resolve(null)
            } else {
                promise.resolve(currencyCodes)
            }

        } catch (e: Exception) {
            promise.reject("ERROR_GETTING_CURRENCY", "Failed to retrieve locale currency", e)
        }
    }

    /**
     * The FCM token is read from shared global state, so it is present only once another part of
     * the app has stored it; until then the call rejects.
     */
    @ReactMethod
    fun getPushNotificationToken(promise: Promise) {
        val fcmToken = globalState.fcmToken
        if (fcmToken != null) {
            promise.resolve(fcmToken)
        } else {
            promise.reject("E_PUSH_TOKEN_NOT_FOUND", "Push notification token not found.")
        }
    }

    /**
     * Billing needs a live activity, so without one (or while it is finishing) the promise is
     * parked in pendingPromise for onHostResume. A client that is already connected is
     * disconnected before the field is replaced, so each call runs on a fresh client.
     */
    @ReactMethod
    fun getStoreCountryCode(promise: Promise) {
        if (currentActivity == null || currentActivity!!.isFinishing) {
            pendingPromise = promise
            return
        }

        billingClient?.let {
            if (it.isReady) {
                it.endConnection()
            }
        }

        // The billing client builder requires a purchases-updated listener, so a no-op listener is
        // supplied.
        billingClient =
                BillingClient.newBuilder(currentActivity!!)
                        .setListener { _, _ -> /* We don't need to handle purchase updates here */}
                        .enablePendingPurchases()
                        .build()

        connectToBillingService(promise)
    }

    /**
     * A successful setup goes on to read the billing config. Any other response code, or a dropped
     * service connection, falls back to the telephony and locale lookup with the same promise.
     */
    private fun connectToBillingService(promise: Promise) {
        billingClient?.startConnection(
                object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            fetchCountryFromBilling(promise)
                        } else {
                            fetchCountryFromNetwork(promise)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        fetchCountryFromNetwork(promise) // Fallback
                    }
                }
        )
    }

    /**
     * An empty country code, an error code or a null config all count as unresolved and fall
     * through to the network lookup. After every response, successful or not, the connection is
     * ended and the field cleared.
     */
    private fun fetchCountryFromBilling(promise: Promise) {
        val params = GetBillingConfigParams.newBuilder().build()
        billingClient?.getBillingConfigAsync(params) { billingResult, billingConfig ->
            var countryCodeResolved = false
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                            billingConfig != null
            ) {
                val countryCode = billingConfig.countryCode
                if (countryCode.isNotEmpty()) {
                    promise.resolve(countryCode)
                    countryCodeResolved = true
                }
            }

            if (!countryCodeResolved) {
                fetchCountryFromNetwork(promise)
            }

            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * Sources are tried in order: SIM country, then network country, then the default locale. A
     * value is accepted only if it has exactly two characters, and it is uppercased with
     * Locale.US, so "gb" becomes "GB". An empty string, as with no SIM, fails that length check.
     */
    private fun fetchCountryFromNetwork(promise: Promise) {
        try {
            val telephonyManager =
                    reactApplicationContext.getSystemService(Context.TELEPHONY_SERVICE) as
                            TelephonyManager

            telephonyManager.simCountryIso?.let {
                if (it.length == 2) {
                    promise.resolve(it.uppercase(Locale.US))
                    return
                }
            }

            telephonyManager.networkCountryIso?.let {
                if (it.length == 2) {
                    promise.resolve(it.uppercase(Locale.US))
                    return
                }
            }
        } catch (ex: Exception) {}

        // The default locale's country is an empty string when the locale has no region. That
        // fails the length check and ends in E_COUNTRY_NOT_FOUND.
        val fallbackCountry = Locale.getDefault().country
        if (fallbackCountry != null && fallbackCountry.length == 2) {
            promise.resolve(fallbackCountry.uppercase(Locale.US))
        } else {
            promise.reject(
                    "E_COUNTRY_NOT_FOUND",
                    "Could not determine country from any source."
            )
        }
    }

    @ReactMethod
    fun setTrackingConsentForFirebase(isMarketingEnabled: Boolean, promise: Promise) {
        promise.resolve(null)
    }

}
