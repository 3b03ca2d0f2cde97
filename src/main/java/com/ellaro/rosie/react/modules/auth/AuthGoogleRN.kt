/*
 * Runs Google sign-in for the React Native side and hands the raw account fields straight back to
 * JavaScript, with no backend token exchange. signIn saves the caller's promise and launches the
 * account picker under RC_SIGN_IN_RN. The host then passes activity results to onActivityResult,
 * which takes the promise once and resolves it with the map built by createGoogleAccountResponse.
 * Because the request code 9103 differs from the 9003 used in AuthGoogle, both helpers can receive
 * the same results and each one acts only on its own.
 */
package com.ellaro.rosie.react.modules.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.ellaro.rosie.react.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class AuthGoogleRN(
    private val reactApplicationContext: ReactApplicationContext
) {
    companion object {
        const val RC_SIGN_IN_RN = 9103
    }

    /**
     * Holds the single pending promise between signIn and onActivityResult. A later signIn
     * overwrites it.
     */
    private var savedPromiseForGoogleRN: Promise? = null

    fun signIn(promise: Promise?, activity: Activity?) {
        // If building the client fails, the caller is rejected before its promise is saved, so no
        // result callback will ever look for it.
        val googleSignInClient = try {
            getGoogleSignInClient(activity ?: reactApplicationContext)
        } catch (t: Throwable) {
            timber.log.Timber.e(t, "GSO error for RN auth")
            promise?.reject("unexpected", "GSO error: ${t.message}", t)
            return
        }

        savedPromiseForGoogleRN = promise
        UiThreadUtil.runOnUiThread {
            val signInIntent = googleSignInClient.getSignInIntent()
            if (activity != null) {
                activity.startActivityForResult(signInIntent, RC_SIGN_IN_RN)
            } else {
                reactApplicationContext.currentActivity?.startActivityForResult(signInIntent, RC_SIGN_IN_RN)
            }
        }
    }

    private fun getGoogleSignInClient(context: Context): GoogleSignInClient {
        // The server auth code and the ID token are both requested for the same server client id,
        // so the response can give JavaScript either credential along with the email and profile
        // fields.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(context.getString(R.string.server_client_id))
            .requestEmail()
            .requestProfile()
            .requestIdToken(context.getString(R.string.server_client_id)) // Also request ID token
            .build()
        
        val client = GoogleSignIn.getClient(context, gso)
        // Signing out clears any cached account before the chooser opens.
        client.signOut()
        return client
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == RC_SIGN_IN_RN) {
            // The promise is consumed once, so a duplicate result for this request code is
            // ignored.
            val promise = savedPromiseForGoogleRN ?: return
            savedPromiseForGoogleRN = null
            
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task, promise)
        }
    }

    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>, promise: Promise) {
        try {
            // A failed sign-in is rethrown as ApiException and mapped to a code. For example,
            // NETWORK_ERROR becomes "network", a cancelled dialog becomes "google_user_canceled",
            // and anything else becomes "unexpected".
            val account = task.getResult(ApiException::class.java)
            promise.resolve(createGoogleAccountResponse(account))
        } catch (e: Exception) {
            val userErrorCode: String = when (e) {
                is ApiException -> AuthGoogleErrorCodes.fromException(e)
                else -> "unexpected"
            }
            // When the exception has no message, a fixed text is used so the rejection always
            // carries one.
            promise.reject(userErrorCode, e.message ?: "Google Sign-In failed", e)
            timber.log.Timber.e(e, "Google RN Auth failed")
        }
    }

    private fun createGoogleAccountResponse(account: GoogleSignInAccount): WritableMap {
        val response = Arguments.createMap()
        // Nullable account fields such as email, serverAuthCode or idToken are passed through as
        // they are.
        response.putString("id", account.id)
        response.putString("email", account.email)
        response.putString("displayName", account.displayName)
        response.putString("givenName", account.givenName)
        response.putString("familyName", account.familyName)
        response.putString("serverAuthCode", account.serverAuthCode)
        response.putString("idToken", account.idToken)
        // photoUrl is added only when present; otherwise the key is left out of the map.
        account.photoUrl?.let { 
            response.putString("photoUrl", it.toString())
        }
        response.putBoolean("isExpired", account.isExpired)
        
        // Add granted scopes
        val grantedScopes = account.grantedScopes
        // Scope URIs are joined with commas, so two granted scopes give "uriA,uriB" and no scopes
        // give an empty string.
        response.putString("grantedScopes", grantedScopes.joinToString(",") { it.scopeUri })
        
        return response
    }
}
