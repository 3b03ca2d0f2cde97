package com.ellaro.rosie.react.shell

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.facebook.react.ReactRootView

/**
 * Ties the shell screen's life to React: while the screen is resumed its native handler takes the
 * JavaScript's events; when it is destroyed its React app is unmounted.
 */
class ShellActivityObserver(
    private val reactNativeHost: OmioReactHost,
    private val reactRootView: ReactRootView,
    private val eventHandler: ShellEventHandler,
) : DefaultLifecycleObserver {

    private fun dispatcher(): AppEventDispatcher? =
        reactNativeHost.getNativeModule(AppEventDispatcher::class.java)

    override fun onResume(owner: LifecycleOwner) {
        dispatcher()?.setHandlerForEvents(eventHandler.events, eventHandler)
    }

    override fun onPause(owner: LifecycleOwner) {
        dispatcher()?.removeEventHandler(eventHandler)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        reactRootView.unmountReactApplication()
    }
}
