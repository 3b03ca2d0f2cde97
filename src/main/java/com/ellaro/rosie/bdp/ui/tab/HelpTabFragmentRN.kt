/*
 * Connects two booking actions raised by the React Native help tab to native screens. While
 * resumed, the fragment registers for them with the AppEventDispatcher module, either at once or
 * when a React context initializes, and it unregisters on pause. Each event is recorded by the
 * tracking view model, then passed to the booking detail view model with callbacks into the host
 * activity.
 */
package com.ellaro.rosie.bdp.ui.tab

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.activityViewModels
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.bdp.ui.FragmentRoute
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BookingDetailViewModel
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.shell.ShellActivity

class HelpTabFragmentRN : ShellTabFragment(), AppEventDispatcher.EventHandler, ReactInstanceEventListener {
    private val bookingDetailViewModel: BookingDetailViewModel by activityViewModels()
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    override fun getTabRoute(): FragmentRoute {
        return FragmentRoute.HELP
    }

    /**
     * Runs from React when a context is created, and directly from onResume. If the dispatcher
     * module is unavailable, no handler is set until a later call.
     */
    override fun onReactContextInitialized(context: ReactContext) {
        getDispatcher()?.setEventHandler(AppEventDispatcher.Event.GEAppEventBDPNavigateViewConfirmation, this@HelpTabFragmentRN)
        getDispatcher()?.setEventHandler(AppEventDispatcher.Event.GEAppEventBDPNavigateCancellation, this@HelpTabFragmentRN)
    }

    /**
     * Only the two registered events act. Both branches cast the host to BookingDetailActivity, so
     * any other host makes the cast throw.
     */
    override fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?) {
        when (event) {
            AppEventDispatcher.Event.GEAppEventBDPNavigateViewConfirmation -> {
                bdpTrackingViewModel.onConfirmationButtonClick()
                bookingDetailViewModel.onOpenConfirmation(
                    (activity as BookingDetailActivity)::openMotFile,
                    (activity as BookingDetailActivity)::openPDFFile,
                    (activity as BookingDetailActivity)::openYourTicketActivity
                )
            }
            AppEventDispatcher.Event.GEAppEventBDPNavigateCancellation -> {
                bdpTrackingViewModel.onCancellationOptionButtonClick()
                // The view model receives two routes: a webview URL opener, and a lambda that
                // opens the shell's cancellation screen for the booking id by deep link.
                bookingDetailViewModel.onManageBookingClicked(
                    (activity as BookingDetailActivity)::openUrlInWebview
                ) { bookingId ->
                    startActivity(
                        Intent(context, ShellActivity::class.java).apply {
                            data = Uri.parse("omionav://shell/your-bookings/$bookingId/cancel")
                        })
                }
            }
            else -> {}
        }
    }

    private fun getDispatcher(): AppEventDispatcher? =
        reactNativeHost.reactInstanceManager?.currentReactContext?.getNativeModule(AppEventDispatcher::class.java)

    /**
     * If the React context already exists, the listener will not fire for it, so handlers are set
     * directly here.
     */
    override fun onResume() {
        super.onResume()
        reactNativeHost.reactInstanceManager.apply {
            addReactInstanceEventListener(this@HelpTabFragmentRN)
            currentReactContext?.let {
                onReactContextInitialized(it)
            }
        }
    }

    /**
     * This is the counterpart of onResume, so a paused fragment receives no events.
     */
    override fun onPause() {
        super.onPause()
        getDispatcher()?.removeEventHandler(this)
        reactNativeHost.reactInstanceManager?.removeReactInstanceEventListener(this)
    }
}
