/*
 * A Timber tree whose log override drops every message and throwable.
 */
package com.ellaro.rosie.data.config

import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Intentionally does nothing
    }
}
