/*
 * Navigation entry point: routes internal deep-link strings, optionally with activity options, or
 * handles an external URI and reports whether it was handled.
 */
package com.ellaro.rosie.app.navigation.base

import android.net.Uri
import androidx.core.app.ActivityOptionsCompat
import java.text.ParseException

interface Router {

    fun route(deepLink: String)

    fun route(deepLink: String, options: ActivityOptionsCompat)

    @Throws(ParseException::class)
    fun handleExternalDeepLink(uri: Uri): Boolean
}
