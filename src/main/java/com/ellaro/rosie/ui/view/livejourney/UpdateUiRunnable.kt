/*
 * Runnable that recomputes the live journey view's marker and rows through updateUI.
 */
package com.ellaro.rosie.ui.view.livejourney

internal class UpdateUiRunnable(private val view: LiveJourneyView) : Runnable {

    override fun run() {
        view.updateUI()
    }
}
