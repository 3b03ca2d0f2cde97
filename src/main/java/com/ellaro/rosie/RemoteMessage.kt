package com.ellaro.rosie

import android.content.Intent
import android.os.Bundle

/**
 * A push message as the messaging service delivers it: the extras of its intent. data holds the
 * message's own key-value pairs (the "google."/"gcm." and routing keys left out), the notification
 * part is read from the "gcm.notification." keys, and toIntent gives the extras back in an Intent.
 */
class RemoteMessage(private val bundle: Bundle = Bundle()) {
    val data: Map<String, String> = bundle.keySet()
        .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it == "from" || it == "message_type" || it == "collapse_key" }
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
        .toMap()
    val from: String? = bundle.getString("from")
    val messageId: String? = bundle.getString("google.message_id") ?: bundle.getString("message_id")
    val messageType: String? = bundle.getString("message_type")
    val notification: RemoteNotification? =
        if (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body")) {
            RemoteNotification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"))
        } else {
            null
        }

    class RemoteNotification(val title: String? = null, val body: String? = null)

    fun toIntent(): Intent {
        return Intent().putExtras(bundle)
    }
}
