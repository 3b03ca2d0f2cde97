/*
 * Hosts a React Native screen named "bcp" inside a native fragment and passes its events back to
 * Android. onCreate reads the journey and search parcelables from the arguments and builds the
 * initial props. onViewCreated then mounts a hidden ReactRootView with those props and shows a
 * simulated progress bar. On each onResume, once a React context exists, setUpReact hands over the
 * performance traces and subscribes this fragment to AppEventDispatcher events; onPause removes
 * both registrations. onDispatcherEvent handles incoming events on the UI thread: it reveals the
 * view on mount, runs bookings through BCPPayloadHandler, records analytics and calls the host's
 * navigation callbacks.
 */
package com.ellaro.rosie.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.adjust.sdk.Adjust
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.networking.OmioCookiesJar
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.modules.Performance
import com.ellaro.rosie.search.model.SearchFunnelModel
import com.ellaro.rosie.data.locale.getLocaleString
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.search.BCPPayloadHandler
import com.ellaro.rosie.search.updateFrom
import com.ellaro.rosie.tracking.TrackingUtil
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.context.OfferContext
import com.ellaro.rosie.ui.view.progressview.MaterialProgressBar
import com.ellaro.rosie.util.ProgressUtil
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements both interfaces so the same object receives JS dispatcher events and learns when a
 * React context becomes available on the shared instance manager.
 */
class ReactBCPFragment : BaseFragment(), AppEventDispatcher.EventHandler,
    ReactInstanceManager.ReactInstanceEventListener {

    @Inject
    lateinit var reactNativeHost: OmioReactHost

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var cookieJar: OmioCookiesJar

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var navigator: Navigator

    /**
     * Set by the host. When JS sends BCPGoHome, it is invoked after the offer session context is
     * cleared; if it is left null, the event only clears that context.
     */
    var goHomeCallback: (() -> Unit)? = null
    /**
     * Set by the host and invoked on BCPGoRefreshSearch after the offer session context is
     * cleared; if it is null, nothing else happens.
     */
    var goBackToSearch: (() -> Unit)? = null

    /**
     * Started in onAttach and set to null once handed to the Performance module, so repeated
     * setUpReact calls on later resumes do not start the same trace name again.
     */
    private var bcpMountTrace: Trace? = null
    private var bcpLoadTrace: Trace? = null

    /**
     * Both fields are read from the arguments in onCreate and must be non-null there;
     * searchFunnelModel is later updated in place from the BCPViewDidMount payload.
     */
    private var searchFunnelModel: SearchFunnelModel? = null
    private var journeyDetails: JourneyDetailsDto? = null

    /**
     * Null before onViewCreated and after shutdownReactApp; that null is also what makes the
     * shutdown run only once.
     */
    private var reactRootView: ReactRootView? = null
    /**
     * Built in onCreate and read once by startReactApplication in onViewCreated.
     */
    private var initialProps: Bundle? = null
    /**
     * Created in onCreate with the same search and journey objects; it is used only for
     * BCPDidFinish payloads.
     */
    private var payloadHandler: BCPPayloadHandler? = null

    // Guards against starting a second booking while one is still being handled
    private var bookingInProgressLock: Boolean = false

    /**
     * Public, and written only by the BCPExpiredSearch event; a null payload sets it back to null.
     */
    var expiredSearchId: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The traces start at attach, before onCreate, so they span argument parsing, view
        // creation and React startup until setUpReact hands them over.
        startReactTraces()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are the ones makeArgs writes; if there is no arguments bundle, the !! throws
        // here.
        arguments!!.run {
            this@ReactBCPFragment.searchFunnelModel = getParcelable("searchMetadata")
            this@ReactBCPFragment.journeyDetails =
                getParcelable<JourneyDetailsDto>("journeyDetails")
        }

        // Built on each onCreate, so a recreated fragment reads the cookies, locale and tracking
        // values fresh.
        initialProps = createInitialProps(
            journeyDetails = journeyDetails!!,
            searchMetadata = this.searchFunnelModel!!,
            localeString = locale.getLocaleString(),
            omioCookiesJar = cookieJar
        )

        payloadHandler =
            BCPPayloadHandler(requireActivity(), searchFunnelModel!!, journeyDetails!!)
        // Tracked as bcp-loading before React renders; the "page" shown event follows later, on
        // BCPViewDidMount.
        bigBrother.track(
            ContentViewEvent(
                Page.BCP,
                Action.SHOWN,
                "bcp-loading",
                null,
                listOf(
                    SnowplowContextType.SEARCH,
                    SnowplowContextType.SEARCH_RESULT_CONTEXT,
                    SnowplowContextType.JOURNEY_CONTEXT,
                    SnowplowContextType.SEARCH_RESULT_SUMMARY
                )
            )
        )
        settingsService.saveUserOpenBCP()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_react_bcp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Round trips get the hero height from a dedicated dimension; other trips keep the height
        // set in the layout.
        if (searchFunnelModel!!.isRoundTrip) {
            val newHeroHeight =
                resources.getDimensionPixelSize(R.dimen.react_bcp_hero_roundtrip)
            requireView().findViewById<LinearLayout>(R.id.hero).layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    newHeroHeight
                )
        }

        // The root view starts invisible, and only the BCPViewDidMount event makes it visible and
        // stops the progress bar started below, so the simulated loader shows until JS has
        // rendered.
        reactRootView = ReactRootView(context)
        reactRootView!!.startReactApplication(
            reactNativeHost.reactInstanceManager,
            "bcp",
            initialProps
        )
        reactRootView!!.visibility = View.INVISIBLE

        requireView().findViewById<FrameLayout>(R.id.container).addView(reactRootView)

        ProgressUtil.simulateLoading(requireView().findViewById<MaterialProgressBar>(R.id.progress_bar))
    }

    override fun onResume() {
        super.onResume()
        // The listener fires only when a context is initialized. If the manager already has one,
        // the setup runs directly here; otherwise it runs later through onReactContextInitialized.
        val reactInstanceManager = reactNativeHost.reactInstanceManager
        reactInstanceManager.addReactInstanceEventListener(this)
        // Reset on every resume, so a booking whose completion callback never arrived cannot keep
        // blocking confirmations after the user returns.
        bookingInProgressLock = false
        if (reactInstanceManager.currentReactContext != null) {
            this.onReactContextInitialized(reactInstanceManager.currentReactContext!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the handlers and the listener means a paused fragment receives no JS events,
        // and a context created while paused does not trigger setUpReact.
        tearDownReact()
        reactNativeHost.reactInstanceManager.removeReactInstanceEventListener(this)
    }

    override fun onDestroyView() {
        // Unmounts before super so the container can still be reached through view.
        shutdownReactApp()
        super.onDestroyView()
    }

    /**
     * Performs the same teardown as onDestroyView; because shutdownReactApp sets the root view to
     * null, a later onDestroyView then does nothing more.
     */
    fun handleBackButtonExit() {
        shutdownReactApp()
    }

    override fun onReactContextInitialized(context: ReactContext) {
        this.setUpReact()
    }

    fun startReactTraces() {
        bcpMountTrace = FirebasePerformance.startTrace("react_bcp_mount")
        bcpLoadTrace = FirebasePerformance.startTrace("react_bcp_load")
    }

    /**
     * Requires a live React context and a registered Performance module, and throws otherwise. It
     * starts traces with the same names in that module, then forgets the local Trace objects.
     */
    fun passTracesToReact() {
        reactNativeHost.reactInstanceManager.currentReactContext!!
            .getNativeModule<Performance>(Performance::class.java)!!.run {
                bcpMountTrace?.let {
                    startTrace("react_bcp_mount")
                    bcpMountTrace = null
                }

                bcpLoadTrace?.let {
                    startTrace("react_bcp_load")
                    bcpLoadTrace = null
                }
            }
    }

    fun setUpReact() {
        // Traces are handed over first; the chain that follows registers this fragment for each of
        // the eight events listed in onDispatcherEvent, and it runs again on every resume where a
        // context exists.
        passTracesToReact()

        reactNativeHost.reactInstanceManager.currentReactContext!!
            .getNativeModule(AppEventDispatcher::class.java)!!
            .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPDidFinish, this)
            .setEventHandler(AppEventDispatcher.Event.GEAppEventError, this)
            .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPViewDidMount, this)
            .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPViewDidLoad, this)
            .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPJourneyDetailOpen, this)
            .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPGoHome, this)
            .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPGoRefreshSearch, this)
            .setEventHandler(AppEventDispatcher.Event.GEAppEventBCPExpiredSearch, this)
    }

    fun tearDownReact() {
        // Unlike setUpReact, every step here is null-safe, so pausing before any context exists
        // does nothing.
        reactNativeHost.reactInstanceManager.currentReactContext
            ?.getNativeModule(AppEventDispatcher::class.java)
            ?.removeEventHandler(this)
    }

    fun emitReactEvent(eventName: String, data: Any?) {
        // The event is silently dropped when the instance manager has no current context.
        reactNativeHost.reactInstanceManager.currentReactContext
            ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit(eventName, data)
    }

    /**
     * Does nothing when the root view is already null; the container lookup is checked again
     * because this can run after the fragment's view is gone.
     */
    fun shutdownReactApp() {
        if (reactRootView != null) {
            reactRootView!!.unmountReactApplication()
            if (view?.findViewById<FrameLayout>(R.id.container) != null) {
                view!!.findViewById<FrameLayout>(R.id.container).removeView(reactRootView)
            }
            reactRootView = null
            // Sent through the instance manager's current context after unmounting, so it reaches
            // JS even without the root view; it is dropped if there is no context.
            emitReactEvent("wipeStore", null)
        }
    }

    override fun onDispatcherEvent(
        event: AppEventDispatcher.Event,
        payload: ReadableMap?,
        callback: Callback?
    ) {
        // Events are posted to the UI thread because the handlers touch views and fragment fields;
        // events that arrive while no activity is attached are ignored.
        activity?.run {
            runOnUiThread {
                when (event) {
                    AppEventDispatcher.Event.GEAppEventBCPDidFinish -> {
                        // A second BCPDidFinish during a running booking is ignored and its
                        // callback is never invoked; the lock is released in onFinished or on the
                        // next onResume.
                        if (!bookingInProgressLock) {
                            bookingInProgressLock = true
                            // The payload must be non-null here. The JS callback gets no arguments
                            // on success and the error message on failure.
                            payloadHandler?.handle(
                                payload!!,
                                object : BCPPayloadHandler.OnBookingFinished {
                                    override fun onFinished(error: Throwable?) {
                                        bookingInProgressLock = false
                                        if (error == null) {
                                            callback?.invoke()
                                        } else {
                                            callback?.invoke(error.message)
                                        }
                                    }
                                },
                                navigator
                            )
                            // The offer context is added before the confirm click is tracked,
                            // because that event's context list includes OFFER_CONTEXT.
                            searchFunnelModel?.offer?.run {
                                bigBrother.addSessionProperties(OfferContext(this))
                            }
                            bigBrother.track(
                                ContentViewEvent(
                                    Page.BCP,
                                    Action.CLICK,
                                    "confirm",
                                    null,
                                    listOf(
                                        SnowplowContextType.SEARCH,
                                        SnowplowContextType.SEARCH_RESULT_CONTEXT,
                                        SnowplowContextType.JOURNEY_CONTEXT,
                                        SnowplowContextType.OFFER_CONTEXT
                                    )
                                )
                            )
                        }
                    }

                    // Subscribed to in setUpReact but produces no native action.
                    AppEventDispatcher.Event.GEAppEventError -> {
                    }

                    AppEventDispatcher.Event.GEAppEventBCPViewDidMount -> {
                        ProgressUtil.stopLoading(this@ReactBCPFragment.view?.findViewById<MaterialProgressBar>(R.id.progress_bar))
                        // A mount without a payload still stops the loader, reveals the view and
                        // tracks the page, but leaves the search model and the offer context
                        // unchanged.
                        if (payload != null) {
                            searchFunnelModel?.run {
                                updateFrom(payload, journeyDetails)
                            }
                            searchFunnelModel?.offer?.run {
                                bigBrother.addSessionProperties(OfferContext(this))
                            }
                        }
                        reactRootView?.visibility = View.VISIBLE
                        bigBrother.track(
                            ContentViewEvent(
                                Page.BCP,
                                Action.SHOWN,
                                "page",
                                null,
                                listOf(
                                    SnowplowContextType.SEARCH,
                                    SnowplowContextType.SEARCH_RESULT_CONTEXT,
                                    SnowplowContextType.JOURNEY_CONTEXT,
                                    SnowplowContextType.SEARCH_RESULT_SUMMARY
                                )
                            )
                        )
                    }

                    AppEventDispatcher.Event.GEAppEventBCPViewDidLoad -> {
                        bigBrother.track(
                            ContentViewEvent(
                                Page.BCP,
                                Action.SHOWN,
                                "confirm",
                                null,
                                listOf(
                                    SnowplowContextType.SEARCH,
                                    SnowplowContextType.SEARCH_RESULT_CONTEXT,
                                    SnowplowContextType.JOURNEY_CONTEXT,
                                    SnowplowContextType.OFFER_CONTEXT
                                )
                            )
                        )
                    }

                    // Subscribed to but produces no native action.
                    AppEventDispatcher.Event.GEAppEventBCPJourneyDetailOpen -> {
                    }

                    AppEventDispatcher.Event.GEAppEventBCPGoHome -> {
                        // The offer context is cleared before leaving so that later events in the
                        // session do not carry this offer.
                        bigBrother.clearSessionProperties(OfferContext.instanceToClear())
                        goHomeCallback?.invoke()
                    }

                    AppEventDispatcher.Event.GEAppEventBCPGoRefreshSearch -> {
                        bigBrother.clearSessionProperties(OfferContext.instanceToClear())
                        goBackToSearch?.invoke()
                    }

                    AppEventDispatcher.Event.GEAppEventBCPExpiredSearch -> {
                        // Overwrites any earlier value on every expired-search event.
                        expiredSearchId = payload?.getString("searchId")
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Produces the props the "bcp" app receives: a top-level locale plus two nested bundles,
     * navigationArgs describing the journey and tracking carrying session and client identifiers.
     */
    fun createInitialProps(
        journeyDetails: JourneyDetailsDto,
        searchMetadata: SearchFunnelModel,
        localeString: String,
        omioCookiesJar: OmioCookiesJar
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("travelMode", journeyDetails.transportMode.toString())
        bundle.putString("journeyId", journeyDetails.journeyId)
        bundle.putString("searchId", searchMetadata.searchId)
        // The journey's searchResultId is sent under the key outboundId.
        bundle.putString("outboundId", journeyDetails.searchResultId)
        bundle.putBoolean("isRoundTrip", searchMetadata.isRoundTrip)

        // If several cookies match, the last one wins; if none match, an empty string is sent.
        var sessionId = ""
        for (cookie in omioCookiesJar.getCookies()) {
            if (cookie.name == "_go_session_id") {
                sessionId = cookie.value
            }
        }

        val trackingBundle = Bundle().apply {
            putString("subSessionId", UserUUIDHelper.userUUID)
            putString("searchId", searchMetadata.searchId)
            putString("clientId", DataUtil.getClientId())
            putString("sessionId", sessionId)
            putString("nativeSnowplowContexts", bigBrother.getSnowplowSessionContexts())
            putString("appAdjustId", TrackingUtil.ADJUST_AD_ID)
        }
        // Logs only the key names of the tracking bundle, not their values.
        Timber.d("BCP createInitialProps ${trackingBundle.keySet()}")

        return Bundle().apply {
            putString("locale", localeString)
            putBundle("navigationArgs", bundle)
            putBundle("tracking", trackingBundle)
        }
    }

    companion object {
        /**
         * Builds the arguments that onCreate reads; onCreate requires both entries to be present
         * and non-null, even though this signature accepts a null searchMetadata.
         */
        fun makeArgs(
            journeyDetails: JourneyDetailsDto,
            searchMetadata: SearchFunnelModel?
        ): Bundle =
            Bundle().apply {
                putParcelable("journeyDetails", journeyDetails)
                putParcelable("searchMetadata", searchMetadata)
            }
    }
}
