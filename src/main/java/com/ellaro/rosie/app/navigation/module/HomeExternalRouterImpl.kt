/*
 * Implements HomeExternalRouter by forwarding each of its two requests to the app Router as a
 * fixed route string. The sign-in route also carries a query flag that asks for a deep link to
 * sign-in.
 */
package com.ellaro.rosie.app.navigation.module

import com.ellaro.rosie.app.navigation.base.Router
import com.ellaro.rosie.home.navigation.HomeExternalRouter

class HomeExternalRouterImpl(private val appRouter: Router) : HomeExternalRouter {

    override fun routeToRetrieveBooking() {
        appRouter.route("home/my-bookings/retrieve-ticket")
    }

    override fun routeToSignIn() {
        appRouter.route("home/profile?deep_link_to_sign_in=true")
    }
}
