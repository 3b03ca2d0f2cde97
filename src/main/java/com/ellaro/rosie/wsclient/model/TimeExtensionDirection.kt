package com.ellaro.rosie.wsclient.model

@Suppress("unused")
class TimeExtensionDirection() {

    /** Which way the older results lists extend the time range, and the range value they extend from. */
    @JvmField
    var timeExtension: TimeExtension? = null
    @JvmField
    var extendedRangeValue: String? = null

    constructor(timeExtension: TimeExtension, extendedRangeValue: String?) : this() {
        this.timeExtension = timeExtension
        this.extendedRangeValue = extendedRangeValue
    }

    /**
     * earlier and later name the two directions a time extension can take.
     */
    enum class TimeExtension {
        earlier,
        later
    }
}
