package com.ellaro.rosie.react.modules.auth

import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

/**
 * Maps Google sign-in status codes to the error codes sent to JavaScript.
 */
object AuthGoogleErrorCodes {
    private val userCanceled: String = "google_user_canceled"

    fun fromException(exception: ApiException): String {
        // Both the generic cancel and the sign-in cancel code count as the user backing out; any
        // code not listed becomes "unexpected".
        return when (exception.statusCode) {
            //In case of some problem with making request to any of Google's api
            CommonStatusCodes.NETWORK_ERROR -> "network"

            //Sign in was canceled on dismissed dialog
            CommonStatusCodes.CANCELED, GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> userCanceled

            else -> "unexpected"
        }
    }
}
