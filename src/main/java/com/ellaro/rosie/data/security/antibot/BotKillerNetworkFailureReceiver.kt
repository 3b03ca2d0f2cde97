/*
 * Handles network failures the same way: the exception is logged as an error and the provider's
 * token is overwritten with an empty string.
 */
package com.ellaro.rosie.data.security.antibot

import com.distil.protection.functional.Receiver
import com.distil.protection.model.NetworkFailureException
import timber.log.Timber

// Clears the botKiller token on a network failure
class BotKillerNetworkFailureReceiver<T> : Receiver<NetworkFailureException> {

    /**
     * Must be set before accept runs; reading an unset lateinit property throws.
     */
    lateinit var provider: BotKillerTokenProvider

    override fun accept(value: NetworkFailureException?) {
        Timber.e(value, "Response botKiller InternalFailureException2")
        provider.botKillerToken = ""
    }
}
