/*
 * When run, reports the fixed limited flag to the activity under LIMITED_GPS.
 */
package com.ellaro.rosie.companion

internal class LimitedGpsRunnable(
    private val activity: CompanionActivity,
    private val limited: Boolean
) : Runnable {

    override fun run() {
        activity.limitedReceptionSetType(
            CompanionActivity.LIMITED_GPS,
            limited
        )
    }

}
