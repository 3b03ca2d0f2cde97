package com.ellaro.rosie

import android.content.Intent

/**
 * All fields are fixed at empty or null, and toIntent returns an Intent with no extras.
 */
class RemoteMessage {
    val data: Map<String, String> = emptyMap()
    val from: String? = null
    val messageId: String? = null
    val messageType: String? = null
    val notification: RemoteNotification? = null

    class RemoteNotification {
        val title: String? = null
        val body: String? = null
    }

    fun toIntent(): Intent {
        return Intent()
    }
}
