/*
 * Bridges sign-in requests from React Native JavaScript to separate helpers for email,
 * passwordless, Facebook and two Google flows. The constructor builds every helper around one
 * shared AuthCommon and the same encrypted preference store. It then registers an activity
 * listener, so results from login screens opened by the helpers reach them. Bridge methods pass
 * the JavaScript promise to a helper, which settles it; the overloads without a promise pass null
 * instead.
 */
package com.ellaro.rosie.react.modules.auth

import android.app.Activity
import android.content.Intent

import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.ui.ToastManager

@ReactModule(name = "GEReactAuth")
class Auth(
    applicationContext: ReactApplicationContext,
    userProfileService: UserProfileWebService,
    apiLocale: OmioLocale,
    mConfigService: ConfigService,
    oAuthService: OAuthService,
    oAuthTokenProvider: OAuthTokenProvider,
    private val encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
    logger: LoggerService
) : ReactContextBaseJavaModule(applicationContext) {

    /**
     * Created before the init block runs, so every helper built there receives this single
     * instance for token setup and profile loading.
     */
    private val authCommon = AuthCommon(userProfileService, oAuthTokenProvider, logger)
    private val authGoogle: AuthGoogle
    private val authFacebook: AuthFacebook
    private val authEmail: AuthEmail
    private val authPasswordLess: AuthPasswordLess
    private val authGoogleRN: AuthGoogleRN

    /**
     * Each activity result reaching this module goes to all three handlers in turn; only the
     * Facebook handler also receives the result code.
     */
    private val activityEventListener = object : BaseActivityEventListener() {
        override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
            authFacebook.onActivityResult(requestCode, resultCode, data)
            authGoogle.onActivityResult(requestCode, data)
            authGoogleRN.onActivityResult(requestCode, data)
        }
    }

    /**
     * Must match the name in the ReactModule annotation, since JavaScript looks the module up by
     * this string.
     */
    override fun getName(): String = "GEReactAuth"

    init {
        authGoogle = AuthGoogle(
            applicationContext,
            oAuthService,
            oAuthTokenProvider,
            encryptedSharedPreferenceService,
            authCommon
        )
        authFacebook =
            AuthFacebook(
                applicationContext,
                oAuthService,
                oAuthTokenProvider,
                userProfileService,
                encryptedSharedPreferenceService,
                authCommon
            )
        authEmail =
            AuthEmail(
                userProfileService,
                oAuthService,
                oAuthTokenProvider,
                apiLocale,
                mConfigService,
                encryptedSharedPreferenceService,
                logger,
                authCommon
            )
        authPasswordLess =
            AuthPasswordLess(oAuthService, oAuthTokenProvider, encryptedSharedPreferenceService, authCommon)
        authGoogleRN = AuthGoogleRN(applicationContext)

        // Registered only after every helper is assigned, because the listener uses them as soon
        // as a result arrives.
        applicationContext.addActivityEventListener(activityEventListener)
        authFacebook.initFacebookLoginListener()
    }

    /*
    Email
     */

    @ReactMethod
    fun signInWithEmail(email: String, password: String, promise: Promise) {
        authEmail.signIn(email, password, promise)
    }

    @ReactMethod
    fun debugGetCurrentUserId(promise: Promise) {
        // Resolves with the stored profile's user id, or an empty string when no profile or id is
        // saved.
        promise.resolve(encryptedSharedPreferenceService.userProfile?.userId.orEmpty())
    }

    @ReactMethod
    fun debugSignOut(promise: Promise) {
        ToastManager.showMessage(
            currentActivity?.findViewById(android.R.id.content),
            "Not implemented on Android. Sign out from Settings for now",
            false
        )
        promise.resolve(null)
    }

    /**
     * Apple sign-in has no Android flow here: a toast is shown and the promise resolves with null
     * rather than rejecting, so JavaScript callers must treat null as no sign-in.
     */
    @ReactMethod
    fun signInWithApple(promise: Promise) {
        ToastManager.showMessage(
            currentActivity?.findViewById(android.R.id.content),
            "Not available on Android",
            false
        )
        promise.resolve(null)
    }

    @ReactMethod
    fun signInWithFacebook(promise: Promise) {
        authFacebook.signIn(promise)
    }

    /**
     * Native overload that passes null in place of a promise, so no JavaScript caller is notified
     * of the outcome.
     */
    fun signInWithFacebook() {
        authFacebook.signIn(null)
    }

    /**
     * Google
     */

    @ReactMethod
    fun signInWithGoogle(promise: Promise) {
        authGoogle.signIn(promise, null)
    }

    /**
     * Native counterpart of signInWithGoogle that uses the same helper, but with neither a promise
     * nor an activity.
     */
    fun signInWithGoogleRN() {
        authGoogle.signIn(null, null)
    }

    /**
     * Passes the caller's activity to the Google helper, where the bridge variants pass null.
     */
    fun signInWithGoogleForWeb(activity: Activity) {
        authGoogle.signIn(null, activity)
    }

    /**
     * Unlike the native signInWithGoogleRN, this bridge method uses the separate AuthGoogleRN
     * helper rather than AuthGoogle.
     */
    @ReactMethod
    fun signInWithGoogleRN(promise: Promise) {
        authGoogleRN.signIn(promise, null)
    }

    /*
    Passwordless
     */

    @ReactMethod
    fun signInWithPasswordLess(email: String, token: String, promise: Promise) {
        authPasswordLess.signIn(email, token, promise)
    }

    @ReactMethod
    fun signUpWithPasswordLess(email: String, firstName: String, lastName: String, promise: Promise) {
        authPasswordLess.signUp(email, firstName, lastName, promise)
    }

}
