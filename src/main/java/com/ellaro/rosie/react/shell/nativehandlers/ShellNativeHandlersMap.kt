/*
 * Resolves a shell route string to the ShellNativeHandler that serves it, and gives every route
 * with no registered handler one shared EmptyNativeHandler.
 */
package com.ellaro.rosie.react.shell.nativehandlers

import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.react.shell.nativehandlers.impl.AppInboxScreenNativeHandler
import com.ellaro.rosie.react.shell.nativehandlers.impl.AuthScreenNativeHandler
import com.ellaro.rosie.react.shell.nativehandlers.impl.BdpNativeHandler
import com.ellaro.rosie.react.shell.nativehandlers.impl.EmptyNativeHandler
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler

/**
 * RN Shell map of route to [ShellNativeHandler] instantiated objects.
 */
class ShellNativeHandlersMap(
    passengerConfigNativeHandler: PassengerConfigNativeHandler,
    authScreenNativeHandler: AuthScreenNativeHandler,
    bdpNativeHandler: BdpNativeHandler,
    appInboxScreenNativeHandler: AppInboxScreenNativeHandler,
) {

    /**
     * This single instance is returned for every route without its own handler, so state kept in
     * it is shared across those routes.
     */
    private val emptyNativeHandler: EmptyNativeHandler = EmptyNativeHandler()
    private val handlers: HashMap<String, ShellNativeHandler> = hashMapOf()

    init {
        if (handlers.isEmpty()) {
            handlers[ShellRoutes.PASSENGER_CONFIG.value] = passengerConfigNativeHandler
            handlers[ShellRoutes.AUTH_SCREEN.value] = authScreenNativeHandler
            // BDP is registered under the "BDP" value, not the
            // "trip-experience/:bookingSessionId/:direction" path of ShellRoutes.BDP.
            handlers[ShellRoutes.BDP_ROUTE.value] = bdpNativeHandler
            handlers[ShellRoutes.APP_INBOX.value] = appInboxScreenNativeHandler
        }
    }

    /**
     * Never returns null: get("BDP") yields bdpNativeHandler, while get("profile") falls back to
     * emptyNativeHandler.
     */
    operator fun get(key: String): ShellNativeHandler = handlers[key] ?: emptyNativeHandler
}
