/*
 * Supplies the device id and the advertising id for each event.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val ANDROID_ID = "device_udid"
private const val ADJUST_ID = "adjust_adid"

class MobileSystemContext(
    var androidID: String,
    private val getADID: () -> String?
) : SnowplowContext {

    override val isOptional: Boolean = false
    override val type = SnowplowContextType.MOBILE_SYSTEM_CONTEXT
    /**
     * A getter, so getADID runs on every read and a reassigned androidID is picked up. A null
     * advertising id is sent as an empty string.
     */
    override val payload: Map<String, Any>
        get() = mapOf(ANDROID_ID to androidID, ADJUST_ID to (getADID() ?: ""))
}
