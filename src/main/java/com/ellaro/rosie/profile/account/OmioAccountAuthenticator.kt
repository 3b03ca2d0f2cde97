/*
 * Implements an Android account authenticator whose real work is in getAuthToken. The account's
 * stored password is used as a refresh token, traded through the OAuth service for a new access
 * token, and the new values are written back to the AccountManager. While the app is below the
 * started state, no network call is made and only the cached token can be returned. A failed
 * refresh returns an empty bundle. HTTP 400 to 411 removes the accounts, while an unknown host
 * keeps them. Adding, confirming, editing and updating credentials are not handled here.
 */
package com.ellaro.rosie.profile.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.ellaro.rosie.data.auth.AccessTokenDto
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.profile.ProfileConstants

import java.net.UnknownHostException
import java.util.Date

import retrofit2.HttpException

import timber.log.Timber

class OmioAccountAuthenticator(var context: Context, var oAuthService: OAuthService, var oAuthTokenProvider: OAuthTokenProvider) : AbstractAccountAuthenticator(context) {

    /**
     * Returns an empty bundle with no intent, so no account is created through this path.
     */
    override fun addAccount(response: AccountAuthenticatorResponse?, accountType: String?, authTokenType: String?, requiredFeatures: Array<out String>?, options: Bundle?): Bundle {
        return Bundle()
    }

    /**
     * For the supported token type the label is the type string itself; any other type, or null,
     * has no label.
     */
    override fun getAuthTokenLabel(authTokenType: String?): String? {
        if (authTokenType != null && authTokenType == ProfileConstants.AUTHTOKEN_TYPE) {
            return authTokenType
        }
        return null
    }

    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle {
        Timber.d("getAuthToken() account=${account?.name} type=${account?.type}")

        val bundle = Bundle()
        // A null or different type gets an error message bundle before the account is read.
        if (authTokenType != ProfileConstants.AUTHTOKEN_TYPE) {
            Timber.d("invalid authTokenType$authTokenType")
            bundle.putString(AccountManager.KEY_ERROR_MESSAGE, "invalid authTokenType")
            return bundle
        }

        val accountManager = AccountManager.get(context)
        // The password slot holds the refresh token, not a user password.
        val refreshToken = accountManager.getPassword(account)

        // An empty bundle carries no token and no error key, so the caller gets no token.
        if (refreshToken == null) {
            Timber.w("No refresh token available")
            return bundle
        }

        // Refreshing is skipped while the process is not at least started; the caller gets only
        // what peekAuthToken has cached, or an empty bundle.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Timber.i("App backgrounded, returning cached token instead of refreshing")
            val accessToken = accountManager.peekAuthToken(account, ProfileConstants.AUTHTOKEN_TYPE)
            if (accessToken != null) {
                bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account?.name)
                bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, ProfileConstants.ACCOUNT_TYPE)
                bundle.putString(AccountManager.KEY_AUTHTOKEN, accessToken)
                return bundle
            } else {
                Timber.w("No cached token available while app is backgrounded")
                return bundle
            }
        }

        Timber.i("Trying to refresh access token")
        // Blocks the calling thread until the refresh call finishes or fails.
        val token = refreshToken(refreshToken)
        if (token != null) {
            bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account?.name)
            bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, ProfileConstants.ACCOUNT_TYPE)
            bundle.putString(AccountManager.KEY_AUTHTOKEN, token.access_token)
            // The refresh token is replaced with the one just returned, so the next refresh uses
            // it.
            accountManager.setPassword(account, token.refresh_token)

            // Stored as a string of epoch milliseconds, for example now plus 3600 s gives now plus
            // 3,600,000 ms.
            accountManager.setUserData(account, "TOKEN_EXPIRY_DATE", calculateExpiryDateInMillis(token.expires_in).toString())
        }

        return bundle
    }

    fun calculateExpiryDateInMillis(expiresInSeconds: Int): Long {
        val nowInMillis = System.currentTimeMillis()
        // The Date round trip returns the same millisecond value it was given.
        val expiryTimeInMillis = nowInMillis + expiresInSeconds * 1000
        val expiryDate = Date(expiryTimeInMillis)
        return expiryDate.time
    }

    /**
     * Returns null on any failure; on success the new access token is posted to the
     * accessTokenChanged LiveData.
     */
    private fun refreshToken(refreshToken: String): AccessTokenDto? {
        Timber.d("refreshToken called")
        return try {
            oAuthService.refreshToken(refreshToken).blockingGet().also { dto ->
                dto?.also { oAuthTokenProvider.accessTokenChanged.postValue(it.access_token) }
            }
        } catch (t: Throwable) {
            // An unreachable host leaves the account in place, so a later call can retry with the
            // same refresh token.
            if (t is UnknownHostException) {
                // Network error: keep the user logged in
                Timber.i(t)
            } else {
                if (t is HttpException) {
                    // For example, a 401 removes all accounts, while a 500 is only logged.
                    if (t.code() in 400..411) {
                        Timber.wtf(t, "refreshTokenExpired")
                        oAuthTokenProvider.removeAccounts()
                    } else {
                        Timber.w(t)
                    }
                } else {
                    Timber.w(t)
                }
            }
            null
        }
    }

    /**
     * Every feature query reports false.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle {
        val bundle = Bundle()
        bundle.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false)
        return bundle
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? {
        return null
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? {
        return null
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle? {
        return null
    }
}
