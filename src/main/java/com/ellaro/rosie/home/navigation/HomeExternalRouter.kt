/*
 * Lets home code ask for navigation to sign-in or booking retrieval.
 */
package com.ellaro.rosie.home.navigation

interface HomeExternalRouter {
    fun routeToSignIn()

    fun routeToRetrieveBooking()
}
