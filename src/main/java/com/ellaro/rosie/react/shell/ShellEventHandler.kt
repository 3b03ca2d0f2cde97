package com.ellaro.rosie.react.shell

import com.ellaro.rosie.react.modules.AppEventDispatcher
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandler
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

/**
 * Hands the events the shell's JavaScript dispatches to the route's native handler, which keeps
 * one action for each event it takes.
 */
class ShellEventHandler(private val nativeHandler: ShellNativeHandler) : AppEventDispatcher.EventHandler {

    /** The events the native handler takes. */
    val events: List<AppEventDispatcher.Event>
        get() = nativeHandler.events.keys.toList()

    override fun onDispatcherEvent(event: AppEventDispatcher.Event, payload: ReadableMap?, callback: Callback?) {
        nativeHandler.events[event]?.invoke(payload ?: Arguments.createMap(), callback)
    }
}
