package com.ellaro.rosie.react.navigation

import androidx.appcompat.app.AppCompatActivity

/**
 * Navigation the React Native shell asks of the app: back home, to the archived bookings, to the
 * sign-in sheet, and signing the user out.
 */
interface ShellExternalRouter {

    fun routeToHome()

    fun routeToArchivedBooking()

    /**
     * Signs the user out and opens the sign-in sheet for a result with activityRequestCode.
     */
    fun openSignInSheetInRedeemMode(activity: AppCompatActivity?, activityRequestCode: Int, callback: () -> Unit)

    fun logoutUser(activity: AppCompatActivity?)
}
