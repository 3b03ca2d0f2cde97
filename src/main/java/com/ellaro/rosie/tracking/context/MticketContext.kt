/*
 * Reports an mticket's activation state as an analytics context, and sends an empty payload when
 * the state is null or empty.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

internal class MticketContext(val state: String?) : SnowplowContext {

  override val type: SnowplowContextType = SnowplowContextType.MTICKET_CONTEXT

  /**
   * This is a getter, so each access returns a new map.
   */
  override val payload: Map<String, Any>
    get() {
      return mutableMapOf<String, Any>().apply {
        state?.takeIf(String::isNotEmpty)?.let { this["activation_state"] = it }
      }
    }
}
