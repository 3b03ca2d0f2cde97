/*
 * Implements Dispatcher with empty track and session-property methods. It also holds a private
 * helper that turns a FirebaseDispatchedEvent's parameters into a Bundle tagged with the
 * sub-session id.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher

import android.content.Context
import android.os.Bundle

import com.ellaro.rosie.tracking.analytics.dispatcher.base.Dispatcher
import com.ellaro.rosie.tracking.analytics.event.base.Event
import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent
import com.ellaro.rosie.tracking.analytics.session.SessionProperties

class FirebaseDispatcher(context: Context, private val subSessionId: String) : Dispatcher {
    override fun track(event: Event) {
    }

    override fun addSessionProp(session: SessionProperties) {
    }

    override fun clearSessionProp(session: SessionProperties) {
    }

    private fun FirebaseDispatchedEvent.getBundle(): Bundle {
        val bundle = Bundle()
        // Written first, so an event parameter keyed "UUID" overwrites the sub-session id.
        bundle.putString("UUID", subSessionId)
        firebaseEventParams.forEach { entry ->
            val value = entry.value
            when (value) {
                is String -> bundle.putString(entry.key, value)
                is Int ->    bundle.putInt(entry.key, value)
                is Float ->  bundle.putFloat(entry.key, value)
                is Double -> bundle.putDouble(entry.key, value)
                is Long ->   bundle.putLong(entry.key, value)
                is Boolean -> {
                    bundle.putBoolean(entry.key, value)
                }
                else -> {
                    // Any other type, such as a Short or a List, throws here. A null value also
                    // lands here, and value!! throws NullPointerException before the message is
                    // built.
                    throw RuntimeException("unsupported value type " + value!!.javaClass)
                }
            }
        }
        return bundle
    }

}
