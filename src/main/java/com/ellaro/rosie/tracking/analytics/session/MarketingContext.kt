/*
 * Builds a required Snowplow marketing context from attribution fields. Each field is stored under
 * its mkt_ key, with nulls turned into empty strings and long values cut.
 */
package com.ellaro.rosie.tracking.analytics.session

private const val NETWORK = "mkt_network"

private const val TRACKER = "mkt_medium"

private const val SOURCE = "mkt_source"

private const val CAMPAIGN = "mkt_campaign"

private const val ADGROUP = "mkt_content"

private const val CREATIVE = "mkt_term"

data class MarketingContext(
    var trackerName: String?,
    var network: String?,
    var campaign: String?,
    var adgroup: String?,
    var creative: String?,
    var source: String
) : SnowplowContext {
    override val isOptional: Boolean = false

    override val type: SnowplowContextType = SnowplowContextType.MARKETING_CONTEXT

    /**
     * This map is built once at construction, so reassigning a var field later leaves it
     * unchanged. Note that trackerName maps to mkt_medium, adgroup to mkt_content and creative to
     * mkt_term.
     */
    override val payload: Map<String, String> = mapOf(
        NETWORK to trimPayload(network),
        TRACKER to trimPayload(trackerName),
        SOURCE to trimPayload(source),
        CAMPAIGN to trimPayload(campaign),
        ADGROUP to trimPayload(adgroup),
        CREATIVE to trimPayload(creative)
    )

    // Values are capped at 1023 characters.
    private fun trimPayload(value: String?): String {
        // For example, null gives an empty string and a 1500-character value keeps only its first
        // 1023 characters.
        return if (value == null) {
            return ""
        } else if (value.length > 1023) {
            value.substring(0, 1023)
        } else {
            value
        }
    }
}
