/*
 * Contract for handling a deep-link Uri that returns a Boolean; implementations may throw
 * ParseException.
 */
package com.ellaro.rosie.profile.navigation

import android.net.Uri
import java.text.ParseException

interface ProfileExternalRouter {
    @Throws(ParseException::class)
    fun handleDeepLink(uri: Uri): Boolean
}
