package com.ellaro.rosie.react.modules.auth

import com.facebook.react.bridge.Promise
import com.ellaro.rosie.data.auth.AccessTokenDto
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.auth.toUserProfileException
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.shared.applyIoScheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Sign-in with the code e-mailed to the user, and sign-up with e-mail and names only: each gets a
 * token, registers the account, then fetches and stores the profile the promise resolves with.
 */
class AuthPasswordLess(
    private val oAuthService: OAuthService,
    private val oAuthTokenProvider: OAuthTokenProvider,
    private val encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
    private val authCommon: AuthCommon
) {

    fun signIn(email: String, token: String, promise: Promise) {
        authenticate(email, oAuthService.getSignInPasswordLessToken(email, token), promise)
    }

    fun signUp(email: String, firstName: String, lastName: String, promise: Promise) {
        authenticate(email, oAuthService.getSignUpPasswordLessToken(email, firstName, lastName), promise)
    }

    private fun authenticate(email: String, token: Single<AccessTokenDto>, promise: Promise): Disposable =
        token.applyIoScheduler()
            .flatMap { accessTokenDto: AccessTokenDto ->
                oAuthTokenProvider.addOrFindAccount(email, accessTokenDto)
                authCommon.getUserProfileWithToken(accessTokenDto.access_token)
            }
            .subscribe({ userProfileDto: UserProfileDto ->
                encryptedSharedPreferenceService.saveUserPreference(userProfileDto)
                promise.resolve(userProfileDto.toReactMap())
            }, { cause ->
                authCommon.checkCloudFlareError(cause)
                if (cause.toUserProfileException() == null) {
                    promise.reject(AuthErrorCodes.network, cause)
                } else {
                    promise.reject(AuthErrorCodes.unexpected, cause)
                }
            })
}
