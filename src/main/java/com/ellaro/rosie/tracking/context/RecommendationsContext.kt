/*
 * Describes how onward-journey recommendations were shown, as the recommendations analytics
 * context. It records which details were visible, whether bookmarked destinations exist and where
 * on screen the block sat. An experiment variant is added only when an experiment key is present.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.recommendations.OnwardJourneyRecommendationsMode
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.model.RecommendationsModel

private const val IS_PRICE_SHOWN = "is_price_shown"
private const val IS_DURATION_SHOWN = "is_duration_shown"
private const val IS_TRANSPORT_ICON_SHOWN = "is_transport_icon_shown"

private const val EXPERIMENT_VARIANT = "destinations_variant"
private const val HAS_BOOKMARKS = "has_bookmarked_destinations"
private const val SCREEN_POSITION = "screen_position"

private object ScreenPosition {
  const val Featured = "featured"
  const val Inline = "inline"
}

internal class RecommendationsContext(model: RecommendationsModel) : SnowplowContext {
  override val type: SnowplowContextType = SnowplowContextType.RECOMMENDATIONS_CONTEXT
  override val payload: Map<String, Any> = mutableMapOf(
    IS_PRICE_SHOWN to model.isPriceShown,
    IS_DURATION_SHOWN to model.isDurationShown,
    IS_TRANSPORT_ICON_SHOWN to model.isTransportIconShown,
    HAS_BOOKMARKS to model.hasBookmarks,
    SCREEN_POSITION to when (model.screenPosition) {
      // PREVIEW mode is reported as "featured" and NORMAL mode as "inline".
      OnwardJourneyRecommendationsMode.PREVIEW -> ScreenPosition.Featured
      OnwardJourneyRecommendationsMode.NORMAL -> ScreenPosition.Inline
    }
  ).apply {
    if (model.experimentKey != null) {
      // The key and bucket are joined with a colon, so key "dest" with bucket 2 gives "dest:2".
      // With a null key the variant is not sent at all.
      this[EXPERIMENT_VARIANT] = model.experimentKey + ":" + model.experimentBucket
    }
  }
}
