/*
 * Success callback: it stores the received string as the provider's token, then logs only that a
 * token arrived, keeping the token itself out of the log.
 */
package com.ellaro.rosie.data.security.antibot

import com.distil.protection.functional.Receiver
import timber.log.Timber

// Accepts strings containing botKiller token
class BotKillerSuccessReceiver<T>: Receiver<String> {

    lateinit var provider: BotKillerTokenProvider

    override fun accept(value: String?) {
        // A null value is stored as is, since botKillerToken is nullable.
        provider.botKillerToken = value
        Timber.i("Response botKiller token received")

    }
}
