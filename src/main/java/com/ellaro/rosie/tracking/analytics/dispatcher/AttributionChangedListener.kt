package com.ellaro.rosie.tracking.analytics.dispatcher

/**
 * Every argument is nullable because the SDK may leave any attribution field, including the adid,
 * unset.
 */
interface AttributionChangedListener {
    /**
     * A callback invoked when a new [AdjustAttribution] is detected.
     */
    fun onAttributionChanged(
        adid: String?,
        trackerName: String?,
        network: String?,
        campaign: String?,
        adgroup: String?,
        creative: String?,
        clickLabel: String?,
        trackerToken: String?,
        fbInstallReferrer: String?
    )
}
