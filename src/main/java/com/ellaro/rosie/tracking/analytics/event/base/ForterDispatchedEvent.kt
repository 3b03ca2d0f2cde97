/*
 * Marks events that ForterDispatcher forwards; the returned string must name a TrackType constant,
 * or OTHER is tracked instead.
 */
package com.ellaro.rosie.tracking.analytics.event.base

interface ForterDispatchedEvent : Event {
    fun getForterActionType(): String
}
