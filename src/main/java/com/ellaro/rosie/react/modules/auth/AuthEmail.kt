/*
 * Performs email and password sign-in and sign-up through the OAuth and user profile services and
 * settles a React Native promise with the outcome. Sign-up creates the account and then runs the
 * same sign-in chain. That chain stores the token account, loads the profile with the new token
 * and saves it in encrypted preferences. After a sign-up with a name, it also updates the
 * profile's name. Failures of account creation and sign-in go to one handler that maps them to a
 * rejection code.
 */
package com.ellaro.rosie.react.modules.auth

import com.facebook.login.LoginManager
import com.facebook.react.bridge.Promise
import com.ellaro.rosie.data.auth.AccessTokenDto
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.auth.UserProfileException
import com.ellaro.rosie.data.auth.toUserProfileException
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.shared.applyIoScheduler

import io.reactivex.disposables.Disposable

class AuthEmail(
    private val userProfileService: UserProfileWebService,
    private val oAuthService: OAuthService,
    private val oAuthTokenProvider: OAuthTokenProvider,
    private val apiLocale: OmioLocale,
    private val mConfigService: ConfigService,
    private val encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
    private val logger: LoggerService,
    private val authCommon: AuthCommon
) {

    /**
     * Plain sign-in: didSignUp is false, so the empty names are never used.
     */
    fun signIn(email: String, password: String, promise: Promise) {
        doSignIn(email, password, false, "", "", promise)
    }

    fun signUp(email: String, password: String, firstName: String, lastName: String, promise: Promise) {
        userProfileService.createUser(
            email,
            password,
            apiLocale.locale,
            true,
            mConfigService.isAccountVerificationEnabled
        )
            .applyIoScheduler()
            .doOnComplete {
                // Sign-in starts only after the account is created; a creation error skips it and
                // goes to the error handler instead.
                doSignIn(email, password, true, firstName, lastName, promise)
            }
            .doOnError { handleEmailAuthError(it, promise) }
            .subscribe({ }, { })
    }

    private fun doSignIn(
        email: String,
        password: String,
        didSignUp: Boolean,
        firstName: String,
        lastName: String,
        promise: Promise,
    ): Disposable {
        return oAuthService.getAccessToken(email, password)
            .cache()  // ensure the access token is obtained only once
            .applyIoScheduler()
            .flatMap { accessTokenDto: AccessTokenDto? ->
                oAuthTokenProvider.addOrFindAccount(email, accessTokenDto!!)
                authCommon.getUserProfileWithToken(accessTokenDto.access_token)
            }
            .doOnSuccess { userProfileDto: UserProfileDto ->
                encryptedSharedPreferenceService.saveUserPreference(userProfileDto)
                // A name update runs only after a sign-up with at least one non-empty name; for
                // example, a first name with an empty last name still calls setName, which then
                // sets lastName to empty text.
                if (didSignUp && (firstName.isNotEmpty() || lastName.isNotEmpty())) {
                    setName(userProfileDto, firstName, lastName, promise)
                } else {
                    promise.resolve(userProfileDto.toReactMap())
                }
            }
            .doOnError { handleEmailAuthError(it, promise) }
            .subscribe({ }, { })
    }

    /**
     * Changes the passed profile in place before sending it, so the local object carries the new
     * names even if the update fails.
     */
    private fun setName(userProfileDto: UserProfileDto, firstName: String, lastName: String, promise: Promise) {
        userProfileDto.firstName = firstName
        userProfileDto.lastName = lastName

        userProfileService.updateUser(userProfileDto)
            .applyIoScheduler()
            .doOnSuccess { userProfileDto: UserProfileDto ->
                encryptedSharedPreferenceService.saveUserPreference(userProfileDto)

                promise.resolve(userProfileDto.toReactMap())
            }
            .doOnError { e: Throwable ->
                logger.sendLog(
                    KibanaErrorLoggerModel(
                        KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                        KibanaErrorLoggerModel.MODULE.IAM,
                        "/users"
                    ).apply {
                        message = "(RN) Error in setName: ${e.message}"
                    }
                )
                // A failed name update is only logged: the promise still resolves, with the
                // locally renamed profile, so the sign-up counts as successful.
                promise.resolve(userProfileDto.toReactMap())
            }
            .subscribe({ }, { })
    }

    private fun handleEmailAuthError(cause: Throwable, promise: Promise) {
        authCommon.checkCloudFlareError(cause)
        // A throwable that converts to no UserProfileException is reported to JavaScript with the
        // code network.
        when (val error: UserProfileException? = cause.toUserProfileException()) {
            null -> {
                promise.reject("network", cause)
            }
            else -> {
                // on a service exception the Facebook session is logged out as well
                if (error.error_reason == ErrorReason.service_exception) {
                    LoginManager.getInstance().logOut()

                    promise.reject("unexpected", error)
                } else {
                    // Other service errors get a code derived from the exception by
                    // AuthEmailErrorCodes.
                    promise.reject(AuthEmailErrorCodes.fromException(error), error)
                }
            }
        }

        cause.printStackTrace()
    }
}
