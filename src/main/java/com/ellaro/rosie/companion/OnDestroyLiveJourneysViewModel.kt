/*
 * Extension lambda returning the activity's liveJourneysViewModel, which may be null.
 */
package com.ellaro.rosie.companion

internal val onDestroyLiveJourneysViewModel: CompanionActivity.() -> LiveJourneysViewModel? = {
    liveJourneysViewModel
}
