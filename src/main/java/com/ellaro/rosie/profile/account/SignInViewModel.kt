/*
 * Signs a user in with a Facebook access token or a Google server auth code, exchanges it through
 * OAuthService, then loads the user's profile and reports the outcome to a listener. Each provider
 * flow stores the returned refresh token under the account's email, then hands off to
 * getUserProfile. getUserProfile records sign-up or sign-in analytics, starts a bookings sync,
 * saves the profile to encrypted preferences and calls back on signInStateChanged. Failures are
 * turned into a message id, an ErrorReason and a string code by handleException,
 * handleErrorExceptions and convertToString. signInStateChanged should be set before any login
 * call, or every outcome is silently dropped, and initFacebookLoginListener must run before the
 * Facebook login flow starts so its result reaches this class.
 */
package com.ellaro.rosie.profile.account

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.auth.UserProfileException
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profile.extension.trackingSessionModel
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.Strings
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.UserSession
import com.ellaro.rosie.tracking.event.LoginEvent
import com.ellaro.rosie.tracking.event.SignUpType
import com.ellaro.rosie.tracking.event.SignupEvent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson

import io.reactivex.Maybe
import io.reactivex.Single

import java.io.IOException
import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import org.json.JSONException

import retrofit2.HttpException

import timber.log.Timber

class SignInViewModel(
    var oAuthServiceProvider: OAuthService,
    var mUserProfileWebService: UserProfileWebService,
    var preferences: EncryptedSharedPreferenceService,
    var eventsAware: EventsAware,
    var locale: Locale,
    var oAuthTokenProvider: OAuthTokenProvider,
    val bigBrother: BigBrother,
    private val syncBookingsUseCase: SyncBookingsUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {


    /**
     * Holds the last profile delivered by getUserProfile; stays null until a profile request
     * succeeds.
     */
    var userProfileDto: UserProfileDto? = null


    /**
     * Receives every success and error report from this class; each report uses a safe call, so
     * nothing is reported while it is null.
     */
    var signInStateChanged: SignInStateChanged? = null


    /**
     * The Facebook LoginManager callback registered in initFacebookLoginListener only fires once
     * this manager is given the login activity's result.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun loginToEllaroWithFacebook(
        activity: Activity,
        accessToken: String,
        trackAutoLogin: Boolean = false,
        source: Page
    ):

            Maybe<UserProfileDto> {
        // The returned Single is flat-mapped, so nothing below runs until the caller subscribes to
        // the result.
        val facebookSignIn = oAuthServiceProvider.getFacebookSignIn(accessToken)

        // The lambda receives the OAuth token response as it; its refresh_token is what gets
        // stored for the Facebook account.
        val result = facebookSignIn.flatMapMaybe {
            // Fetch the Facebook email to store the refresh token under that account
            val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { json, _ ->
                try {

                    if (json != null) {
                        // get("email") throws JSONException when the field is absent, which lands
                        // in the catch below as code 1001 instead of skipping the account store.
                        if (!json.get("email").toString().isNullOrBlank()) {
                            if (!it.refresh_token.isNullOrBlank()) {
                                // The account is stored only when both the email and the refresh
                                // token are non-blank; otherwise sign-in continues without storing
                                // it.
                                oAuthTokenProvider.addOrFindAccount(json.get("email").toString(), it)

                            }
                        }
                    } else {
                        Timber.d("facebook me request is null")
                        signInStateChanged?.signInError(
                            errorCode = "1000",
                            errorType = ErrorReason.facebook_sdk,
                            messageId = R.string.login_facebook_error_server_issue
                        )
                    }
                } catch (e: JSONException) {
                    Timber.d("facebook json request is null")

                    signInStateChanged?.signInError(
                        errorCode = "1001",
                        errorType = ErrorReason.facebook_sdk,
                        messageId = R.string.login_facebook_error_server_issue
                    )
                }
            }
            // Asking only for email and name keeps the Graph response to the fields read in the
            // callback above.
            val parameters = Bundle()
            parameters.putString("fields", "email,name")
            request.parameters = parameters
            // executeAndWait blocks the current thread, so the email lookup and token store finish
            // before the profile request is built.
            request.executeAndWait()

            val userProfileSingle = getUserProfile(AuthType.Facebook, source, trackAutoLogin)
            var signupMaybe = Maybe.fromSingle(userProfileSingle)
            if (trackAutoLogin) {
                // This records a sign-in event when the caller's subscription receives the
                // profile, separate from the tracking getUserProfile performs on its own internal
                // subscription.
                signupMaybe = signupMaybe.doOnSuccess { userDto ->
                    trackSignInEvent(userDto, source, AuthType.Facebook, trackAutoLogin)
                }
            }
            syncSignInBooking()
            return@flatMapMaybe signupMaybe
        }

            .doOnError { error ->
                if (error is IOException) {
                    signInStateChanged?.signInError(
                        error,
                        R.string.login_facebook_error_server_issue,
                        ErrorReason.facebook_token,
                        errorCode = "1004"
                    )
                } else if (error is HttpException) {
                    signInStateChanged?.signInError(
                        error,
                        R.string.login_facebook_error_server_issue,
                        ErrorReason.facebook_token,
                        "${error.code()}"
                    )
                } else {
                    // Any other error has its text or HTTP error body read so handleException can
                    // try to parse a server ErrorReason from it.
                    val errorMsg = convertToString(error)
                    handleException(error, errorMsg)
                }
            }

        return result.applyIoScheduler()
    }

    private fun trackSignInEvent(user: UserProfileDto, source: Page, authType: AuthType, isAutoLogin: Boolean = false) {
        Timber.d("Smartlock trackSignInEvent $authType $isAutoLogin")
        // For a Facebook auto-login this yields "auto_facebook"; for a manual Google login it
        // yields "google".
        val property = getTrackingProperty(authType, isAutoLogin)

        // Session properties are added before the events are tracked, so both events carry the
        // user's session data.
        bigBrother.addSessionProperties(UserSession(user.trackingSessionModel()))
        bigBrother.track(ContentViewEvent(source, Action.SUCCEEDED, "user-profile|sign-in", property))
        // The LoginEvent is sent only when the profile has a userId; the content-view event is
        // sent either way.
        user.userId?.let {
            val signupType = getSignupType(authType)
            bigBrother.track(LoginEvent(signupType, it))
        }
    }

    private fun trackSignUpEvent(user: UserProfileDto, source: Page, authType: AuthType) {
        val property = getTrackingProperty(authType, false)
        bigBrother.addSessionProperties(UserSession(user.trackingSessionModel()))
        bigBrother.track(ContentViewEvent(source, Action.SUCCEEDED, "user-profile|sign-up", property))
        user.userId?.let {
            val signupType = getSignupType(authType)
            bigBrother.track(SignupEvent(signupType, it))
        }
    }

    private fun getTrackingProperty(authType: AuthType, isAutoLogin: Boolean): String {

        return if (isAutoLogin)
            when (authType) {
                AuthType.Facebook -> "auto_facebook"
                AuthType.Google -> "auto_google"
                AuthType.Email -> "auto_email"
            }
        else
            when (authType) {
                AuthType.Facebook -> "facebook"
                AuthType.Google -> "google"
                AuthType.Email -> "email"
            }
    }

    private fun getSignupType(authType: AuthType) = when (authType) {
        AuthType.Facebook -> SignUpType.Facebook
        AuthType.Google -> SignUpType.Google
        AuthType.Email -> SignUpType.Email
    }

    fun loginToEllaroWithGoogle(activity: Activity, gsa: GoogleSignInAccount, trackAutoLogin: Boolean = false, source: Page): Maybe<UserProfileDto> {
        Timber.d("Smartlock loginToEllaroWithGoogle  $trackAutoLogin")
        // The !! throws if the account has no server auth code, and that happens before any Rx
        // chain exists, so doOnError below never sees it.
        val serverAuthCode = gsa.serverAuthCode!!
        val googleSignIn = applyIoScheduler(oAuthServiceProvider.getGoogleSignIn(serverAuthCode))
        return googleSignIn.flatMapMaybe {
            if (!gsa.email.isNullOrBlank()) {

                if (!it.refresh_token.isNullOrBlank()) {
                    oAuthTokenProvider.addOrFindAccount(gsa.email!!, it)

                }
            }


            // Without an access token the flow fails with an NPE, which doOnError reports as the
            // Google error with code 1005.
            if (!Strings.isNullOrEmpty(it.access_token)) {
                val userProfileSingle = getUserProfile(AuthType.Google, source, trackAutoLogin)
                var signupMaybe = Maybe.fromSingle(userProfileSingle)

                if (trackAutoLogin) {
                    signupMaybe = signupMaybe.doOnSuccess { userDto -> trackSignInEvent(userDto, source, AuthType.Google, trackAutoLogin) }
                }
                syncSignInBooking()
                return@flatMapMaybe signupMaybe

            } else {
                return@flatMapMaybe Maybe.error<UserProfileDto>(NullPointerException("it.access_token is null"))
            }

        }.doOnError { error ->
            val error_message = convertToString(error)


            // The error text is parsed as a server error; when it yields an ErrorReason,
            // handleErrorExceptions reports it as a Google failure and the generic report at the
            // end is skipped.
            if (!Strings.isNullOrEmpty(error_message)) {
                try {
                    val userProfileException = Gson().fromJson(error_message, UserProfileException::class.java)

                    if (userProfileException != null && userProfileException.error_reason != null) {
                        val value = userProfileException.error_reason

                        // Only an HttpException has a status code; every other error is reported
                        // with the code "9999".
                        val errorCode = if (error is HttpException) "${error.code()}" else "9999"

                        handleErrorExceptions(value!!, true, false, errorCode)
                        return@doOnError
                    }

                } catch (e: Exception) {
                    // A body that fails to parse is reported here with code 1005, and execution
                    // then continues to the final report after the try block.
                    signInStateChanged?.signInError(
                        error,
                        R.string.sign_up_validation_error_google_error,
                        ErrorReason.google_sdk,
                        errorCode = "1005"
                    )
                    e.printStackTrace()
                }
            }
            // Reached when the error text is empty, when parsing throws, or when no error_reason
            // was found.
            signInStateChanged?.signInError(
                error,
                R.string.sign_up_validation_error_google_error,
                ErrorReason.google_sdk,
                errorCode = "1005"
            )


        }
    }


    /**
     * doFinally runs only on the path that starts the backend login, after that login completes or
     * fails.
     */
    fun initFacebookLoginListener(activity: Activity, source: Page, doFinally: io.reactivex.functions.Action = io.reactivex.functions.Action {}) {

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                var reAskEmail = false

                override fun onSuccess(loginResult: LoginResult) {

                    var recentlyDeniedPermissions = loginResult.recentlyDeniedPermissions

                    // Proceed unless the email permission was just denied
                    val cleanRequest = if (loginResult.accessToken != null && recentlyDeniedPermissions != null && recentlyDeniedPermissions.isNotEmpty()) !checkForEmailPermission(recentlyDeniedPermissions) else true

                    if (cleanRequest) {
                        val accessToken = AccessToken.getCurrentAccessToken()
                        if (accessToken != null) {
                            reAskEmail = false
                            loginToEllaroWithFacebook(activity, accessToken.token, false, source)
                                .doFinally(doFinally)
                                .subscribe({}, { error -> Timber.d(error) })
                            return
                        }

                    }

                    // Reached when email was denied or no current token exists; the listener is
                    // asked to start the Facebook login again.
                    reAskEmail = true
                    signInStateChanged?.triggerFacebookLogin()

                }

                override fun onCancel() {
                    Timber.d("facebook  request is cancelled")
                    // A cancelled dialog is reported with code 102 and the missing-info message.
                    signInStateChanged?.signInError(errorCode = "102", errorType = ErrorReason.facebook_sdk, messageId = R.string.login_facebook_error_missing_info)
                }

                override fun onError(error: FacebookException) {
                    Timber.d("facebook  request is errored ${error.message}")
                    signInStateChanged?.signInError(
                        errorCode = "190",
                        errorType = ErrorReason.facebook_sdk,
                        messageId = R.string.login_facebook_error_server_issue,
                        errorMessage = error.message ?: ""
                    )
                    // After an authorization error that has a message, the Facebook session is
                    // logged out so the next attempt starts without the rejected token.
                    if ((error is FacebookAuthorizationException) && !Strings.isNullOrEmpty(error.message)) {
                        Timber.d("facebook  request is errored with auth error ${error.message}")
                        LoginManager.getInstance().logOut()
                    }
                }
            })
    }

    /**
     * Parses the error body as a UserProfileException; an empty text, a parse failure or a missing
     * error_reason all fall back to the no-internet message with code 9999.
     */
    private fun handleException(throwable: Throwable, error_message: String) {
        if (!Strings.isNullOrEmpty(error_message)) {
            try {
                val userProfileException = Gson().fromJson(error_message, UserProfileException::class.java)
                if (userProfileException != null && userProfileException.error_reason != null) {
                    // A service_exception reason also logs the user out of Facebook before the
                    // error is mapped.
                    if (userProfileException.error_reason == ErrorReason.service_exception) {
                        LoginManager.getInstance().logOut()
                    }
                    val value = userProfileException.error_reason
                    val errorCode = if (throwable is HttpException) "${throwable.code()}" else "9999"
                    // This always passes isFacebook as true, so a mapped social error shows the
                    // Facebook message with code 1004, even when reached through the Google flow's
                    // getUserProfile.
                    handleErrorExceptions(value!!, true, true, errorCode)
                } else
                    signInStateChanged?.signInError(throwable, R.string.error_no_internet, errorCode = "9999", errorType = ErrorReason.unknown)
            } catch (e: Exception) {
                e.printStackTrace()
                signInStateChanged?.signInError(throwable, R.string.error_no_internet, errorCode = "9999", errorType = ErrorReason.unknown)
            }
        } else {
            signInStateChanged?.signInError(throwable, R.string.error_no_internet, errorCode = "9999", errorType = ErrorReason.unknown)
        }
    }

    internal fun getUserProfile(authType: AuthType, source: Page, isAutoLogin: Boolean): Single<UserProfileDto> {

        // cache() lets the internal subscription below and the caller's subscription share one
        // network call and one result, instead of fetching the profile twice.
        val userProfileSingle = applyIoScheduler(mUserProfileWebService.getUser()).cache()
        userProfileSingle
            .doOnSuccess { userProfileDtoFromService ->
                userProfileDto = userProfileDtoFromService

                // A user counts as new when created equals the Facebook or Google update
                // timestamp; for example, created equal to facebookUpdated means the account was
                // just made by this Facebook sign-in.
                val newUser: Boolean = userProfileDtoFromService.created != null && (userProfileDtoFromService.created == userProfileDtoFromService.facebookUpdated || userProfileDtoFromService.created == userProfileDtoFromService.googleUpdated)
                if (newUser) {
                    trackSignUpEvent(userProfileDtoFromService, source, authType)
                } else {
                    trackSignInEvent(userProfileDtoFromService, source, authType, isAutoLogin)
                }
                // The sync is started again here, in addition to the start in each provider flow.
                syncSignInBooking()
                preferences.saveUserPreference(userProfileDtoFromService)
                if (newUser) {
                    signInStateChanged?.newUserSignup()
                } else {
                    signInStateChanged?.successfulLogin()
                }
            }
            .doOnError { error ->
                if (error is IOException) {
                    // Only profile-request failures that are IOException skip body parsing and
                    // show the no-internet message directly.
                    signInStateChanged?.signInError(error, R.string.error_no_internet, ErrorReason.unknown, "9999")
                } else {
                    val error_message = convertToString(error)
                    handleException(error, error_message)
                }
            }
            .subscribe({}, { error -> Timber.d(error) })

        return userProfileSingle

    }

    /**
     * Only bad_credentials keeps the errorCode passed in; the listed service reasons use the fixed
     * codes 1004 or 1005, and any other reason becomes unknown with code 9999.
     */
    private fun handleErrorExceptions(reason: ErrorReason, isSocial: Boolean, isFacebook: Boolean, errorCode: String) {

        when (reason) {
            ErrorReason.bad_credentials -> signInStateChanged?.signInError(errorType = reason, messageId = R.string.sign_in_validation_error_wrong_credentials, errorCode = errorCode)

            ErrorReason.underlying_storage_exception,
            ErrorReason.unexpected_storage_exception,
            ErrorReason.storage_constraint_violated,
            ErrorReason.validation_error,
            ErrorReason.passenger_id_mismatch,
            ErrorReason.update_for_field_forbidden,
            ErrorReason.input_data_validation_mismatch,
            ErrorReason.empty_update,
            ErrorReason.user_rejected,
            ErrorReason.missing_email,
            ErrorReason.email_already_exists,
            ErrorReason.service_exception,
            ErrorReason.no_such_user -> if (isSocial) {
                if (isFacebook) {
                    signInStateChanged?.signInError(errorType = reason, messageId = R.string.login_facebook_error_server_issue, errorCode = "1004")
                } else {
                    Timber.e("GSO handleErrorExceptions %s", reason)

                    signInStateChanged?.signInError(errorType = reason, messageId = R.string.sign_up_validation_error_google_error, errorCode = "1005")
                }
            }

            else ->
                signInStateChanged?.signInError(errorType = ErrorReason.unknown, messageId = R.string.connectivity_alert_not_connected, errorCode = "9999")
        }
    }

    private fun convertToString(throwable: Throwable): String {
        return try {
            when (throwable) {
                is HttpException -> {
                    // The error body is read as a string; a null body makes !! throw, which the
                    // catch turns into an empty string.
                    throwable.response()?.errorBody()!!.string()
                }

                else -> {
                    throwable.toString()
                }
            }
        } catch (e: Exception) {
            // Returning "" makes callers skip JSON parsing and fall back to their generic error.
            Timber.e(e)
            ""
        }
    }

    fun checkForEmailPermission(recentlyDeniedPermissions: Set<String?>?): Boolean {
        // A null set counts as denied email; for example, {"public_profile"} returns false and
        // {"email"} returns true.
        return recentlyDeniedPermissions?.contains("email") ?: true
    }

    private fun syncSignInBooking() {
        // Runs on ioDispatcher within viewModelScope, so a sync still running is cancelled when
        // the ViewModel is cleared; the empty callback discards the result.
        viewModelScope.launch(ioDispatcher) {
            syncBookingsUseCase.invoke {}
        }
    }

    /**
     * Callbacks for sign-in results; signInError is used for every failure, with a message id, a
     * reason and a code such as "1004", "1005" or an HTTP status.
     */
    interface SignInStateChanged {

        fun triggerFacebookLogin()
        fun newUserSignup()

        fun successfulLogin()

        fun signInError(
            error: Throwable? = null,
            messageId: Int,
            errorType: ErrorReason,
            errorCode: String,
            errorMessage: String = ""
        )
    }
}
