/*
 * Wraps one Branch init result so that invoking it later passes the referring parameters and
 * error, either possibly null, to the activity's deeplink parser.
 */
package com.ellaro.rosie.app

import io.branch.referral.BranchError
import org.json.JSONObject
import timber.log.Timber

internal class TopLevelActivityBranchInitListenerOnInitFinished(
    private val listener: TopLevelActivity.BranchInitListener,
    private val referringParams: JSONObject?,
    private val error: BranchError?
) {
    operator fun invoke() {
        // Logs the current thread name to show where the result is handled.
        Timber.d("BranchDeeplinkParsing: Thread in back to main thread " + Thread.currentThread().name)
        listener.topLevelActivity.parseBranchDeeplinkParams(referringParams, error)
    }

}
