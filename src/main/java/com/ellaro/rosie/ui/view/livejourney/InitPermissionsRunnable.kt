/*
 * Runnable that asks the view's hosting CompanionActivity to initialise permissions; the cast
 * fails for any other context.
 */
package com.ellaro.rosie.ui.view.livejourney

import com.ellaro.rosie.companion.CompanionActivity

internal class InitPermissionsRunnable(private val view: LiveJourneyView) : Runnable {

    override fun run() {
        (view.context as CompanionActivity).initPermissions()
    }
}
