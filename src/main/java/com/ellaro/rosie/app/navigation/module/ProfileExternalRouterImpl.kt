/*
 * Adapts the profile module's router interface to the app Router by passing each deep-link URI
 * straight through and returning whether the app router handled it.
 */
package com.ellaro.rosie.app.navigation.module

import android.net.Uri
import com.ellaro.rosie.app.navigation.base.Router
import com.ellaro.rosie.profile.navigation.ProfileExternalRouter
import java.text.ParseException

class ProfileExternalRouterImpl(private val appRouter: Router) : ProfileExternalRouter {

    @Throws(ParseException::class)
    override fun handleDeepLink(uri: Uri): Boolean {
        return appRouter.handleExternalDeepLink(uri)
    }
}
