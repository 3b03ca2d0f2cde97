/*
 * Lets the React Native journey tab send the user home through the injected ShellExternalRouter.
 * Its handler is registered on resume, at once if a React context exists or later through the
 * instance listener. The handler and the listener are both removed on pause.
 */
package com.ellaro.rosie.bdp.ui.tab

import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.ellaro.rosie.bdp.ui.FragmentRoute
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.navigation.ShellExternalRouter

class JourneyTabFragmentRN(
    private val externalRouter: ShellExternalRouter
) : ShellTabFragment(), AppEventDispatcher.EventHandler, ReactInstanceEventListener {

    override fun getTabRoute(): FragmentRoute {
        return FragmentRoute.JOURNEY_RN
    }

    override fun onReactContextInitialized(context: ReactContext) {
        getDispatcher()?.setEventHandler(AppEventDispatcher.Event.GEAppEventNavigateToHome, this@JourneyTabFragmentRN)
    }

    override fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?) {
        when (event) {
            // Posted to the UI thread so that navigation runs there, whichever thread delivered
            // the event.
            AppEventDispatcher.Event.GEAppEventNavigateToHome -> UiThreadUtil.runOnUiThread { externalRouter.routeToHome() }
            else -> {}
        }
    }

    /**
     * Null while no React context or module exists, and then registration and removal are skipped.
     */
    private fun getDispatcher(): AppEventDispatcher? =
        reactNativeHost.reactInstanceManager?.currentReactContext?.getNativeModule(AppEventDispatcher::class.java)

    override fun onResume() {
        super.onResume()
        reactNativeHost.reactInstanceManager.apply {
            addReactInstanceEventListener(this@JourneyTabFragmentRN)
            currentReactContext?.let {
                onReactContextInitialized(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getDispatcher()?.removeEventHandler(this)
        reactNativeHost.reactInstanceManager?.removeReactInstanceEventListener(this)
    }
}
