/*
 * Pushes named events from native code to JS through RCTDeviceEventEmitter. Most send and notify
 * methods build an optional WritableMap and route it through sendEvent, which drops the event when
 * no React instance is active. On construction the module subscribes on the main thread to
 * access-token changes and forwards each distinct token to JS. The companion holds the event names
 * JS listens for, plus the tab and screen URL enums.
 */
package com.ellaro.rosie.react.modules

import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.model.BookingDetailsRNDto
import com.ellaro.rosie.react.HomeScreenPreviewDTO
import com.ellaro.rosie.react.util.ReactConvertUtils
import com.ellaro.rosie.shared.util.toJson
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@ReactModule(name = GEEventEmitter.NAME)
class GEEventEmitter(
    val reactContext: ReactApplicationContext,
    val oAuthTokenProvider: OAuthTokenProvider
) : ReactContextBaseJavaModule(reactContext) {
   override fun getName(): String = NAME

    /**
     * These bodies are empty. They only give JS event-emitter wrappers methods to call, since
     * delivery goes through RCTDeviceEventEmitter.
     */
    @ReactMethod
    fun addListener(type: String?) { }

    @ReactMethod
    fun removeListeners(type: Int?) { }

    @ReactMethod
    fun dummy(p: Promise): Unit = Unit // do nothing

    init {
        // observeForever must run on the main thread, so the subscription is posted to the main
        // looper instead of running inline in the constructor.
        Handler(Looper.getMainLooper()).post {
            // The extension in GEEventEmitterKt passes the first token and then only tokens that
            // change, so tokens A, A, B emit A and then B.
            oAuthTokenProvider.accessTokenChanged
                .distinctUntilChanged()
                .observeForever {
                    val params: WritableMap = Arguments.createMap()
                    params.putString("accessToken", it)
                    sendEvent(ACCESS_TOKEN_CHANGED, params)
                }
        }
    }
    fun sendEvent(eventName: String, params: WritableMap?) {
            // An event sent before the React instance is active, or after it is torn down, is
            // dropped rather than queued.
            if (!reactContext.hasActiveReactInstance()) return
            val deviceEventManagerModule = reactContext.getJSModule(
                DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
            )
            deviceEventManagerModule.emit(eventName, params)
    }
    fun sendActiveScreenEvents(route: String) {
        val params: WritableMap = Arguments.createMap()
        params.putString("url",route)
        sendEvent(GEEventEmitter.ACTIVE_SCREEN_CHANGED,params)
    }
    /**
     * It uses the same event name as sendDeeplinkTriggeredEvents but adds "deferred" true, so JS
     * can tell the two apart. The other method omits the key.
     */
    fun sendDeferredDeepLinkReceived(route: String) {
        val params: WritableMap = Arguments.createMap()
        params.putString("url",route)
        params.putBoolean("deferred", true)
        sendEvent(GEEventEmitter.DEEPLINK_TRIGGERED,params)
    }

    fun sendActiveTabChangedEvents(route: NativeTabs) {
        Timber.d("GEEventEmitter $ACTIVE_TAB_CHANGED ${route.tab}")
        val params: WritableMap = Arguments.createMap()
        // The enum's string is what JS receives, so BOOKING sends "your-bookings".
        params.putString("tab",route.tab)
        sendEvent(ACTIVE_TAB_CHANGED,params)
    }
    fun sendDeeplinkTriggeredEvents(deeplink: String) {
        Timber.d("GEEventEmitter $DEEPLINK_TRIGGERED $deeplink")
        val params: WritableMap = Arguments.createMap()
        params.putString("url",deeplink)
        sendEvent(DEEPLINK_TRIGGERED,params)
    }
    fun sendBookingFetchedEvents() {
        Timber.d("GEEventEmitter $BOOKING_FETCHED")
        // With null params the event carries no payload, and JS only learns that it happened.
        sendEvent(BOOKING_FETCHED,null)
    }
    fun notifyNativeBookingDatabaseModificationChange(){
        sendEvent(GEEventEmitter.nativeBookingDatabaseModified,null)
    }

    fun notifySignOut(){
        sendEvent(GEEventEmitter.SIGN_OUT,null)
    }

    fun notifyBookingDeeplink(deeplink: String) {
        val params: WritableMap = Arguments.createMap()
        params.putString("url",deeplink)
        sendEvent(GEEventEmitter.BOOKING_DEEPLINK,params)
    }

    fun sendBrazeInAppPresenterEvent(payload: JSONObject) {
        val params: WritableMap = Arguments.createMap()
        // The JSON is sent as a string, so JS must parse "payload" itself.
        params.putString("payload",payload.toString())
        sendEvent(GEEventEmitter.BRAZE_IN_APP_MESSAGE_PRESENT,params)
    }

    fun sendOptInPromptClosedEvent() {
        sendEvent(GEEventEmitter.OPT_IN_PROMPT_CLOSED,null)
    }

    @Throws(JSONException::class)
    fun notifyBookingPreviewDataUpdated(dataList : List<BookingDetailsRNDto>?) {
        // A null list returns with no event sent. Otherwise the list is wrapped, serialized with
        // toJson, parsed into a JSONObject and converted to a bridge map.
        val dataObject = dataList?.let { HomeScreenPreviewDTO(it) } ?: return
        // This emits through getJSModule directly rather than through sendEvent, and any
        // JSONException from parsing propagates to the caller.
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(bookingDataChanged,
                ReactConvertUtils.convertJsonToMap(JSONObject(dataObject!!.toJson())))
    }
    /**
     * The event names are the exact strings JS listeners subscribe to, so renaming one silently
     * disconnects its listener.
     */
    companion object {
        const val BOOKING_FETCHED = "BOOKING_FETCHED"
        const val BOOKING_SUCCESS_UPDATED = "BOOKING_SUCCESS_UPDATED"
        const val ACCESS_TOKEN_CHANGED = "ACCESS_TOKEN_CHANGED"
        const val ACTIVE_TAB_CHANGED = "ACTIVE_TAB_CHANGED"
        const val DEEPLINK_TRIGGERED = "DEEPLINK_TRIGGERED"
        const val ACTIVE_SCREEN_CHANGED = "ACTIVE_SCREEN_CHANGED"
        const val SCREENSHOT_DETECTED = "ScreenshotTaken"
        const val SIGN_OUT = "SIGN_OUT"
        const val BRAZE_IN_APP_MESSAGE_PRESENT = "brazeInAppMessagePresent"
        const val OPT_IN_PROMPT_CLOSED = "opt-in-prompt-on-home-screen-closed"
        const val bookingDataChanged = "BookingDataChanged"
        const val nativeBookingDatabaseModified = "nativeBookingDatabaseModified"
        const val calendarDidPresent = "calendarDidPresent"
        const val BOOKING_DEEPLINK = "BOOKING_DEEPLINK"
        const val NAME = "GEEventEmitter"

        /**
         * Each tab's string is the identifier sent by sendActiveTabChangedEvents.
         */
        enum class NativeTabs(val tab:String){
            HOME("home"),
            EXPLORE("explore"),
            BOOKING("your-bookings"),
            PROFILE("user-profile")
        }

        /**
         * Each constant pairs a native screen with an app-scheme URL whose "s" query parameter
         * differs per screen.
         */
        enum class ActiveNativeScreenUrls(val url:String){
            PROFILE("ellaro://?s=pr"),
            BOOKING("ellaro://?s=mb"),
            HOME("ellaro://?s=sc")
        }
    }
}
