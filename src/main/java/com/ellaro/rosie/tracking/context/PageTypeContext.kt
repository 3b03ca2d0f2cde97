/*
 * Wraps a single page type string under the page_type key as the page-type analytics context,
 * fixed at construction.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val PAGE_TYPE = "page_type"

internal class PageTypeContext(pageType: String) : SnowplowContext {
  override val type: SnowplowContextType = SnowplowContextType.PAGE_TYPE_CONTEXT
  override val payload: Map<String, String> = mutableMapOf<String, String>().apply{
    this[PAGE_TYPE] = pageType
  }
}
