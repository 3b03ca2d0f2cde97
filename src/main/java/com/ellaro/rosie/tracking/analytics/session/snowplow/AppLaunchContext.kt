/*
 * Builds an app-launch context whose payload always holds the trigger string. The optional purpose
 * key and value are added only when supplied.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val LAUNCH_TRIGGER = "launch_trigger"
private const val LAUNCH_KEY = "launch_key"
private const val LAUNCH_VALUE = "launch_value"

class AppLaunchContext(
    trigger: AppLaunchTrigger, purposeKey: String? = null, purposeValue: String? = null
) : SnowplowContext {

    override val type = SnowplowContextType.APP_LAUNCH_CONTEXT
    /**
     * The two optional entries are added independently. If only purposeKey is given, the map has
     * launch_trigger and launch_key but no launch_value.
     */
    override val payload: Map<String, String> = mutableMapOf(
        LAUNCH_TRIGGER to trigger.value
    ).apply {
        purposeKey?.let { put(LAUNCH_KEY, it)
        }
        purposeValue?.let { put(LAUNCH_VALUE, it)
        }
    }
}
