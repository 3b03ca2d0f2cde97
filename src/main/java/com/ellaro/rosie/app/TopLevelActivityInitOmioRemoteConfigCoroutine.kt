/*
 * Suspending wrapper that fetches flag assignments from the activity's remote config service and
 * returns them unchanged.
 */
package com.ellaro.rosie.app

import com.ellaro.rosie.data.flagr.Assignment

internal class TopLevelActivityInitOmioRemoteConfigCoroutine(private val activity: TopLevelActivity) {
    suspend operator fun invoke(): List<Assignment>{
        return activity.omioRemoteConfigService.fetchAssignments()
    }
}
