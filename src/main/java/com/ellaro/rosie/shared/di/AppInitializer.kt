package com.ellaro.rosie.shared.di

import android.app.Application
import javax.inject.Inject

/**
 * Runs every module Initializer bound into the set, in the set's order.
 */
class AppInitializer @Inject constructor(
    private val modulesInitializer: Set<@JvmSuppressWildcards Initializer>
) {
    fun initialize(application: Application) {
        modulesInitializer.forEach { it.initialize(application) }
    }
}
