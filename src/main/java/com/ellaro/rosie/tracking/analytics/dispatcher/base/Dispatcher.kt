/*
 * Core contract for analytics dispatchers: they track events and add or clear session properties.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.base

import com.ellaro.rosie.tracking.analytics.event.base.Event
import com.ellaro.rosie.tracking.analytics.session.SessionProperties

interface Dispatcher {

    fun track(event: Event)

    fun addSessionProp(session: SessionProperties)

    fun clearSessionProp(session: SessionProperties)

    /**
     * Does nothing by default, so only buffering dispatchers need to override it.
     */
    fun flush() {
    }
}
