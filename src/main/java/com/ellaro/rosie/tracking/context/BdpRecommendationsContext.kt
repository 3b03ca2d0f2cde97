/*
 * Turns a recommendations model into a Snowplow context payload. The display flags are copied as
 * booleans, and the recommendations mode is mapped to a screen-position string. An experiment
 * variant entry is added only when an experiment key exists.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.bdp.model.OnwardJourneyRecommendationsMode
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.model.BdpRecommendationsModel

internal class BdpRecommendationsContext(model: BdpRecommendationsModel) : SnowplowContext {
    override val type: SnowplowContextType = SnowplowContextType.RECOMMENDATIONS_CONTEXT
    override val payload: Map<String, Any> =
        mutableMapOf<String, Any>(
            IS_PRICE_SHOWN to model.isPriceShown,
            IS_DURATION_SHOWN to model.isDurationShown,
            IS_TRANSPORT_ICON_SHOWN to model.isTransportIconShown,
            HAS_BOOKMARKS to model.hasBookmarks,
            SCREEN_POSITION to when (model.screenPosition) {
                // The when is used as an expression with no else branch, so a new mode value needs
                // its own branch here before this compiles.
                OnwardJourneyRecommendationsMode.PREVIEW -> BdpScreenPosition.Featured
                OnwardJourneyRecommendationsMode.NORMAL -> BdpScreenPosition.Inline
            }
        ).apply {
            if (model.experimentKey != null) {
                // Only the key is checked for null. Key "dest" with bucket 2 gives "dest:2", and a
                // null bucket is still written, as "dest:null".
                this[EXPERIMENT_VARIANT] = "${model.experimentKey}:${model.experimentBucket}"
            }
        }
}

private object BdpScreenPosition {
    const val Featured = "featured"
    const val Inline = "inline"
}

private const val IS_PRICE_SHOWN = "is_price_shown"
private const val IS_DURATION_SHOWN = "is_duration_shown"
private const val IS_TRANSPORT_ICON_SHOWN = "is_transport_icon_shown"
private const val HAS_BOOKMARKS = "has_bookmarked_destinations"
private const val EXPERIMENT_VARIANT = "destinations_variant"
private const val SCREEN_POSITION = "screen_position"
