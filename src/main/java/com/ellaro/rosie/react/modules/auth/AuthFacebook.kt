/*
 * Runs Facebook sign-in for React Native and settles the caller's promise with the profile map or
 * an error code. signIn either reuses a current token whose email permission was not declined or
 * opens the login dialog. initFacebookLoginListener must run first, because dialog results reach
 * its listener only through onActivityResult. The token is exchanged with the backend, the account
 * may be stored under the Graph email, and the profile is fetched, saved and resolved. Rx
 * side-effect operators settle the promise, so subscribers pass empty handlers.
 */
package com.ellaro.rosie.react.modules.auth

import android.content.Intent
import android.os.Bundle

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import com.ellaro.rosie.data.auth.AccessTokenDto
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.auth.UserProfileException
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.Strings
import com.google.gson.Gson

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

import timber.log.Timber

class AuthFacebook(
    private val applicationContext: ReactApplicationContext,
    private val oAuthService: OAuthService,
    private val oAuthTokenProvider: OAuthTokenProvider,
    private val userProfileService: UserProfileWebService,
    private val encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
    private val authCommon: AuthCommon

) {
    /**
     * The promise waiting for the dialog's outcome. Each callback takes and clears it, so a
     * callback that finds no saved promise does nothing.
     */
    private var savedPromiseForFacebook: Promise? = null
    private var compositeDisposable = CompositeDisposable()
    private val fbCallbackManager: CallbackManager = CallbackManager.Factory.create()


    /**
     * Must receive the host activity's results. The callback manager passes Facebook login results
     * on to the listener registered in initFacebookLoginListener.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun signIn(promise: Promise?) {
        // The body runs on the UI thread because the dialog is launched from the current activity.
        // The promise is saved first so the login callback can find it.
        UiThreadUtil.runOnUiThread {
            savedPromiseForFacebook = promise

            if(AccessToken.getCurrentAccessToken() != null){
                // A current token whose declined permissions exclude email skips the dialog. When
                // the declined set is null, checkForEmailPermission returns true and the dialog
                // opens again.
                if (!checkForEmailPermission(
                        AccessToken.getCurrentAccessToken()?.declinedPermissions
                    ) && AccessToken.getCurrentAccessToken() != null
                ) {
                    compositeDisposable.add(
                        loginToEllaroWithFacebookToken(
                            AccessToken.getCurrentAccessToken()!!.token,
                            promise
                        ).subscribe({ }, { })
                    )
                } else {
                    // currentActivity!! throws if no activity is attached. The outcome arrives
                    // later through onActivityResult.
                    LoginManager.getInstance()
                        .logInWithReadPermissions(applicationContext.currentActivity!!, listOf("public_profile", "email"))
                }
            }else{
                LoginManager.getInstance()
                    .logInWithReadPermissions(applicationContext.currentActivity!!, listOf("public_profile", "email"))
            }
        }
    }

    // Returns true when "email" is among the given (declined) permissions, or when none are known
    private fun checkForEmailPermission(permissions: Set<String?>?): Boolean {
        return permissions?.contains("email") ?: true
    }

    /**
     * Exchanges the Facebook token with the backend, then runs a synchronous Graph me request for
     * email and name. Example: a response without an email key makes jsonObject["email"] throw
     * JSONException, so the promise is rejected with serverIssue and the chain ends empty. Errors
     * from the exchange reach doOnError. An IOException rejects with network. An HttpException
     * with status 401 rejects with serverIssue and "network_http_error:401". Anything else goes to
     * handleException.
     */
    fun loginToEllaroWithFacebookToken(accessToken: String, promise: Promise?): Maybe<UserProfileDto> {
        return (oAuthService.getFacebookSignIn(accessToken)
            .flatMapMaybe { accessTokenDto ->
                var meRequestRejected = false
                val request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken()
                ) { jsonObject, graphResponse ->
                    try {
                        if (jsonObject != null) {
                            if (jsonObject["email"].toString()
                                    .isNotBlank() && !accessTokenDto.refresh_token.isNullOrBlank()
                            ) {
                                // The account is stored only when the email is non-blank and the
                                // backend returned a refresh token. Otherwise the flow still goes
                                // on to fetch the profile.
                                oAuthTokenProvider.addOrFindAccount(
                                    jsonObject["email"].toString(), accessTokenDto
                                )
                            }
                        } else {
                            Timber.d("facebook me request is null")

                            // The promise is rejected here, and the profile fetch below is then
                            // skipped so the promise is settled once.
                            promise?.reject(AuthFacebookErrorCodes.serverIssue, "facebook me request is null")
                            meRequestRejected = true
                        }
                    } catch (e: JSONException) {
                        Timber.d("facebook json request is null")

                        promise?.reject(AuthFacebookErrorCodes.serverIssue, "facebook json request is null", e)
                        meRequestRejected = true
                    }
                }
                val parameters = Bundle()
                parameters.putString("fields", "email,name")
                request.parameters = parameters
                // executeAndWait runs synchronously, so the callback above has finished and
                // meRequestRejected is set before it is read below.
                request.executeAndWait()

                // getUserProfile settles the promise itself, so its errors end this chain without
                // reaching the handler below.
                if (meRequestRejected) Maybe.empty<UserProfileDto>()
                else Maybe.fromSingle(getUserProfile(promise)).onErrorComplete()
            }
            .doOnError { error ->
                when (error) {
                    is IOException -> promise?.reject(AuthErrorCodes.network, "network_io_error", error)
                    is HttpException -> promise?.reject(
                        AuthFacebookErrorCodes.serverIssue,
                        "network_http_error:" + error.code(),
                        error
                    )
                    else -> handleException(error, promise)
                }
            }).applyIoScheduler()
    }

    /**
     * Only this method registers the callback that settles the saved promise, so it must run
     * before any dialog result arrives. The SDK is initialized first if needed.
     */
    fun initFacebookLoginListener() {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(applicationContext)
        }

        LoginManager.getInstance().registerCallback(
            fbCallbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val currentPromise = savedPromiseForFacebook ?: return
                    savedPromiseForFacebook = null
                    val deniedPermissions = loginResult.recentlyDeniedPermissions
                    // Example: with a token and recently denied {"email"}, checkForEmailPermission
                    // returns true, so login is false and the dialog asks for email again. With
                    // denied {"public_profile"} or an empty set, the backend login goes ahead.
                    val shouldEmailPermissionBeChecked = loginResult.accessToken != null
                            && deniedPermissions != null && deniedPermissions.isNotEmpty()
                    val loginWithEmailPermission =
                        if (shouldEmailPermissionBeChecked) !checkForEmailPermission(deniedPermissions) else true
                    if (loginWithEmailPermission && AccessToken.getCurrentAccessToken() != null) {
                        loginToEllaroWithFacebookToken(AccessToken.getCurrentAccessToken()!!.token, currentPromise)
                            .subscribe({ }, { })
                    } else {
                        // The promise is put back because the dialog opened by
                        // triggerFacebookLogin reports to this same listener, which settles it on
                        // the next result.
                        savedPromiseForFacebook = currentPromise
                        triggerFacebookLogin()
                    }
                }

                override fun onCancel() {
                    val currentPromise = savedPromiseForFacebook ?: return
                    savedPromiseForFacebook = null
                    currentPromise.reject(AuthFacebookErrorCodes.userCanceled, "")
                }

                override fun onError(error: FacebookException) {
                    val currentPromise = savedPromiseForFacebook ?: return
                    savedPromiseForFacebook = null
                    Timber.d("facebook  request is errored ${error.message}")

                    currentPromise.reject(AuthErrorCodes.unexpected, error.message ?: "", error)
                    if (error is FacebookAuthorizationException) {
                        val authException = error
                        if (!Strings.isNullOrEmpty(authException.message)) {
                            Timber.d(
                                "facebook  request is errored with auth error ${(authException.message)}"
                            )
                            // Logging out clears the current token, so the next signIn finds none
                            // and opens the dialog instead of reusing the token.
                            LoginManager.getInstance().logOut()
                        }
                    }
                }
            })
    }

    /**
     * Asks for the email permission alone, after email was declined in an earlier dialog.
     */
    fun triggerFacebookLogin() {
        UiThreadUtil.runOnUiThread {
            LoginManager.getInstance().logInWithReadPermissions(
                applicationContext.currentActivity!!, listOf("email")
            )
        }
    }

    /**
     * cache() lets the internal subscription below start the request and replay its one result to
     * the caller's subscription, so the profile is fetched once. The promise is resolved after the
     * profile is saved, or rejected here on error. That is why the caller turns this Single's
     * errors into completion.
     */
    private fun getUserProfile(promise: Promise?): Single<UserProfileDto> {
        val fetchUserProfile = applyIoScheduler(userProfileService.getUser()).cache()
        fetchUserProfile
            .doOnSuccess { userProfileDto ->
                encryptedSharedPreferenceService.saveUserPreference(userProfileDto!!)
                promise?.resolve(userProfileDto.toReactMap())
            }
            .doOnError { error ->
                when (error) {
                    is IOException -> promise?.reject(AuthErrorCodes.network, error.message, error)
                    else -> handleException(error, promise)
                }
            }
            .subscribe({ }, { })
        return fetchUserProfile
    }

    /**
     * Turns a non-network error into a single rejection. checkCloudFlareError runs first on every
     * throwable. When the error text parses into a UserProfileException with a reason, the promise
     * is rejected with unexpected and that reason's text. A service_exception reason also logs out
     * of Facebook.
     */
    private fun handleException(throwable: Throwable, promise: Promise?) {
        authCommon.checkCloudFlareError(throwable)
        val errorString = AuthCommon.convertErrorToString(throwable)
        if (!Strings.isNullOrEmpty(errorString)) {
            try {
                val userException = Gson().fromJson(
                    errorString, UserProfileException::class.java
                )
                if (userException != null && userException.error_reason != null) {
                    if (userException.error_reason == ErrorReason.service_exception) {
                        LoginManager.getInstance().logOut()
                    }
                    promise?.reject(AuthErrorCodes.unexpected, userException.error_reason.toString())
                    return
                }
            } catch (ex: Exception) {
                // A body that cannot be parsed rejects here, and the generic rejection below is
                // skipped so the promise is settled once.
                promise?.reject(AuthErrorCodes.unexpected, ex.message, ex)
                ex.printStackTrace()
                return
            }
        }
        // Reached when the body is empty or carries no error reason.
        promise?.reject(AuthErrorCodes.unexpected, throwable.message, throwable)
    }
}
