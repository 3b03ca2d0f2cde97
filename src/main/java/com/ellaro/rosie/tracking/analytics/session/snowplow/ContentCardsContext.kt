/*
 * Declares private key names for card type, campaign id, offer type and list position.
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

private const val card_type = "card_type"
private const val campaign_id = "campaign_id"
private const val offer_type = "offer_type"
private const val list_position = "list_position"
