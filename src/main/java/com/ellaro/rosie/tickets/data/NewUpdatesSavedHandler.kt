/*
 * Callback that takes a boolean result and discards it without effect.
 */
package com.ellaro.rosie.tickets.data

object NewUpdatesSavedHandler : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        // Do nothing.
    }
}
