/*
 * Carries an event's name, category, label, action, optional description and context strings.
 */
package com.ellaro.rosie.analytics.sp.events.model

data class SnowplowEvent(
    val eventName: String,
    val category: String,
    val label: String,
    val action: String,
    var description: String?,
    val contexts: ArrayList<String>
)
