/*
 * Shared string codes that auth flows pass when they reject a promise returned to React Native.
 */
package com.ellaro.rosie.react.modules.auth

object AuthErrorCodes {

    const val forwarded = "forwarded_from_native"

    const val network = "network"

    const val unexpected = "unexpected"
}
