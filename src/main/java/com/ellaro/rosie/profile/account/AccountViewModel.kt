/*
 * Runs the account flows for the profile screen: password sign-in, sign-up, password reset and
 * name updates against the user profile web service, reporting each result through an optional
 * RxJava observer. Sign-in gets an OAuth token, registers the account with the token provider,
 * stores the token as the last one, then loads the profile. The profile is kept in memory and in
 * encrypted preferences, and its tracking model is added to the analytics session. Sign-up and
 * password reset chain into sign-in when they complete. Failures are sent to the remote logger and
 * usually to the analytics tracker, then passed to the observer as a UserProfileException when the
 * throwable can be mapped to one.
 */
package com.ellaro.rosie.profile.account

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.facebook.login.LoginManager
import com.ellaro.rosie.bookings.di.IoDispatcher
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase
import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.auth.UserProfileException
import com.ellaro.rosie.data.auth.toUserProfileException
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.locale.OmioLocale
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.logging.kibana.KibanaBaseLoggerModel
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.profile.extension.trackingSessionModel
import com.ellaro.rosie.profile.service.UserProfileWebService
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.shared.Strings
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.UserSession
import com.ellaro.rosie.tracking.context.LoginErrorContext
import com.ellaro.rosie.tracking.context.LoginErrorModel
import com.ellaro.rosie.util.FieldValidator
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * The CheckResult suppression covers the subscribe calls below whose returned Disposable is not
 * kept.
 */
@SuppressLint("CheckResult")
class AccountViewModel constructor(var userProfileService: UserProfileWebService,
                                           var encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
                                           var loggerService: LoggerService,
                                           var apiLocale: OmioLocale,
                                           var mConfigService: ConfigService,
                                           var settingsService: SettingsService,
                                           var oAuthService: OAuthService,
                                           var locale: Locale,
                                           var signInViewModel: SignInViewModel,
                                           var oAuthTokenProvider: OAuthTokenProvider,
                                           var context: Context,
                                           val bigBrother: BigBrother,
                                           private val syncBookingsUseCase: SyncBookingsUseCase,
                                           @IoDispatcher private val ioDispatcher: CoroutineDispatcher): ViewModel() {

    companion object {
        /**
         * Builds a Google sign-in client that asks for the user's email and a server auth code for
         * the server client id in resources.
         */
        fun getGoogleSignInClient(context: Context): GoogleSignInClient {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestServerAuthCode(context.getString(R.string.server_client_id))
                    .requestEmail()
                    .build()
            return GoogleSignIn.getClient(context, gso)
        }
    }


    /**
     * Cleared in onCleared.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Current profile, seeded from encrypted preferences at construction and replaced after a
     * successful profile fetch or name update.
     */
    var userProfileDto: UserProfileDto? = null

    init {
        userProfileDto = encryptedSharedPreferenceService.userProfile
    }

    fun isEmailValid(email: String?): Boolean {
        return FieldValidator.isValidEmail(email)
    }

    fun isPasswordValid(password: String?): Boolean {
        return FieldValidator.isValidPassword(password)
    }

    fun isValidName(name: String): Boolean {
        return FieldValidator.isValidName(name)
    }

    fun isVerificationCodeValid(code: String?): Boolean {
        return !Strings.isNullOrEmpty(code)
    }
    /**
     * Initiates the sign-in flow.
     * @param email The user's email address.
     * @param password The user's password.
     * @param observer An optional observer to receive the result of the sign-in process.
     */
    fun signIn(email: String, password: String, observer: SingleObserver<UserProfileDto>? = null): Disposable {
       // cache() replays the single token result to later subscribers. The empty error consumer in
       // subscribe stops RxJava from treating failures as unhandled, since they are already
       // processed in doOnError.
       return oAuthService.getAccessToken(email, password).cache()
            .applyIoScheduler()
            .doOnError {
                // The parsed error field is preferred, and the throwable message is the fallback
                // when mapping yields null or has no error.
                val userProfileException: UserProfileException? = it.toUserProfileException()
                val errorKey: String? = userProfileException?.error ?: it.message
                sendLoggerLogs(path = "POST oauth/token", errorKey)
                bigBrother.track(
                    ContentViewEvent(
                        Page.SIGN_IN,
                        Action.FAILED,
                        "user-profile|sign-in",
                        "email",
                        emptyList(),
                        getLoginErrorContexts(userProfileException, it)
                    )
                )
                handleSignInError(userProfileException, it, observer)
            }
            .flatMap { oAuth ->
                Timber.d("onCredentialSavedFromSmartlock  $email")
                // The account is registered with the token provider before the profile request
                // starts.
                oAuthTokenProvider.addOrFindAccount(email, oAuth)
                getUserProfileWithToken(oAuth.access_token, observer)
            }
            .subscribe({ }, { })
    }

    /**
     * Saves the token as the last auth token, then fetches the user. The observer is notified
     * here, so callers of signIn get the profile through it rather than through the returned
     * Disposable.
     */
    fun getUserProfileWithToken(access_token: String, observer: SingleObserver<UserProfileDto>?): Single<UserProfileDto> {
        oAuthTokenProvider.setLastAuthToken(access_token)
        return userProfileService.getUser()
            .applyIoScheduler()
            .doOnSuccess {
                userProfileDto = it
                encryptedSharedPreferenceService.saveUserPreference(it)
                // Analytics session properties are derived from the fetched profile on each
                // successful fetch.
                bigBrother.addSessionProperties(UserSession(it.trackingSessionModel()))
                // The observer is called only after the in-memory and persisted copies are
                // updated.
                observer?.onSuccess(it)
            }
            .doOnError {
                val userProfileException: UserProfileException? = it.toUserProfileException()
                val errorKey: String? = userProfileException?.error ?: it.message
                sendLoggerLogs(path = "GET users", errorKey)
                bigBrother.track(
                    ContentViewEvent(
                        Page.SIGN_IN,
                        Action.FAILED,
                        "user-profile|sign-in",
                        "email",
                        emptyList(),
                        getLoginErrorContexts(userProfileException, it)
                    )
                )
                handleSignInError(userProfileException, it, observer)
            }
    }

    private fun syncSignInBooking() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, and the sync runs
        // on the injected IO dispatcher.
        viewModelScope.launch(ioDispatcher) {
            syncBookingsUseCase { }
        }
    }

    fun signup(email: String, password: String, observer: SingleObserver<UserProfileDto>? = null) {
        // The boolean arguments are a fixed true and the remote config flag for account
        // verification.
        userProfileService.createUser(email, password, apiLocale.locale, true, mConfigService.isAccountVerificationEnabled())
            .applyIoScheduler()
            .doOnComplete {
                // On success the new account is signed in with the same credentials, and the
                // observer ends up receiving the loaded profile.
                signIn(email, password, observer)
            }
            .doOnError {
                val userProfileException: UserProfileException? = it.toUserProfileException()
                val errorKey: String? = userProfileException?.error ?: it.message
                // Unlike the sign-in logs, this one sends the email as user_id.
                sendLoggerLogs(path = "POST users", errorKey, email)
                handleSignUpError(userProfileException, it, observer, email, password)
            }
            .subscribe({ }, { })
    }

    /**
     * The observer is required here and gets completion or the raw error, which is not mapped to a
     * UserProfileException.
     */
    fun resetPassword(email: String, observer: CompletableObserver) {
        userProfileService.resetPasswordRequest(email)
            .applyIoScheduler()
            .doOnComplete { observer.onComplete() }
            .doOnError {
                sendLoggerLogs(path = "POST users/passwords/request_reset", it.message, email)
                observer.onError(it) }
            .subscribe({ }, { })
    }

    fun setNewPassword(email: String, verificationCode: String, newPassword: String, observer: SingleObserver<UserProfileDto>?) {
        userProfileService.resetPassword(email, verificationCode, newPassword)
            .applyIoScheduler()
            .doOnComplete {
                // After a successful reset the user is signed in with the new password, so the
                // observer gets a profile and not just completion.
                signIn(email, newPassword,observer)
            }
            .doOnError {
                val userProfileException: UserProfileException? = it.toUserProfileException()
                // This flow logs error_description rather than error when the exception can be
                // mapped.
                val errorKey: String? = userProfileException?.error_description ?: it.message
                sendLoggerLogs(path = "POST users/passwords/reset", errorKey,  email)
                observer?.onError(userProfileException ?: it)
                bigBrother.track(ContentViewEvent(Page.NEW_PASSWORD, Action.FAILED, "user-profile|sign-in", "email", emptyList(), getLoginErrorContexts(userProfileException, it)))
            }
            .subscribe({ }, { })
    }

    fun updateUserName(firstName: String, lastName: String, observer: SingleObserver<UserProfileDto>?) {
        // The request body sets only the first and last name. All other fields keep their
        // UserProfileDto defaults.
        userProfileService.updateUser(UserProfileDto().apply {
            this.firstName = firstName
            this.lastName = lastName
        })
            .applyIoScheduler()
            .doOnSuccess {
                userProfileDto = it
                // The updated profile replaces the in-memory and persisted copies, but the
                // analytics session is not refreshed here.
                encryptedSharedPreferenceService.saveUserPreference(it)
                observer?.onSuccess(it)
            }
            .doOnError {
                val userProfileException: UserProfileException? = it.toUserProfileException()
                // Failures here are forwarded to the observer only. They are neither logged nor
                // tracked.
                observer?.onError(userProfileException ?: it)
            }
            .subscribe({ }, { })
    }

    private fun handleSignUpError(userProfileException: UserProfileException? , throwable: Throwable, observer: SingleObserver<UserProfileDto>?, email: String,
                                  password: String) {
        // If the email already exists, sign-up becomes a sign-in with the same credentials. A
        // wrong password then goes through the sign-in error path and is tracked as a SIGN_IN
        // failure, not SIGN_UP.
        if (userProfileException?.error_reason == ErrorReason.email_already_exists) {
            signIn(email, password, observer)
        } else {
            bigBrother.track(ContentViewEvent(
                Page.SIGN_UP,
                Action.FAILED,
                "user-profile|sign-up",
                "email",
                emptyList(),
                getLoginErrorContexts(userProfileException, throwable)))
            observer?.onError(userProfileException ?: throwable)
        }
    }

    /**
     * There are three outcomes. A service_exception logs the Facebook session out and forwards the
     * mapped exception. Any other non-null reason forwards the mapped exception. A null mapping or
     * null reason forwards the raw cause.
     */
    private fun handleSignInError(userProfileException: UserProfileException?, cause: Throwable, observer: SingleObserver<UserProfileDto>?) {
        if (userProfileException?.error_reason == ErrorReason.service_exception) {
            LoginManager.getInstance().logOut()
            observer?.onError(userProfileException)
        }
        else if (userProfileException?.error_reason != null) {
            observer?.onError(userProfileException)
        }
        else {
            observer?.onError(cause)
        }
        // The stack trace is printed in every branch.
        cause.printStackTrace()
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup and empties the disposable container.
        compositeDisposable.clear()
    }

    private fun sendLoggerLogs(path: String, errorMessage: String?, user_id: String? = null) {
        // Each entry is a NETWORK error in the IAM module, tagged with the request path, for
        // example "POST users".
        val infoModel: KibanaBaseLoggerModel = KibanaErrorLoggerModel(
            KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
            KibanaErrorLoggerModel.MODULE.IAM, path)
        infoModel.message = errorMessage
        infoModel.user_id = user_id
        loggerService.sendLog(infoModel)
    }

    private fun getLoginErrorContexts(userProfileException: UserProfileException?, cause: Throwable): List<SnowplowContext> {
        // The message is taken from the first non-null of error_description, error and the
        // throwable message.
        val errorMessage = userProfileException?.error_description ?: userProfileException?.error ?: cause.message
        // When there is no mapped reason, the failure is reported as login_token.
        val errorReason: ErrorReason = userProfileException?.error_reason ?: ErrorReason.login_token
        // For an HttpException with status 401 this gives "401". For any other throwable, code()
        // is skipped and null.toString() gives the text "null".
        val errorCode = (cause as? HttpException)?.code().toString()
        val loginErrorModel = LoginErrorModel(errorReason, errorCode, errorMessage)
        return listOf(LoginErrorContext(loginErrorModel))
    }
}
