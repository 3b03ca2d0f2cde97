/*
 * When invoked, cancels the held producer scope with no cause, ending its channel.
 */
package com.ellaro.rosie.bdp.data.repository

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.cancel

class LocalBookingsListCloseAction(private val scope: ProducerScope<Any?>) : Function0<Unit> {
    override fun invoke() {
        scope.cancel(null)
    }
}
