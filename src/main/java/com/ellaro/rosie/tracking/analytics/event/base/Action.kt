/*
 * Lists the event actions, each carrying the lowercase string kept as its value.
 */
package com.ellaro.rosie.tracking.analytics.event.base

enum class Action(val value: String) {
    CLICK("click"),
    SHOWN("shown"),
    SUCCEEDED("succeeded"),
    FAILED("failed"),
    SELECT("select"),
    SWIPE("swipe"),
    DESELECT("deselect"),
    LOADED("loaded"),
    STARTED("started"),
}
