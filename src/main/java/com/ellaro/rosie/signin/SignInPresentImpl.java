/*
 * Drives the sign-in, sign-up, social-name and password-reset screens as a presenter. The
 * constructor picks a starting SigninState from the SignupState and hands the view five click
 * listeners. Each listener then dispatches on the current signinState, the one piece of mutable
 * state that every flow reads and changes. Each action validates the view's fields, calls a web
 * service on a new thread and handles the result on the main thread; account creation and password
 * reset both end by running the OAuth password grant, which fetches the profile and then chooses
 * between a confirmation dialog, the name screen and the main activity. Most failures follow one
 * pattern: an IOException shows a connection dialog, an HTTP error body is parsed as
 * UserProfileException and routed by its reason, and anything else shows a general error.
 */
package com.ellaro.rosie.signin;

import android.os.Handler;
import android.view.View;

import com.facebook.login.LoginManager;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.tracking.model.UserProfileModel;
import com.ellaro.rosie.ui.SigninState;
import com.ellaro.rosie.ui.SignupState;
import com.ellaro.rosie.ui.dialog.UserSignupDialog;
import com.ellaro.rosie.ui.view.ErrorDialog;
import com.ellaro.rosie.util.FieldValidator;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.KibanaLoggerModel;
import com.ellaro.rosie.data.auth.AccessTokenDto;
import com.ellaro.rosie.wsclient.model.dto.ErrorReason;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileException;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.google.gson.Gson;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

public class SignInPresentImpl implements SignInContract.SignInPresenter {

    /**
     * Names that updateNeeded compares the typed names against; while they are null, any non-empty
     * typed names count as a change.
     */
    String firstName, lastName;
    /**
     * Password from the last sign-in or account-creation attempt, stored only after validation
     * passes.
     */
    String password;
    /**
     * Bearer token for profile calls: it starts as the constructor's value, which the
     * social-sign-in name update uses, and is replaced in the token onNext before the profile
     * fetch reads it through getAuthToken.
     */
    public String authToken;
    private final ConfigService mConfigService;
    /**
     * Profile the presenter currently knows: the constructor's value supplies names and user ids
     * for social sign-in and analytics, handleUserProfileInfo replaces it with each fetched
     * profile, and handleDismissDialog reads its first name.
     */
    public UserProfileDto userProfileDto;
    String apiLocale;
    Locale mLocale;
    private String uuId;

    private SignInContract.SignInView view;
    private SigninState signinState;
    private SignupState signupState;
    private OAuthService oAuthService;
    private SharedPreferenceService sharedPreferences;
    private UserProfileWebService mUserProfileWebService;
    private LoggerWebService loggerService;
    EventsAware mEventsAware;

    /**
     * Bound to the Looper of the thread that builds the presenter, so construction has to happen
     * on a Looper thread such as the main thread; it runs the timeout for both timed dialogs.
     */
    final Handler handler = new Handler();
    /**
     * Most recently created dialog; the shared dismiss runnable acts on whichever instance this
     * holds when it fires.
     */
    UserSignupDialog userSignupDialog;
    /**
     * Access token of the last response handled in the current login; each startOAuthProcess
     * resets it to null, so the first response of a login passes the filter.
     */
    private String lastAuthToken;

    /**
     * Stores the collaborators and picks the first screen. In social_sign_in, userProfileDto must
     * be non-null because its names and user id are read at once.
     */
    public SignInPresentImpl(String uuId, SignInContract.SignInView view, SignupState signupState, OAuthService oAuthService,
                             SharedPreferenceService sharedPreferenceService, UserProfileWebService userProfileWebService,
                             LoggerWebService loggerService, UserProfileDto userProfileDto, String authToken, Locale locale, String apiLocale,
                             ConfigService mConfigService, EventsAware eventsAware) {
        this.uuId = uuId;
        this.view = view;
        this.signupState = signupState;
        this.oAuthService = oAuthService;
        this.sharedPreferences = sharedPreferenceService;
        this.userProfileDto = userProfileDto;
        this.mUserProfileWebService = userProfileWebService;
        this.loggerService = loggerService;
        this.authToken = authToken;
        this.mLocale = locale;
        this.apiLocale = apiLocale;
        this.mConfigService = mConfigService;
        this.mEventsAware = eventsAware;

        // Example: sign_in starts at signinEmail, social_sign_in starts at setup_account_name with
        // the names prefilled, and any other value starts at createAccount; the two email screens
        // start with the yellow button disabled.
        if (signupState == SignupState.sign_in) {
            signinState = SigninState.signinEmail;
            view.enableYellowButton(false);
        } else if (signupState == SignupState.social_sign_in) {
            // Null or empty names are not passed to the view.
            if (!Strings.isNullOrEmpty(userProfileDto.getFirstName())) {
                view.setFirstName(userProfileDto.getFirstName());
            }
            if (!Strings.isNullOrEmpty(userProfileDto.getLastName())) {
                view.setLastName(userProfileDto.getLastName());
            }
            signinState = SigninState.setup_account_name;
            mEventsAware.socialSignInScreenCreated(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                    null, null, userProfileDto.getUserId(), 0));
        } else {
            signinState = SigninState.createAccount;
            view.enableYellowButton(false);
        }
        view.setState(signinState);
        // The listener fields are instance initializers, which Java runs before this constructor
        // body, so all five are non-null when they are handed over here.
        view.setButtonListeners(yellowClickListener, whiteClickListener, footerHeaderListener, backClickListener, onSkipClickListener);
    }

    /**
     * Primary-button handler that runs the action for the current screen; login shares
     * signInEmail, and pickNewPassword and signin_confirmPassword do nothing.
     */
    View.OnClickListener yellowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (signinState) {
                case createAccount:
                    //signup with email
                    createAccount();
                    break;
                case signinEmail:
                    // signin with old credentials
                    signInEmail();
                    break;
                case setup_account_name:
                    //  add name info screen
                    addNameInfo();
                    break;
                case login:
                    signInEmail();
                    break;
                case resetPassword_sendCode:
                    //send code
                    resetPassword();
                    break;
                case resetPassword_enterCode:
                    // enter code screen
                    enterCodeResetPassword();
                    break;
                case pickNewPassword:
                    break;
                case signin_confirmPassword:
                    break;
            }
        }
    };

    /**
     * Skip leaves for the main activity from any state; only setup_account_name gives the
     * analytics event a screen name, and every other state sends an empty string.
     */
    View.OnClickListener onSkipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String screenName = "";
            switch (signinState) {
                case createAccount:
                    break;
                case setup_account_name:
                    screenName = "onboarding_signup_add_name";
                    break;
                case login:
                    break;
                case signin_confirmPassword:
                    break;
                case resetPassword_sendCode:
                    break;
                case resetPassword_enterCode:
                    break;
                case pickNewPassword:
                    break;
                case signinEmail:
                    break;
            }
            // getUserId is read here, so skip needs a non-null userProfileDto.
            mEventsAware.userAddNameScreenSkiped(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                    screenName, null, userProfileDto.getUserId(), 0));
            view.startMainActivity(SignUpActivity.LoginStatus.success);
        }
    };

    /**
     * Second reset step: it needs connectivity, a non-empty code and a new password that
     * FieldValidator accepts, and then posts the email, code and new password together.
     */
    private void enterCodeResetPassword() {
        if (validate(false, false, false, true, true, false, false)) {
            view.showProgressBar();
            // The Completable becomes a one-item stream with an empty placeholder body, so success
            // arrives in onNext. subscribeOn puts the request on a new thread wherever it sits in
            // the chain, and observeOn delivers the callbacks on the main thread.
            mUserProfileWebService.resetPassword(view.getEmail(), view.getCode(), view.getNewPassword()).toSingleDefault(ResponseBody.create(null, "")).toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            view.hideKeyboard();
                            view.hideProgressBar();
                            // Logs in with the new password while signinState is still
                            // resetPassword_enterCode, so the token handler fetches the profile
                            // and handleUserProfileInfo shows the password-changed dialog.
                            startOAuthProcess(view.getEmail(), view.getNewPassword());
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideProgressBar();
                            view.hideKeyboard();
                            mEventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID, null,
                                    getClass().getName(), e.getMessage(), "POST users/passwords/reset", e));
                            String errorJson;
                            // A network failure shows the connection dialog and skips parsing the
                            // body.
                            if (e instanceof IOException) {
                                showDialogError();
                            } else if (!Strings.isNullOrEmpty(errorJson = convertToString(e))) {
                                try {
                                    UserProfileException error = new Gson().fromJson(errorJson, UserProfileException.class);
                                    if (error != null && error.getError_reason() != null) {
                                        // A wrong code is shown here with the sign-up code message
                                        // on both the code field and the banner, instead of the
                                        // credentials message that handleErrorExceptions uses for
                                        // bad_credentials.
                                        if (error.getError_reason() == ErrorReason.bad_credentials) {
                                            view.setCodeError(R.string.sign_up_validation_error_code_wrong);
                                            view.showGeneralError(R.string.sign_up_validation_error_code_wrong);
                                        } else {
                                            handleErrorExceptions(error);
                                        }
                                    }
                                } catch (Exception ex) {
                                    view.showGeneralError(e);
                                    ex.printStackTrace();
                                }
                            } else {
                                view.showGeneralError(e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Secondary-button handler: only signinEmail reacts, moving to the first reset step without
     * the analytics event that footerHeaderListener sends for the same move.
     */
    View.OnClickListener whiteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (signinState) {
                case createAccount:
                    break;
                case signinEmail:
                    // The state changes and the view is updated to show the reset screen.
                    signinState = SigninState.resetPassword_sendCode;
                    view.setState(signinState);
                    break;
                case setup_account_name:
                    break;
                case login:
                    break;
                case resetPassword_sendCode:
                    break;
                case resetPassword_enterCode:
                    break;
                case signin_confirmPassword:
                    break;
                case pickNewPassword:
                    break;
            }
        }
    };

    /**
     * First reset step: it needs connectivity and a well-formed email, and the progress bar stays
     * up until requestResetPassword's callbacks hide it.
     */
    private void resetPassword() {
        if (validate(true, false, false, false, false, false, false)) {
            view.showProgressBar();
            requestResetPassword();
        }
    }

    /**
     * Name step: it clears earlier field errors, logs the attempt, and sends the typed names when
     * updateNeeded says so; the profile response then leads to the main activity through
     * handleUserProfileInfo.
     */
    private void addNameInfo() {
        if (validate(false, false, false, false, false, true, true)) {
            view.removeErrorStates();
            mEventsAware.tryToAddUserName(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                    null, null, userProfileDto.getUserId(), 0));
            if (updateNeeded()) {
                updateUserInfo();
            } else {
                // Name unchanged, no update request needed
                mEventsAware.addUserNameSucceed(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                        null, null, userProfileDto.getUserId(), 0));
            }
        }
    }

    /**
     * withoutLength only requires a non-empty password here, not the sign-up length rule. The
     * analytics event fires once the request has started, not when it succeeds.
     */
    private void signInEmail() {
        if (validate(true, true, false, false, false, false, false)) {
            password = view.getPassword();
            startOAuthProcess(view.getEmail(), view.getPassword());
            mEventsAware.userSignInEmail(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                    getScreenName(), null, null, 0));
        }
    }

    /**
     * Sign-up needs a valid email and a password that passes FieldValidator.isValidPassword; on
     * success startSignUpProcess logs the new account in.
     */
    void createAccount() {
        if (validate(true, false, true, false, false, false, false)) {
            password = view.getPassword();
            startSignUpProcess(view.getEmail(), password);
            mEventsAware.userCreateAccount(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                    getScreenName(), null, null, 0));
        }
    }

    /**
     * Asks the server to send a reset code to the typed email. On success the screen moves to
     * resetPassword_enterCode, so the next yellow click runs enterCodeResetPassword.
     */
    void requestResetPassword() {
        mUserProfileWebService.resetPasswordRequest(view.getEmail()).toSingleDefault(ResponseBody.create(null, "")).toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                view.hideKeyboard();
                view.hideProgressBar();
                signinState = SigninState.resetPassword_enterCode;
                view.setState(signinState);
                mEventsAware.signInVerificationCodeScreenCreated(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                        getScreenName(), null, null, 0));

            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                view.hideKeyboard();
                mEventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID, null,
                        getClass().getName(), e.getMessage(), "POST users/passwords/request_reset", e));
                // The failure also goes to the remote log. The body is not parsed here, so any
                // failure other than a network one shows a general error.
                sendLoggerLogs("POST users/passwords/request_reset", e);
                if (e instanceof IOException) {
                    showDialogError();
                } else {
                    view.showGeneralError(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns true when either typed name is empty; otherwise it returns true only if the first
     * name differs from firstName and the last name differs from lastName. Example: with firstName
     * "Ann" and lastName "Lee", typing "Ann" and "Ray" gives false because one name matches, so no
     * request is sent.
     */
    private boolean updateNeeded() {
        if (Strings.isNullOrEmpty(view.getName()) || Strings.isNullOrEmpty(view.getLastname())) {
            return true;
        }
        return !(view.getName().equals(firstName) || view.getLastname().equals(lastName));
    }

    /**
     * Sends only the first and last name, in a fresh DTO that shadows the userProfileDto field,
     * authorised with the current authToken.
     */
    public void updateUserInfo() {
        view.showProgressBar();

        UserProfileDto userProfileDto = new UserProfileDto();
        userProfileDto.setFirstName(view.getName());
        userProfileDto.setLastName(view.getLastname());

        mUserProfileWebService.updateUser(userProfileDto, "Bearer " + getAuthToken()).toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserProfileDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserProfileDto userProfileDto) {
                        view.hideKeyboard();
                        if (userProfileDto != null) {
                            sharedPreferences.saveUserPreference(userProfileDto, getAuthToken());
                            view.setState(signinState);
                            view.hideProgressBar();
                            mEventsAware.userAddNameScreenCreated(new UserProfileModel(uuId, mLocale, userProfileDto, null,
                                    null, getScreenName(), null, userProfileDto.getUserId(), 0));
                            // -1 means there is no failed-signup message; in setup_account_name,
                            // handleUserProfileInfo then opens the main activity.
                            handleUserProfileInfo(userProfileDto, -1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.hideKeyboard();
                        String errorJson;
                        if (e instanceof IOException) {
                            showDialogError();
                        } else if (!Strings.isNullOrEmpty(errorJson = convertToString(e))) {
                            try {
                                UserProfileException error = new Gson().fromJson(errorJson, UserProfileException.class);
                                if (error != null && error.getError_reason() != null) {
                                    handleErrorExceptions(error);
                                }
                            } catch (Exception ex) {
                                view.showGeneralError(e);
                                ex.printStackTrace();
                            }
                        } else {
                            view.showGeneralError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure, setting an error on the
     * view and returning false: connectivity, the email when validateUsername, the full password
     * rule when lengthCheck, a non-empty password when withoutLength, a non-empty code when
     * validateCode, and the new password when newPasswordCheck. Example: signInEmail passes (true,
     * true, ...), so an empty email shows the email error and the password is never checked.
     */
    public boolean validate(boolean validateUsername, boolean withoutLength, boolean lengthCheck, boolean validateCode,
                            boolean newPasswordCheck, boolean validateFirstName, boolean validateName) {

        if (!view.checkInternetConnection()) {
            view.showGeneralError(R.string.connectivity_type_display_name_not_connected);
            return false;
        }
        if (validateUsername) {
            // Null, empty and malformed emails all get the same message.
            if (Strings.isNullOrEmpty(view.getEmail())) {
                view.setEmailError(R.string.sign_in_intro_validation_error_email_invalid);
                return false;
            } else if (!FieldValidator.isValidEmail(view.getEmail())) {
                view.setEmailError(R.string.sign_in_intro_validation_error_email_invalid);
                return false;
            }
        }
        // The helpers ending in Validity return true when the field is invalid, so a true result
        // fails validation here.
        if (lengthCheck && passwordLengthValidity()) {
            return false;
        }
        if (withoutLength && passwordValidity()) {
            return false;
        }

        if (validateCode) {
            if (Strings.isNullOrEmpty(view.getCode())) {
                view.setCodeError(R.string.sign_in_validation_error_code_empty);
                return false;
            }
        }
        if (newPasswordCheck && newPasswordValidity()) {
            return false;
        }

        return true;
    }

    /**
     * Sign-up password check: an empty password gets the empty-password message, and anything
     * FieldValidator rejects gets the length message.
     */
    private boolean passwordLengthValidity() {
        if (Strings.isNullOrEmpty(view.getPassword())) {
            view.setPasswordError(R.string.sign_up_validation_error_password_empty);
            return true;
        } else if (!FieldValidator.isValidPassword(view.getPassword())) {
            view.setPasswordError(R.string.sign_up_validation_error_password_length);
            return true;
        }
        return false;
    }

    /**
     * Sign-in rejects only an empty password, showing the wrong-credentials message.
     */
    private boolean passwordValidity() {
        if (Strings.isNullOrEmpty(view.getPassword())) {
            view.setPasswordError(R.string.sign_in_validation_error_wrong_credentials);
            return true;
        }
        return false;
    }

    /**
     * Checks the reset screen's new password with the sign-up rule but reports through
     * setPasswordError; an empty value shows the choose-new-password label.
     */
    private boolean newPasswordValidity() {
        if (Strings.isNullOrEmpty(view.getNewPassword())) {
            view.setPasswordError(R.string.sign_in_field_label_choose_new_password);
            return true;
        } else if (!FieldValidator.isValidPassword(view.getNewPassword())) {
            view.setPasswordError(R.string.sign_up_validation_error_password_length);
            return true;
        }
        return false;
    }

    /**
     * Creates the account with the API locale, a fixed true flag and the configured verification
     * setting. On completion it logs in with the same password, keeping the progress bar up for
     * startOAuthProcess; signinState stays createAccount, so the login ends in
     * handleUserProfileInfo's new-account branch.
     */
    public void startSignUpProcess(final String username, String password) {
        view.showProgressBar();

        mUserProfileWebService.createUser(username, password, apiLocale, true, mConfigService.isAccountVerificationEnabled())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(new CompletableObserver() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                view.hideKeyboard();
                startOAuthProcess(view.getEmail(), password);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgressBar();
                view.hideKeyboard();

                // Sends the failure to the remote log inline, as sendLoggerLogs does; if that log
                // call fails, the error only reaches Timber.
                LoggerService loggerService = new LoggerService(SignInPresentImpl.this.loggerService);
                mEventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID, null,
                        getClass().getName(), e.getMessage(), "POST users", e));
                loggerService.sendLog(new KibanaLoggerModel(e.getMessage(), getClass().getName(),
                        "POST users")).subscribeOn(Schedulers.newThread()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Kibana Logger error");
                    }
                });
                String errorJson;
                if (e instanceof IOException) {
                    showDialogError();
                } else if (!Strings.isNullOrEmpty(errorJson = convertToString(e))) {
                    try {
                        UserProfileException error = new Gson().fromJson(errorJson, UserProfileException.class);
                        // Unlike the other handlers, a parsed body without error_reason still
                        // shows a general error here; email_already_exists makes
                        // handleErrorExceptions retry the attempt as a login.
                        if (error != null) {
                            if (error.getError_reason() != null) {
                                handleErrorExceptions(error);
                            } else {
                                view.showGeneralError(e);
                            }
                        } else {
                            view.showGeneralError(e);
                        }
                    } catch (Exception ex) {
                        view.showGeneralError(e);
                        ex.printStackTrace();
                    }
                } else {
                    view.showGeneralError(e);
                }
            }
        });
    }


    /**
     * A plain login: -1 means there is no failed-signup message to show on bad credentials.
     */
    private void startOAuthProcess(final String username, final String password) {
        startOAuthProcess(username, password, -1);
    }

    /**
     * Runs the OAuth password grant with the stored salt, then picks the next step by signinState.
     * loginAfterFailedSignupError is -1 or a string resource id, and Android resource ids are
     * positive. A positive id replaces the credentials message on bad credentials and stops
     * handleUserProfileInfo from treating the login as a new account. Example: when sign-up
     * answers email_already_exists, this runs with R.string.email_already_exists; a correct
     * password then leads to the main activity, and a wrong one shows that message.
     */
    void startOAuthProcess(final String username, final String password, final int loginAfterFailedSignupError) {
        view.showProgressBar();
        lastAuthToken = null;
        // The token exchange is cached so a single network result serves the subscriber, and the
        // filter drops a response whose access token equals the last one handled in this login, so
        // a repeated token never reruns the profile fetch or navigation.
        oAuthService.getAccessToken(username, password, "read", sharedPreferences.getSalt(), "password", "android-v1").toObservable()
                .cache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .filter(result -> !result.getAccess_token().equals(lastAuthToken))
                .subscribe(new Observer<AccessTokenDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AccessTokenDto accessTokenDto) {
                        // Recorded first, so the filter drops a repeat of this token.
                        lastAuthToken = accessTokenDto.getAccess_token();
                        view.hideKeyboard();
                        authToken = accessTokenDto.getAccess_token();
                        // Sign-in, sign-up and reset-code logins need the profile to decide where
                        // to go; any other state, such as login or signin_confirmPassword, goes
                        // straight to the main activity.
                        if (signinState == SigninState.signinEmail || signinState == SigninState.createAccount ||
                                signinState == SigninState.resetPassword_enterCode) {
                            getUserProfile(getAuthToken(), loginAfterFailedSignupError);
                        } else if (signinState == SigninState.signin_confirmPassword) {
                            view.hideProgressBar();
                            view.startMainActivity(SignUpActivity.LoginStatus.success);
                        } else {
                            view.hideProgressBar();
                            view.startMainActivity(SignUpActivity.LoginStatus.success);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        view.hideProgressBar();
                        mEventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID, null,
                                getClass().getName(), e.getMessage(), "POST oauth/token", e));
                        sendLoggerLogs("POST oauth/token", e);
                        String errorJson = "";


                        // On this endpoint, bad credentials are recognised by the
                        // error_description text, not by error_reason.
                        if (e instanceof IOException) {
                            showDialogError();
                        } else if (!Strings.isNullOrEmpty(errorJson = convertToString(e))) {
                            try {
                                Timber.e("UserProfileException : %s", errorJson);
                                final UserProfileException error = new Gson().fromJson(errorJson, UserProfileException.class);
                                // An error description containing "Bad credentials" produces a
                                // credentials message; any other parsed error body shows a general
                                // error.
                                if (error != null && error.getError_description() != null && error.getError_description().contains("Bad credentials")) {
                                    // Example: a positive marker such as
                                    // R.string.email_already_exists shows that message; without
                                    // one, login and signinEmail mark both fields and the banner,
                                    // and other states show only the banner.
                                    if (loginAfterFailedSignupError > 0) {
                                        view.showGeneralError(loginAfterFailedSignupError);
                                    } else if (signinState == SigninState.login || signinState == SigninState.signinEmail) {
                                        view.setPasswordError(R.string.sign_in_validation_error_wrong_credentials);
                                        view.setEmailError(R.string.sign_in_validation_error_wrong_credentials);
                                        view.showGeneralError(R.string.sign_in_validation_error_wrong_credentials);
                                    } else {
                                        view.showGeneralError(R.string.sign_in_validation_error_wrong_credentials);
                                    }
                                } else {
                                    view.showGeneralError(e);
                                }
                            } catch (Exception ex) {
                                view.showGeneralError(e);
                                ex.printStackTrace();
                            }
                        } else {
                            view.showGeneralError(e);
                        }

                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps the logger web service in a new LoggerService on each call and sends the message,
     * class name and event name; if sending fails, the error goes only to Timber, never to the
     * user.
     */
    private void sendLoggerLogs(String eventName, Throwable e) {
        LoggerService loggerService = new LoggerService(this.loggerService);
        loggerService.sendLog(new KibanaLoggerModel(e.getMessage(), getClass().getName(),
                eventName)).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Kibana Logger error");
            }
        });
    }

    /**
     * Shows an auto-closing dialog: dismissDialogRunnable dismisses it after 1 second. Dismissal by either
     * timeout or user then leads to name entry when the profile has no first name, otherwise to
     * the main screen. The pending timeout is removed on dismiss so it cannot fire later.
     */
    private void showSignUpDialog(int title, int message) {
        // Without a fragment context, no dialog and no timeout are created.
        if (view.getFragmentContext() != null) {
            userSignupDialog = new UserSignupDialog(view.getFragmentContext());
            userSignupDialog.setOnDismissListener(dialogInterface -> {
                handleDismissDialog();
                handler.removeCallbacks(dismissDialogRunnable);
            });
            // Posted before show; dismissDialogRunnable checks isShowing so a dialog already dismissed by
            // the user is left alone.
            handler.postDelayed(dismissDialogRunnable, 1000);
            userSignupDialog.setHeaderMessage(title, message).show();
        }
    }

    /**
     * Same pattern as showSignUpDialog, with a 4-second timeout and verify-account text; here any
     * dismissal opens the main activity without checking the first name.
     */
    private void showVerifyAccountDialog() {
        if (view.getFragmentContext() != null) {
            userSignupDialog = new UserSignupDialog(view.getFragmentContext());
            userSignupDialog.setOnDismissListener(dialogInterface -> {
                view.startMainActivity(SignUpActivity.LoginStatus.success);
                handler.removeCallbacks(dismissDialogRunnable);
            });
            handler.postDelayed(dismissDialogRunnable, 4000);
            userSignupDialog.setHeaderMessage(R.string.sign_up_dialog_header_verify_account, R.string.sign_up_dialog_body_verify_account).show();
        }
    }

    /**
     * The single dismissDialogRunnable is shared by both dialogs. userSignupDialog is assigned before every
     * post, so it is non-null whenever this runs.
     */
    final Runnable dismissDialogRunnable = new Runnable() {

        @Override
        public void run() {


            // Dismissal is skipped once the view no longer gives a fragment context.
            if (view.getFragmentContext() != null && userSignupDialog.isShowing()) {
                userSignupDialog.dismiss();
            }
        }
    };

    /**
     * Reads the userProfileDto field, which handleUserProfileInfo sets before any dialog is shown.
     * A missing first name returns to the name step in this same presenter, so the next yellow
     * click runs addNameInfo.
     */
    private void handleDismissDialog() {
        if (Strings.isNullOrEmpty(userProfileDto.getFirstName())) {
            signinState = SigninState.setup_account_name;
            mEventsAware.handleDismissDialog(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                    null, null, userProfileDto.getUserId(), 0));
            view.setState(signinState);
        } else {
            view.startMainActivity(SignUpActivity.LoginStatus.success);
        }
    }

    /**
     * Reads the API error body as a string
     */
    private String convertToString(Throwable e) {
        try {
            if (e instanceof HttpException) {
                // string() reads and consumes the error body, so each error is converted once here
                // and the string is passed on.
                return ((HttpException) e).response().errorBody().string();
            }
            // Errors that are not HTTP errors return their toString text, which callers then try
            // to parse as JSON; if parsing fails, their catch blocks show a general error.
            return e.toString();
        } catch (IOException error) {
            Timber.e(error);
        }
        // A failed read returns "", which callers treat as having no body, so they show a general
        // error.
        return "";
    }

    /**
     * Header or footer link: in signinEmail it logs the reset-screen event and opens the first
     * reset step; every other listed state ignores it.
     */
    View.OnClickListener footerHeaderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (signinState) {
                case createAccount:
                    break;
                case signinEmail:
                    mEventsAware.signInResetPasswordScreenCreated(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                            null, null, null, 0));
                    signinState = SigninState.resetPassword_sendCode;
                    view.setState(signinState);
                    break;
                case resetPassword_sendCode:
                    break;
                case resetPassword_enterCode:
                    break;
                case setup_account_name:
                    break;
                case login:
                    break;
                case signin_confirmPassword:
                    break;
                case pickNewPassword:
                    break;
            }
        }
    };

    /**
     * The view's back button uses the same handler as onBackPressed.
     */
    View.OnClickListener backClickListener = v -> onBackPressed();

    /**
     * Moves one screen back: the reset steps step back toward signinEmail, login and
     * signin_confirmPassword return to signinEmail, createAccount and signinEmail leave through
     * view.goBack, and the name step goes on to the main activity. The name and reset cases also
     * pass two screen names to the view.
     */
    public void onBackPressed() {
        view.hideKeyboard();
        switch (signinState) {
            case createAccount:
                view.goBack(signinState);
                break;
            case signinEmail:
                view.goBack(signinState);
                break;
            case setup_account_name:
                view.onBackPressed("onboarding_signup_add_name",
                        "home");
                view.startMainActivity(SignUpActivity.LoginStatus.success);
                break;
            case login:
                signinState = SigninState.signinEmail;
                view.setState(signinState);
                break;
            case signin_confirmPassword:
                signinState = SigninState.signinEmail;
                view.setState(signinState);
                break;
            case resetPassword_sendCode:
                view.onBackPressed("up_signin_reset_password",
                        "onboarding_signin_native");
                signinState = SigninState.signinEmail;
                view.setState(signinState);
                mEventsAware.resetPasswordSendCodeScreenCreated(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                        null, null, null, 0));
                break;
            case resetPassword_enterCode:
                view.onBackPressed("up_signin_verification_code",
                        "up_signin_reset_password");
                signinState = SigninState.resetPassword_sendCode;
                view.setState(signinState);
                mEventsAware.resetPasswordEnterCodeScreenCreated(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                        null, null, null, 0));
                break;
            // pickNewPassword returns to signin_confirmPassword with the reset-password message.
            case pickNewPassword:
                signinState = SigninState.signin_confirmPassword;
                view.setMessage(R.string.sign_in_intro_reset_password);
                view.setState(signinState);
        }
    }

    /**
     * Analytics screen name for the current state: setup_account_name reports the sign-up screen,
     * the reset steps report the sign-in screen, and login, signin_confirmPassword and any other
     * state report "".
     */
    public String getScreenName() {
        switch (signinState) {
            case createAccount:
                return "onboarding_signup_native";
            case signinEmail:
                return "onboarding_signin_native";
            case setup_account_name:
                return "onboarding_signup_native";
            case resetPassword_sendCode:
                return "onboarding_signin_native";
            case resetPassword_enterCode:
                return "onboarding_signin_native";
            case pickNewPassword:
                return "onboarding_signin_native";
            default:
                return "";
        }

    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Fetches the profile with the given token and hands it to handleUserProfileInfo with the same
     * failed-signup marker, so a login retried after a failed sign-up is still recognised there.
     */
    void getUserProfile(final String authToken, int loginAfterFailedSignupError) {
        view.showProgressBar();

        mUserProfileWebService.getUser("Bearer " + authToken).toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserProfileDto>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserProfileDto userProfileDto) {
                        view.hideKeyboard();
                        view.hideProgressBar();
                        if (userProfileDto != null) {
                            handleUserProfileInfo(userProfileDto, loginAfterFailedSignupError);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideKeyboard();
                        view.hideProgressBar();
                        mEventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID, null,
                                getClass().getName(), e.getMessage(), "GET users", e));
                        sendLoggerLogs("GET users", e);
                        String errorJson;
                        if (e instanceof IOException) {
                            showDialogError();
                        } else if (!Strings.isNullOrEmpty(errorJson = convertToString(e))) {
                            try {
                                final UserProfileException error = new Gson().fromJson(errorJson, UserProfileException.class);
                                if (error != null && error.getError_reason() != null) {
                                    // A service_exception reason also ends the Facebook login
                                    // session before the error is shown.
                                    if (error.getError_reason() == ErrorReason.service_exception) {
                                        LoginManager.getInstance().logOut();
                                    }
                                    handleErrorExceptions(error);
                                }
                            } catch (Exception ex) {
                                view.showGeneralError(e);
                                ex.printStackTrace();
                            }
                        } else {
                            view.showGeneralError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores and persists the profile, then chooses how the flow ends from signinState and the
     * failed-signup marker.
     */
    private void handleUserProfileInfo(UserProfileDto userProfileDto, int loginAfterFailedSignupError) {
        this.userProfileDto = userProfileDto;
        sharedPreferences.saveUserPreference(userProfileDto, getAuthToken());

        // A genuine new sign-up with no marker shows the account-created dialog, or the
        // verify-account dialog when verification is enabled, and sends a new-user event when a
        // fragment context exists.
        if (signinState == SigninState.createAccount && loginAfterFailedSignupError < 0) {
            mEventsAware.handleUserProfileInfo(new UserProfileModel(uuId, mLocale, userProfileDto, null, null,
                    getScreenName(), null, userProfileDto.getUserId(), 0));
            if (!mConfigService.isAccountVerificationEnabled()) {
                showSignUpDialog(-1, R.string.sign_up_dialog_header_account_created);
            } else {
                showVerifyAccountDialog();
            }
            if (view.getFragmentContext() != null) {
                mEventsAware.getUserProfileForNewUser(new UserProfileModel(uuId, mLocale, userProfileDto, null,
                        "sign_in", getScreenName(), "native",
                        userProfileDto.getUserId(), R.string.analytics_category_user_profile));
            }
        } else if (signinState == SigninState.setup_account_name) {
            view.hideKeyboard();
            view.startMainActivity(SignUpActivity.LoginStatus.success);
        } else if (signinState == SigninState.resetPassword_enterCode) {
            // Reset finished: when the password-changed dialog is dismissed, handleDismissDialog
            // leads to name entry or the main activity.
            EllaRoApplication.isAutomaticallyLoggedIn = false;
            showSignUpDialog(-1, R.string.sign_in_dialog_header_password_changed);
            mEventsAware.getUserProfileForOldUser(new UserProfileModel(uuId, mLocale, userProfileDto, null,
                    "sign_in", "up_signin_verification_code",
                    "native", userProfileDto.getUserId(), R.string.analytics_category_user_profile_sign_in));
        } else if (signinState == SigninState.signinEmail) {
            if (view.getFragmentContext() != null) {
                mEventsAware.getUserProfileForOldUser(new UserProfileModel(uuId, mLocale, userProfileDto, null,
                        "sign_in", getScreenName(), "native",
                        userProfileDto.getUserId(), R.string.analytics_category_user_profile_sign_in));
            }
            EllaRoApplication.isAutomaticallyLoggedIn = false;
            view.startMainActivity(SignUpActivity.LoginStatus.success);
        } else {

            // Remaining states, such as social sign-in or a login retried after a failed sign-up:
            // a created timestamp equal to the Facebook or Google update timestamp counts as a
            // newly made account and gets the account-created dialog; otherwise, or with any
            // positive marker, the user is treated as existing and goes to the main activity.
            if (userProfileDto.getCreated() != null &&
                    (userProfileDto.getCreated().equals(userProfileDto.getFacebookUpdated()) ||
                            userProfileDto.getCreated().equals(userProfileDto.getGoogleUpdated()))
                    && loginAfterFailedSignupError < 0) {
                if (view.getFragmentContext() != null) {
                    mEventsAware.getUserProfileForNewUser(new UserProfileModel(uuId, mLocale, userProfileDto, null,
                            "sign_in", getScreenName(), "native",
                            userProfileDto.getUserId(), R.string.analytics_category_user_profile_sign_up));
                }
                showSignUpDialog(-1, R.string.sign_up_dialog_header_account_created);
            } else {
                if (view.getFragmentContext() != null) {
                    mEventsAware.getUserProfileForOldUser(new UserProfileModel(uuId, mLocale, userProfileDto, null,
                            "sign_in", getScreenName(), "native",
                            userProfileDto.getUserId(), R.string.analytics_category_user_profile_sign_in));
                }
                EllaRoApplication.isAutomaticallyLoggedIn = false;
                view.startMainActivity(SignUpActivity.LoginStatus.success);
            }
        }
    }

    /**
     * error_reason must be non-null: every caller checks this before calling, because a switch on
     * a null enum throws. Reasons not listed here show a general error.
     */
    void handleErrorExceptions(UserProfileException error) {
        switch (error.getError_reason()) {
            case email_already_exists:
                // During sign-up, an existing email is retried as a login with the typed
                // credentials, passing the email-exists message to show if that login fails.
                if (signinState == SigninState.createAccount) {
                    startOAuthProcess(view.getEmail(), view.getPassword(), R.string.email_already_exists);
                } else {
                    // Wrong credential in login screen
                    view.setPasswordError(R.string.sign_in_validation_error_wrong_credentials);
                    view.setEmailError(R.string.sign_in_validation_error_wrong_credentials);
                    view.showGeneralError(R.string.sign_in_validation_error_wrong_credentials);
                }
                break;
            case bad_credentials:
                // Wrong reset code in reset password screen
                view.setCodeError(R.string.sign_in_validation_error_wrong_credentials);
                view.showGeneralError(R.string.sign_in_validation_error_wrong_credentials);
                break;
            case input_data_validation_mismatch:
                // Only the name step reacts. The parameter is matched ignoring case, last name
                // first, so "lastName" marks the last-name field; other states or an empty
                // parameter show nothing.
                if (signinState == SigninState.setup_account_name && !Strings.isNullOrEmpty(error.getError_reason_parameter())) {
                    if (error.getError_reason_parameter().toLowerCase().contains("lastname")) {
                        view.setLastnameError(R.string.sign_up_validation_error_last_name_characters);
                    } else if (error.getError_reason_parameter().toLowerCase().contains("firstname")) {
                        view.setFirstNameError(R.string.sign_up_validation_error_first_name_characters);
                    }
                }
                break;
            default:
                view.showGeneralError(error);
                break;
        }
    }

    /**
     * Connection-error dialog: any exception while building or showing it, such as the
     * NullPointerException that getResources throws when the fragment context is null, is caught
     * and only printed.
     */
    public void showDialogError() {

        try {
            ErrorDialog errorDialog = new ErrorDialog(view.getFragmentContext(),
                    view.getFragmentContext().getResources().getString(R.string.booking_overlay_error_title),
                    view.getFragmentContext().getResources().getString(R.string.sign_up_action_fb_google_ok));
            errorDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
