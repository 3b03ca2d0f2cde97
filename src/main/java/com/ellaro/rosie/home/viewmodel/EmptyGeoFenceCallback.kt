/*
 * A zero-argument callback object that does nothing when invoked.
 */
package com.ellaro.rosie.home.viewmodel

object EmptyGeoFenceCallback : () -> Unit {
    override fun invoke() {}
}
