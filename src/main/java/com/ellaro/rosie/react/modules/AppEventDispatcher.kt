/*
 * A React Native module that routes named events from JavaScript to native handlers. Native code
 * registers an EventHandler for each Event value, and the registration methods return this so
 * calls can be chained. JavaScript calls dispatchEvent with an enum name, which is resolved and
 * forwarded with its payload and callback. A name that is unknown, or that has no handler, is
 * reported to the logger service with type MISSING. getConstants exposes every Event name to
 * JavaScript so it can send exact strings.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import timber.log.Timber

@ReactModule(name = AppEventDispatcher.NAME)
class AppEventDispatcher constructor(
    applicationContext: ReactApplicationContext,
    private val loggerService: LoggerService,
) :
    ReactContextBaseJavaModule(applicationContext) {
    /**
     * Holds at most one handler per event, and registering again replaces it. One handler may be
     * mapped to many events.
     */
    private val eventHandlers = HashMap<AppEventDispatcher.Event, EventHandler>()

    fun setEventHandler(event: AppEventDispatcher.Event, eventHandler: EventHandler): AppEventDispatcher {
        eventHandlers[event] = eventHandler
        return this
    }

    /**
     * Each event in the list is pointed at the same handler, overwriting earlier entries. An empty
     * list changes nothing.
     */
    fun setHandlerForEvents(events: List<AppEventDispatcher.Event>, eventHandler: EventHandler): AppEventDispatcher {
        events.forEach { event ->
            eventHandlers[event] = eventHandler
        }
        return this
    }

    fun removeEventHandler(eventHandler: EventHandler) {
        // values.remove drops only one matching entry per call, so the loop runs until it returns
        // false. For example, a handler mapped to three events takes three successful removals and
        // a fourth call that ends the loop.
        while (eventHandlers.values.remove(eventHandler)) {
            // Repeat until no event is mapped to this handler any more
        }
    }

    @ReactMethod
    fun dispatchEvent(eventName: String, payload: ReadableMap?, callback: Callback?) {
        try {
            // valueOf is case-sensitive and throws IllegalArgumentException for any name not in
            // Event, which the catch below handles. "GEAppEventCloseApp" resolves, but
            // "geappeventcloseapp" does not.
            val event = AppEventDispatcher.Event.valueOf(eventName)
            if (eventHandlers[event] != null) {
                // The callback is passed through untouched, and the handler decides whether and
                // when to invoke it.
                eventHandlers[event]!!.onDispatcherEvent(event, payload, callback)
            } else {
                logToKibana("No handler for event $eventName", payload?.toString())
            }
        } catch (e: IllegalArgumentException) {
            // An unknown name is also logged locally. The remote log message is the same as for a
            // known event with no handler.
            Timber.e("Unrecognized event $eventName")
            logToKibana("No handler for event $eventName", payload?.toString())
        }
    }

    fun logToKibana(message: String, payload: String?) {
        // The payload is sent as the map's string form, or null when JavaScript passed no payload.
        var error = KibanaErrorLoggerModel(
            KibanaErrorLoggerModel.ERROR_TYPE.MISSING,
            KibanaErrorLoggerModel.MODULE.GEAppEventDispatcher,
            "/",
        )
        error.message = message
        error.payload = payload
        loggerService.sendLog(error)
    }

    override fun getConstants(): MutableMap<String, Any> {
        val constants = HashMap<String, Any>()
        // Each name maps to itself; for example, the key "currencyChanged" has the value
        // "currencyChanged".
        for (event in AppEventDispatcher.Event.values()) {
            constants[event.name] = event.name
        }
        return constants
    }

    override fun getName(): String {
        return NAME
    }

    interface EventHandler {
        fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?)
    }

    /**
     * The constant names are the exact strings JavaScript must send. Renaming one changes
     * getConstants and makes dispatches that use the old string fail to resolve.
     */
    enum class Event {
        GEAppEventError,
        GEAppEventSRPResultsShown,
        GEAppEventBCPDidFinish,
        GEAppEventSRPOutBoundSelected,
        GEAppEventSRPInBoundSelected,
        GEAppEventBCPViewDidLoad,
        GEAppEventBCPViewDidMount,
        GEAppEventBCPJourneyDetailOpen,
        GEAppEventBCPGoHome,
        GEAppEventBCPGoRefreshSearch,
        GEAppEventBCPExpiredSearch,
        GEAppEventProfileDidFinish,
        GEAppEventProfileSaveLocalData,
        GEAppEventPassengerConfigBack,
        GEAppEventNavigateBackInternal,
        GEAppEventShareSearch,
        GEAppEventNavigateToHome,
        GEAppEventCPGoMyBookingArchived,
        GEAppEventCPOpenSignInSheet,
        GEAppEventWebViewOpen,
        GEAppEventAuthViewClose,
        GEAppEventBDPNavigateViewConfirmation,
        GEAppEventBDPNavigateCancellation,
        GEAppEventLogoutUser,
        GEAppEventHomeDidPlayIntro,
        GEAppEventHomeDidLoad,
        GEAppEventExploreGoHome,
        paymentBridgeEvent,
        paymentBridgeEventCallBack,
        GECheckoutBookingSuccess,
        checkoutPageImpression,
        GEAppEventGoBackToSearch,
        GETrackHomePageShowTemp,
        GEAppEventHideBottomTab,
        GEAppEventShowBottomTab,
        GEAppEventCloseApp,
        GEAppEventBCPPayloadSelected,
        GEAppTrackJSStartTemp,
        showSignUp,
        googleAuth,
        facebookAuth,
        GEAppEventOpenRatingDialog,
        GEAppEventTrace,
        signInWithPasswordLess,
        signUpWithPasswordLess,
        GEAppEventBDPNavigateToTicketPreview,
        GEAppEventPDPNavigateToHome,
        GESRPPageShown,
        GEAppEventReturnToHome,
        GEAppUserSignout,
        GEAppShowAppRateUs,
        GEAppEventSwitchTab,
        currencyChanged,
    }

    companion object {
        const val NAME = "GEAppEventDispatcher"
    }
}
