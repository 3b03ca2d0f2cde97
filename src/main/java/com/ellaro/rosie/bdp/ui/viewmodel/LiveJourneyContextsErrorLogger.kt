/*
 * Logs only a throwable's message, not its stack trace, at error level through Timber.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import timber.log.Timber

private object LiveJourneyContextsErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e("Error while generate companion tracking model %s", throwable.message)
    }
}
