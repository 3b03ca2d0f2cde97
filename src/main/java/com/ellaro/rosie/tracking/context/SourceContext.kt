/*
 * Carries one source string under the source key as the source analytics context. The payload is
 * built once at construction.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val SOURCE = "source"

internal class SourceContext(val source: String) : SnowplowContext {
  override val type: SnowplowContextType = SnowplowContextType.SOURCE_CONTEXT
  override val payload: Map<String, Any> = mutableMapOf<String, Any>().apply{
    this[SOURCE] = source
  }
}
