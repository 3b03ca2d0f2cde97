/*
 * Contract for validating external URIs, converting them to internal deep-link strings and
 * extracting a parcelable argument, which may fail with ParseException.
 */
package com.ellaro.rosie.app.navigation.base

import android.net.Uri
import android.os.Parcelable
import java.text.ParseException

interface ExternalDeepLinkParser {

    fun isValidDeepLink(uri: Uri): Boolean

    fun parse(deepLink: Uri): String

    @Throws(ParseException::class)
    fun parseArguments(deepLink: Uri): Parcelable?
}
