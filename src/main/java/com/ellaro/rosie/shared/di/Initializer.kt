package com.ellaro.rosie.shared.di

import android.app.Application

/**
 * Start-up work of one module, run once by AppInitializer when the app component is built.
 */
interface Initializer {
    fun initialize(application: Application)
}
