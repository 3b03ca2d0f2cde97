/*
 * Runs at startup and rewrites the new-install flag on every launch. It stores true when the key
 * was missing and false once the key exists: the first launch stores true, and later launches
 * store false.
 */
package com.ellaro.rosie.data.di

import android.app.Application
import android.content.SharedPreferences

import com.ellaro.rosie.shared.di.Initializer

import timber.log.Timber

/**
 * Records whether this is the first launch since the app was installed.
 */
class DataModuleInitializer(
    private val sharedPreferences: SharedPreferences
): Initializer {

    override fun initialize(application: Application) {

        // This must run before provideAppInstallStatus reads the flag, or that read sees the
        // previous launch's value.
        val isFreshInstall = !sharedPreferences.contains("com.ellaro.rosie.PREF_NEW_USER_REFRESH")

        sharedPreferences.edit().putBoolean("com.ellaro.rosie.PREF_NEW_USER_REFRESH", isFreshInstall).apply()

        Timber.i("DataModuleInitializer freshInstall is now $isFreshInstall")
    }
}
