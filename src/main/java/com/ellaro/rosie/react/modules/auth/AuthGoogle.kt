/*
 * Runs Google sign-in from the React bridge and turns the result into a logged-in user profile.
 * signIn saves the caller's promise and launches the Google account picker under request code
 * 9003. The host must then pass the activity result to onActivityResult, which takes the saved
 * promise once. The account's server auth code is exchanged through oAuthService for tokens, and
 * the account is stored when it has both an email and a refresh token. The profile is then fetched
 * with the access token, saved to encrypted preferences, and the promise is resolved or rejected
 * inside the Rx chain.
 */
package com.ellaro.rosie.react.modules.auth

import android.app.Activity
import android.content.Context
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.react.R
import com.ellaro.rosie.shared.Strings
import com.ellaro.rosie.shared.applyIoScheduler
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException

class AuthGoogle(
    private val reactApplicationContext: ReactApplicationContext,
    private val oAuthService: OAuthService,
    internal val oAuthTokenProvider: OAuthTokenProvider,
    private val encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
    internal val authCommon: AuthCommon
) {

    /**
     * Holds the single pending promise between signIn and onActivityResult. A second signIn before
     * the result arrives replaces it, and onActivityResult clears it so that a repeated result
     * finds nothing.
     */
    private var savedPromiseForGoogle: Promise? = null

    /**
     * Collects the backend login subscriptions started in handleGoogleSignInResult.
     */
    private var compositeDisposable = CompositeDisposable()

    // Falls back to the current React activity when no activity is given
    fun signIn(promise: Promise?, activity: Activity?) {
        // The client is built before the promise is saved, so if this fails the caller is rejected
        // here and any earlier pending promise stays untouched.
        val googleSignInClient = try {
            getGoogleSignInClient(activity ?: reactApplicationContext)
        } catch (t: Throwable) {
            timber.log.Timber.e(t, "GSO error ")
            promise?.reject(
                "unexpected", "GSO error: ${t.message}", t
            )
            return
        }

        savedPromiseForGoogle = promise
        // The promise is saved first so the result can find it, and launching is posted to the UI
        // thread, where startActivityForResult must run.
        UiThreadUtil.runOnUiThread {
            val signInIntent = googleSignInClient.getSignInIntent()
            if (activity != null) {
                activity.startActivityForResult(signInIntent, 9003)
            } else {
                reactApplicationContext.currentActivity?.startActivityForResult(
                    signInIntent, 9003
                )
            }
        }
    }

    /**
     * Requesting a server auth code for the server client id makes the returned account carry the
     * one-time code that loginToEllaroWithGoogle exchanges.
     */
    private fun getGoogleSignInClient(context: Context): GoogleSignInClient {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestServerAuthCode(
                context.getString(R.string.server_client_id)
            ).requestEmail().build()
        val client = GoogleSignIn.getClient(context, gso)

        // Signing out clears any cached Google account before the chooser is shown.
        client.signOut()
        return client
    }

    fun onActivityResult(requestCode: Int, data: android.content.Intent?) {
        // 9003 is the request code used for the sign-in activity
        if (requestCode == 9003) {
            // A result that arrives with no pending promise is dropped.
            val promise = savedPromiseForGoogle ?: return

            savedPromiseForGoogle = null
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(task, promise)
        }
    }


    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>, promise: Promise) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which the catch maps through
            // AuthGoogleErrorCodes. For example, status CANCELED becomes "google_user_canceled",
            // and any non-Api exception becomes "unexpected".
            val account = task.getResult(ApiException::class.java)
            // Both subscribe callbacks are empty because doOnSuccess and doOnError in
            // loginToEllaroWithGoogle already settle the promise.
            loginToEllaroWithGoogle(account, promise).subscribe({ }, { })
                .let { compositeDisposable.add(it) }
        } catch (e: Exception) {
            authCommon.checkCloudFlareError(e)

            val userErrorCode: String = when (e) {
                is ApiException -> {
                    AuthGoogleErrorCodes.fromException(e)
                }

                else -> "unexpected"
            }
            promise.reject(
                userErrorCode,
                e.message ?: "",
                e
            )
        }
    }

    private fun loginToEllaroWithGoogle(
        gsa: GoogleSignInAccount,
        promise: Promise
    ): Maybe<UserProfileDto> {
        // A null code throws here, synchronously inside the caller's try, so the promise is
        // rejected as "unexpected".
        val serverAuthCode = gsa.serverAuthCode!!

        return oAuthService.getGoogleSignIn(serverAuthCode).applyIoScheduler().flatMapMaybe {
            // The account is stored only when both the email and the refresh token are non-blank.
            // If either is missing, storage is skipped but the login continues.
            if (!gsa.email.isNullOrBlank() && !it.refresh_token.isNullOrBlank()) {
                oAuthTokenProvider.addOrFindAccount(gsa.email!!, it)
            }

            // A null or empty access token ends the chain with an error, which doOnError reports
            // as "unexpected".
            if (!Strings.isNullOrEmpty(it.access_token)) {
                return@flatMapMaybe Maybe.fromSingle(authCommon.getUserProfileWithToken(it.access_token!!))
            } else {
                return@flatMapMaybe Maybe.error<UserProfileDto>(
                    NullPointerException("it.access_token is null")
                )
            }
        }.doOnSuccess {
            // The profile is saved before the promise resolves, so the JavaScript side gets the
            // profile only after it is stored.
            encryptedSharedPreferenceService.saveUserPreference(it)
            promise.resolve(it.toReactMap())
        }.doOnError { ex ->
            when (ex) {
                is IOException -> promise.reject("network", ex.message, ex)
                else -> {
                    // Non-IO errors are first passed to checkCloudFlareError and then rejected
                    // with the message produced by AuthCommon.convertErrorToString.
                    authCommon.checkCloudFlareError(ex)
                    promise.reject("unexpected", AuthCommon.convertErrorToString(ex), ex)
                }
            }
        }
    }
}
