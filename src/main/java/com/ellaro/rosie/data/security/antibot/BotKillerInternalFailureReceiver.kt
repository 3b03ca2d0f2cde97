/*
 * Failure callback for the protection library's Receiver interface: it logs the internal failure
 * through Timber and then resets the shared provider's token to an empty string.
 */
package com.ellaro.rosie.data.security.antibot

import com.distil.protection.functional.Receiver
import com.distil.protection.model.InternalFailureException
import timber.log.Timber

// Clears the botKiller token on an internal failure
class BotKillerInternalFailureReceiver<T> : Receiver<InternalFailureException> {

    /**
     * Must be assigned before accept is called; reading an unset lateinit property throws.
     */
    lateinit var provider: BotKillerTokenProvider

    override fun accept(value: InternalFailureException?) {
        Timber.e(value, "Response botKiller InternalFailureException")
        provider.botKillerToken = ""
    }
}
