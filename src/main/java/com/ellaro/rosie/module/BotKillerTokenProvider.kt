package com.ellaro.rosie.module

import android.content.Context
import android.os.AsyncTask
import com.distil.protection.android.Protection
import com.distil.protection.functional.Receiver
import com.distil.protection.model.InternalFailureException
import com.distil.protection.model.NetworkFailureException
import java.net.MalformedURLException
import java.net.URL
import timber.log.Timber

/**
 * A provider for retrieving BotKiller token
 */

class BotKillerTokenProvider
/**
 * Initializes an Instance of [com.ellaro.rosie.module.BotKillerTokenProvider]
 *
 * @param context The context.
 */
(context: Context) {

    // Null until the protection client is created in init; stays null if the URL cannot be parsed.
    private var botKiller: Protection?=null
    // Latest token seen, from the async callback or a later synchronous read. An empty string
    // marks a failed async fetch.
    private var botKillerToken: String? = null

    /**
     * Retrieve the botKiller token during Init
     */
    init {
        // Starts an asynchronous fetch, so the token may still be null when the first requests go
        // out.
        retrieveBotKillerToken(context)
    }

    /**
     * Gets the existing or new bot killer token
     *
     * @return the bot killer token string
     */
    fun getBotKillerToken():String? {
        try {
            // Asks the client for a fresh token on the calling thread. If this throws, the
            // previously cached value is kept and returned.
            botKillerToken = botKiller?.getToken()
        } catch (internalEx: InternalFailureException) {
            Timber.e(internalEx, "Response botKiller InternalFailureException")
        } catch (networkEx: NetworkFailureException) {
            Timber.e(networkEx, "Response botKiller InternalFailureException2")
        }

        // May be null (client missing or no token yet) or empty (async fetch failed). Callers must
        // handle both.
        return botKillerToken
    }

    /**
     * Retrieve the bot killer token with async method
     *
     * @param context The context.
     */
    private fun retrieveBotKillerToken(context: Context) {
        try {
            botKiller = Protection.protection(
                context, URL(APPLICATION_ELLARO_URL)
            )
            // All three receivers run on the shared AsyncTask thread pool, not on the caller's
            // thread.
            botKiller?.getToken(Receiver<String> { token ->
                botKillerToken = token
                Timber.i("Response botKiller token received")
            },
                // InternalFailureException receiver
                Receiver<InternalFailureException> { err ->
                    Timber.e(err, "Response botKiller InternalFailureException")
                    // Empty rather than null, so the header interceptor's null-or-empty check
                    // skips the token header.
                    botKillerToken = ""
                },
                // NetworkFailureException receiver
                Receiver<NetworkFailureException> { err2 ->
                    Timber.e(err2, "Response botKiller InternalFailureException2")
                    botKillerToken = ""
                },
                // Executor to be used
                AsyncTask.THREAD_POOL_EXECUTOR
            )
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val APPLICATION_ELLARO_URL = "https://www.travelapp.example"
    }
}
