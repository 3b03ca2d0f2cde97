/*
 * Starts bug reporting with the application object when initialize is called through the shared
 * Initializer contract.
 */
package com.ellaro.rosie.tracking.di

import android.app.Application
import android.content.Context
import com.ellaro.rosie.shared.di.Initializer
import com.ellaro.rosie.tracking.bugreporting.BugReporter

class TrackingModuleInitializer(private val context: Context) : Initializer {
    override fun initialize(application: Application) {
        BugReporter.init(application)
    }
}
