/*
 * Shared holder of the token that the receivers overwrite; it stays null until one of them runs.
 */
package com.ellaro.rosie.data.security.antibot

import android.content.Context

class BotKillerTokenProvider(context: Context) {
    @JvmField
    var botKillerToken: String? = null

    fun getBotKillerToken(): String {
        return ""
    }

    companion object
}
