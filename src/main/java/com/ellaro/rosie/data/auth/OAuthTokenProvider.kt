/*
 * Supplies the OAuth access token for network and WebView use, keeping it in an in-memory cache
 * backed by AccountManager, with the encrypted preferences as fallback. Reads go through
 * getLastAuthToken, which fills the cache on first use via getLatestOAuthToken. When
 * configService.isRNRefreshAuthTokenEnabled is on, that path only peeks at stored tokens;
 * otherwise it invalidates the stored token and fetches a new one, either blocking or on the IO
 * dispatcher. Reads and non-null writes are posted to lastAuthTokenObserver, and tokens from
 * sign-in or a refresh are posted to accessTokenChanged. Refreshing needs an account, which
 * addOrFindAccount creates on sign-in with the refresh token as its password.
 */
package com.ellaro.rosie.data.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ellaro.rosie.data.R
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.DataConstants.ACCOUNT_TYPE
import com.ellaro.rosie.data.util.DataConstants.AUTHTOKEN_TYPE
import com.ellaro.rosie.data.util.DataUtil
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Cookie
import timber.log.Timber

class OAuthTokenProvider(
    var encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
    var context: Context,
    val configService: ConfigService
) {

    private val accountManager: AccountManager = AccountManager.get(context)
    /**
     * Gets the token after sign-in or a refresh, and an empty string from removeAccounts.
     */
    var accessTokenChanged: MutableLiveData<String?> = MutableLiveData()

    companion object {
        const val RC_SIGN_IN = 9003
    }

    /**
     * In-memory copy of the token; null means it is not loaded, so the next getLastAuthToken goes
     * back to the stores.
     */
    private var cachedAuthToken: String? = null

    var lastAuthToken: String?
        @JvmName("lastAuthToken") get() = getLastAuthToken()
        @JvmName("lastAuthToken") set(value) = setLastAuthToken(value)
    private val lastAuthTokenObserver: MutableLiveData<String?> = MutableLiveData()

    /**
     * Blocks parallel asynchronous refreshes: it is set before the IO coroutine launches and
     * cleared when the coroutine ends, whether or not a token came back.
     */
    private var isAuthTokenRequestInProgress = false

    fun lastAuthTokenObserver(): LiveData<String?> = lastAuthTokenObserver

    fun getLastAuthToken(): String? {
        // Loads from the stores only when the cache is null, so a cached token keeps being
        // returned until a refresh or setLastAuthToken replaces it.
        this.cachedAuthToken = this.cachedAuthToken ?: getLatestOAuthToken()
        // Posts on every call, cached or not, so each read notifies observers; a null result is
        // posted too.
        lastAuthTokenObserver.postValue(cachedAuthToken)
        return cachedAuthToken
    }

    /**
     * A null value only clears the cache: the AccountManager token is left as is and observers are
     * not notified, so the next read reloads from the stores.
     */
    fun setLastAuthToken(value: String?) {
        this.cachedAuthToken = value
        if (value != null) {
            setAuthToken(value)
            lastAuthTokenObserver.postValue(value)
        }
    }

    /**
     * Read-only lookup that never invalidates or fetches: it returns the first account's stored
     * token, or the encrypted-preferences key when there is no account or the account holds no
     * token.
     */
    fun peekAuthToken(): String? {
        // The user info is saved in an Account Model through AccountManager
        val accounts = accountManager.getAccountsByType(AUTHTOKEN_TYPE)
        timber.log.Timber.d("peekAuthToken - accounts count: ${accounts.size}, accountType: $AUTHTOKEN_TYPE")

        return if (accounts.isEmpty()) {
            // no account found, fall back to EncryptedSharedPreference
            val fallbackToken = encryptedSharedPreferenceService.authKey
            timber.log.Timber.d("peekAuthToken - no accounts, fallback from encrypted prefs: ${if (fallbackToken.isNullOrBlank()) "null/blank" else "present"}")
            fallbackToken
        } else {
            val account = accounts[0]
            val peeked = accountManager.peekAuthToken(account, AUTHTOKEN_TYPE)
            timber.log.Timber.d("peekAuthToken - account: ${account.name}, peekAuthToken result: ${if (peeked.isNullOrBlank()) "null/blank" else "present"}")
            peeked ?: encryptedSharedPreferenceService.authKey
        }
    }

    /**
     * With isAsyncRequest false the caller waits for the network fetch; the default true starts
     * the fetch in the background and returns what is cached. It returns null without doing
     * anything while an asynchronous refresh is already running.
     */
    private fun getLatestOAuthToken(isAsyncRequest: Boolean = true): String? {
        timber.log.Timber.d("getLatestOAuthToken called - isRNRefreshAuthTokenEnabled: ${configService.isRNRefreshAuthTokenEnabled()}")
        // The user info is saved in an Account Model through AccountManager
        val accounts = accountManager.getAccountsByType(AUTHTOKEN_TYPE)
        val authKey: String?
        val isRNRefreshAuthTokenEnabled = configService.isRNRefreshAuthTokenEnabled()
        // With the flag on, the token is only read, as in peekAuthToken, with no invalidation and
        // no fetch.
        if (isRNRefreshAuthTokenEnabled) {
            authKey = if (accounts.isEmpty()) {
                encryptedSharedPreferenceService.authKey
            } else {
                val account = accounts[0]
                accountManager.peekAuthToken(account, AUTHTOKEN_TYPE) ?: encryptedSharedPreferenceService.authKey
            }
            return authKey
        } else {

            if (isAuthTokenRequestInProgress && isAsyncRequest) {
                return null
            }

            authKey = if (accounts.isEmpty()) {
                // no account found, fall back to EncryptedSharedPreference
                encryptedSharedPreferenceService.authKey
            } else {
                val account = accounts[0]

                // invalidate the cached token so that a fresh one is fetched
                var oldToken: String? = accountManager.peekAuthToken(account, AUTHTOKEN_TYPE)
                // Invalidating first makes blockingGetAuthToken ask the authenticator for a new
                // token instead of handing back the stored one.
                if (oldToken != null) {
                    timber.log.Timber.d("accountManager INVALIDATING auth token - this will cause peekAuthToken to return null!")
                    accountManager.invalidateAuthToken(ACCOUNT_TYPE, oldToken)
                }

                // password is the refreshToken to load the new token
                //TODO: check if refreshToken is expired
                timber.log.Timber.d("calling accountManager.blockingGetAuthToken")

                // Synchronous requests block the thread until a new token is available

                if (!isAsyncRequest) {
                    // If the blocking fetch yields null, the cache becomes null, and the
                    // getLastAuthToken calls below re-enter getLatestOAuthToken with its
                    // asynchronous default.
                    this.setLastAuthToken(blockingGetAuthToken(accounts, oldToken))
                    this.accessTokenChanged.postValue(getLastAuthToken())
                    return getLastAuthToken()
                } else {
                    // The refresh runs on the IO dispatcher so the caller is not blocked; until it
                    // finishes, the cached or fallback token is what gets returned. The flag is set
                    // before the launch, so the getLastAuthToken call below starts no second refresh.
                    isAuthTokenRequestInProgress = true
                    GlobalScope.launch(Dispatchers.IO) {
                        val updatedToken = blockingGetAuthToken(accounts, oldToken)
                        // A blank result leaves the cache as it was, so the previously cached
                        // token stays in use.
                        if (!updatedToken.isNullOrBlank()) {
                            setLastAuthToken(updatedToken)
                            accessTokenChanged.postValue(getLastAuthToken())
                        }
                        isAuthTokenRequestInProgress = false
                    }
                    // This value becomes authKey: the cached token, or null when none is cached,
                    // as the refresh in progress makes getLatestOAuthToken return null; it is also
                    // posted to lastAuthTokenObserver.
                    getLastAuthToken()
                }
            }
        }
        timber.log.Timber.d("OAuthTokenProvider getLatestOAuthToken ${if (authKey.isNullOrBlank()) "null/blank" else "present"}")
        return authKey
    }

    /**
     * True when the stored expiry is missing, not a number, or at most five minutes away; for
     * example, an expiry of 1,000,000 ms with now at 760,000 leaves 240,000 ≤ 300,000, so the
     * result is true.
     */
    private fun tokenIsAboutToExpire(account: Account): Boolean {
        val tokenExpiryDateInMillis =
            accountManager.getUserData(account, "TOKEN_EXPIRY_DATE")?.toLongOrNull()
        val nowInMillis = System.currentTimeMillis()
        val remainingTimeLeft = tokenExpiryDateInMillis?.minus(nowInMillis)

        // tolerance of 5 minutes before the actual expiry
        return remainingTimeLeft == null || remainingTimeLeft <= 5 * 60 * 1000
    }

    /**
     * Returns the new token, or oldToken when AccountManager throws one of the three caught
     * exceptions, because the assignment then never runs; passing false for notifyAuthFailure
     * means no user prompt is raised.
     */
    private fun blockingGetAuthToken(accounts: Array<Account>, oldToken: String?): String? {
        var authToken = oldToken
        return try {
            authToken = accountManager.blockingGetAuthToken(accounts[0], AUTHTOKEN_TYPE, false)
            // A null result is returned as null and is not replaced by oldToken.
            if (authToken == null) {
                timber.log.Timber.wtf("accountManager couldn't refresh the token")
            } else {
                timber.log.Timber.i("accountManager got token")
                // the old token is no longer needed once a new one was received
                accountManager.invalidateAuthToken(ACCOUNT_TYPE, oldToken)
            }
            authToken
        } catch (e: AuthenticatorException) {
            timber.log.Timber.w(e, "AuthenticatorException during token refresh: ${e.message}")
            authToken
        } catch (e: IOException) {
            timber.log.Timber.w(e, "IOException during token refresh")
            authToken
        } catch (e: OperationCanceledException) {
            timber.log.Timber.w(e, "Token refresh was cancelled")
            authToken
        }
    }


    /**
     * Reuses the first existing account and keeps its name even if the email differs; only a new
     * account takes the given email. The expiry stored under TOKEN_EXPIRY_DATE is what
     * tokenIsAboutToExpire reads later.
     */
    fun addOrFindAccount(email: String, token: AccessTokenDto): Account {
        // notify observers about the new access token
        accessTokenChanged.postValue(token.access_token)

        val accounts = accountManager.getAccountsByType(ACCOUNT_TYPE)
        val account = if (accounts.isEmpty()) {
            Account(email, ACCOUNT_TYPE)
        } else {
            accounts[0]
        }
        try {
            //when there are no accounts registered, only then register a new account
            if (accounts.isEmpty()) {
                accountManager.addAccountExplicitly(account, token.refresh_token, null)
                accountManager.setUserData(
                    account,
                    "TOKEN_EXPIRY_DATE",
                    calculateExpiryDateInMillis(token.expires_in).toString()
                )
            } else {
                // if account already exists, update the refresh token password and user data
                accountManager.setPassword(account, token.refresh_token)
                accountManager.setUserData(
                    account,
                    "TOKEN_EXPIRY_DATE",
                    calculateExpiryDateInMillis(token.expires_in).toString()
                )
            }
            setLastAuthToken(token.access_token)
            accountManager.setAuthToken(account, AUTHTOKEN_TYPE, token.access_token)
        } catch (e: SecurityException) {
            timber.log.Timber.w(e)
        }
        return account
    }

    // store the access token on the first account
    private fun setAuthToken(
        authKey: String
    ) {
        val accounts = accountManager.getAccountsByType(AUTHTOKEN_TYPE)
        if (accounts.isNotEmpty()) {
            accountManager.setAuthToken(accounts[0], AUTHTOKEN_TYPE, authKey)
        }
    }

    /**
     * Adds the argument to the current time in milliseconds; for example, now 1,000,000 with
     * 3,600,000 gives 4,600,000, and the Date round trip returns that same value.
     */
    fun calculateExpiryDateInMillis(expiresInMillis: Int): Long {
        val expiryDateInMillis = System.currentTimeMillis() + expiresInMillis
        return Date(expiryDateInMillis).time
    }

    /**
     * Clears the stored profile and the cache before removing accounts; removeAccount is called
     * without a callback, so removal finishes after this method returns.
     */
    fun removeAccounts() {
        encryptedSharedPreferenceService.deleteUserProfile()
        setLastAuthToken(null)
        val accounts = accountManager.getAccountsByType(AUTHTOKEN_TYPE)
        for (account in accounts) {
            accountManager.removeAccount(account, null, null)
        }
        // An empty string, not null, signals sign-out to accessTokenChanged observers.
        accessTokenChanged.postValue("")
    }

    /**
     * For the WebView activity set the cookies on the shared manager so it can be used to set the "authorization" cookie
     */
    fun updateSessionCookies(cookies: MutableList<Cookie>) {
        // Mutates the caller's list: with a token it appends Authorization cookies for each
        // domain, and without one it removes every Authorization entry. Each cookie left in the
        // list, including ones the caller passed in, is then written to the WebView cookie store.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Clears earlier session cookies so they do not sit beside the ones written below.
        cookieManager.removeSessionCookies(null)
        if (!getLastAuthToken().isNullOrBlank()) {
            // getLastAuthToken is called twice here, and each call posts to lastAuthTokenObserver.
            getLastAuthToken()?.apply {

                val ellaroCookie =
                    Cookie.Builder().name("Authorization").value(this).domain("brand-a.example").build()

                val omioCookie =
                    Cookie.Builder().name("Authorization").value(this).domain("brand-b.example").build()

                val webHostCookie =
                    Cookie.Builder().name("Authorization").value(this)
                        .domain(context.getString(R.string.web_host_prefix)).build()

                // QA builds also get cookies for a QA host and for localhost.
                if (DataUtil.isQA()) {
                    cookies.add(
                        Cookie.Builder().name("Authorization").value(this)
                            .domain("brand-b.qa.brand-a.example").build()
                    )
                    cookies.add(
                        Cookie.Builder().name("Authorization").value(this)
                            .domain("localhost").build()
                    )
                }

                cookies.add(ellaroCookie)
                cookies.add(omioCookie)
                cookies.add(webHostCookie)
            }
        } else {
            //delete Authorization cookie
            cookies.removeAll { it.name == "Authorization" }
        }
        if (!cookies.isNullOrEmpty()) {
            for (cooky in cookies) {
                // Only name, value and Domain go into the string, so the path, expiry and secure
                // flags of the okhttp Cookie are not passed on.
                val cookieString = "${cooky.name}=${cooky.value}; Domain=${cooky.domain}"
                timber.log.Timber.d("adding cookie to webview %s", "${cooky.name}; Domain=${cooky.domain}")
                cookieManager.setCookie(cooky.domain, cookieString)
            }
            // flush writes the cookies to persistent storage right away.
            cookieManager.flush()
        }
    }

    /**
     * With the flag on, it returns the cached or stored token without refreshing. Otherwise it
     * runs the invalidate-and-fetch path, which in the default asynchronous mode returns the
     * cached token, or null, while the new one loads.
     */
    fun refreshToken(isAsyncRequest: Boolean = true): String? {
        return when (val isRNRefreshAuthTokenEnabled = configService.isRNRefreshAuthTokenEnabled()) {
            true -> {
                Timber.d("RN is handling token refresh, returning current token")
                getLastAuthToken()
            }
            else -> {
                Timber.d("Refreshing token explicitly")
                getLatestOAuthToken(isAsyncRequest)
            }
        }
    }
    
    /**
     * Refreshes only when the flag is off, an account exists and its token is within five minutes
     * of expiry, so frequent calls do not force a fetch each time.
     */
    fun refreshTokenWithoutReturn(isAsyncRequest: Boolean = true) {
        if (!configService.isRNRefreshAuthTokenEnabled()) {
            val accounts: Array<Account> = accountManager.getAccountsByType(AUTHTOKEN_TYPE)
            if (accounts.isNotEmpty()) {
                val account = accounts[0]
                if (tokenIsAboutToExpire(account)) {
                    // Cache new token in memory before the token expires
                    refreshToken(isAsyncRequest)
                }
            }
        }
    }
}
