/*
 * Runs the sign-up and sign-in screen and its Facebook and Google logins. Click listeners move
 * signupState between the options, create-account and sign-in screens and push each change to the
 * view. A social login starts with the provider's result, which arrives through the Facebook
 * callback or onActivityResult. It then goes to an OAuth exchange in sendFacebookCredentials or
 * sendGoogleCredentials, and then to getUserProfile, which saves the profile and either shows an
 * account-created popup or opens the main activity. Error bodies are parsed into
 * UserProfileException and turned into popups by handleErrorExceptions. setUpCallback must run
 * before Facebook login is used, since it sets the activity passed to LoginManager and registers
 * the callback.
 */
package com.ellaro.rosie.signup;

import android.content.Intent;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.signin.SignUpActivity;
import com.ellaro.rosie.tracking.model.ButtonModel;
import com.ellaro.rosie.tracking.model.TrackingEventsBaseModel;
import com.ellaro.rosie.tracking.model.UserProfileModel;
import com.ellaro.rosie.ui.SignupState;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.data.auth.AccessTokenDto;
import com.ellaro.rosie.wsclient.model.dto.ErrorReason;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileException;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Also acts as a Google API connection-failure listener; such a failure only hides the progress
 * bar.
 */
public class SignUpPresenterImpl implements SignUpContract.SignUpPresenter, GoogleApiClient.OnConnectionFailedListener {
    private SharedPreferenceService preferences;
    private OAuthService oAuthService;
    private SignUpContract.SignUpView signUpView;
    private UserProfileWebService mUserProfileWebService;
    private EventsAware mEventsAware;
    View.OnClickListener facebookListener;
    View.OnClickListener googleListener;
    View.OnClickListener continueListener;
    View.OnClickListener whiteButtonListener;
    View.OnClickListener yellowButtonListener;
    View.OnClickListener backButtonListener;
    Locale locale;
    /**
     * Set together with userProfileDto when a profile loads in getUserProfile. handleDismissDialog
     * later passes both to the social sign-in fragment.
     */
    String accessToken;
    UserProfileDto userProfileDto;
    private CallbackManager callbackManager;
    /**
     * The current screen. It starts at signup_signin_options and is read by the button listeners,
     * by onBackPressed and by the screen and action name helpers used for tracking.
     */
    private SignupState signupState;
    /**
     * True while a second Facebook login that asks only for email is pending; if that login is
     * cancelled, onCancel reopens the sign-in fragment.
     */
    private boolean reAskEmail;
    /**
     * Id of the last profile handled. It starts empty so the first profile passes the filter in
     * getUserProfile, and a later response with the same user id is dropped.
     */
    private String lastUserProfileid = "";
    private String uuId;
    /**
     * Set only by setUpCallback; until then the Facebook listener passes null as the activity to
     * LoginManager.
     */
    private SignUpActivity mainActivity;

    /**
     * Besides storing its dependencies, the constructor builds every listener, sets the first
     * state and hands the listeners to the view. The view is therefore already called during
     * construction, before setUpCallback runs.
     */
    public SignUpPresenterImpl(String uuId, SignUpContract.SignUpView signUpView, SharedPreferenceService preferences, final OAuthService oAuthService, UserProfileWebService userProfileWebService, Locale locale, EventsAware eventsAware) {
        this.uuId = uuId;
        this.preferences = preferences;
        this.signUpView = signUpView;
        this.oAuthService = oAuthService;
        this.mUserProfileWebService = userProfileWebService;
        this.locale = locale;
        this.mEventsAware = eventsAware;

        // Routes the on-screen back button through onBackPressed, so it makes the same state
        // changes as the presenter's back handling.
        this.backButtonListener = view -> onBackPressed();


        facebookListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpView.showProgressBar();

                // If a Facebook token already exists and email is among its declined permissions,
                // login is requested again for public_profile and email. With a token and email
                // granted, the token is exchanged directly with no Facebook dialog. With no token,
                // a full login starts and its result comes back through request code 64206 to the
                // callback from setUpCallback.
                if (AccessToken.getCurrentAccessToken() != null) {
                    if (checkForEmailPermission(AccessToken.getCurrentAccessToken().getDeclinedPermissions())) {
                        LoginManager.getInstance().logInWithReadPermissions(mainActivity, Arrays.asList("public_profile", "email"));
                    } else {
                        sendFacebookCredentials(AccessToken.getCurrentAccessToken().getToken());
                    }
                } else {

                    LoginManager.getInstance().logInWithReadPermissions(mainActivity, Arrays.asList("public_profile", "email"));
                }

                // The tracking names come from the current state. For example, on the options
                // screen the screen name is "onboarding" and the action is "sign_in".
                ButtonModel buttonModel = new ButtonModel(SignUpPresenterImpl.this.uuId, SignUpPresenterImpl.this.locale, getActionName(), getScreenName(), null);
                mEventsAware.facebookLoginButtonClicked(buttonModel);

            }
        };

        googleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUpView.showProgressBar();
                Timber.e("GSO start googleListener");

                // The view starts Google sign-in; its result returns to onActivityResult with
                // request code 9003, where the progress bar shown above is hidden on failure.
                signUpView.startGoogleSignUp();
                ButtonModel buttonModel = new ButtonModel(SignUpPresenterImpl.this.uuId, SignUpPresenterImpl.this.locale, getActionName(), getScreenName(), null);
                mEventsAware.googleLoginButtonClicked(buttonModel);

            }
        };

        continueListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonModel buttonModel = new ButtonModel(SignUpPresenterImpl.this.uuId, SignUpPresenterImpl.this.locale, getActionName(), getScreenName(), null);
                mEventsAware.loginSkipButtonClicked(buttonModel);
                // Skipping login opens the main activity with status fail and sends no
                // credentials.
                signUpView.startMainActivity(SignUpActivity.LoginStatus.fail);
            }
        };

        whiteButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the options screen this moves to sign_in. On create_account or sign_in it
                // opens the sign-in fragment for that state and records a sign-up start. Any other
                // state does nothing.
                switch (signupState) {
                    case signup_signin_options:
                        signUpView.setPageView("onboarding_signin");
                        signupState = SignupState.sign_in;
                        signUpView.setState(signupState);
                        break;
                    case create_account:
                    case sign_in:
                        signUpView.addSignInFragment(signupState);
                        TrackingEventsBaseModel trackingEventsBaseModel = new TrackingEventsBaseModel(SignUpPresenterImpl.this.uuId,SignUpPresenterImpl.this.locale);

                        mEventsAware.signUpStart(trackingEventsBaseModel);
                        break;
                }
            }
        };

        yellowButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on the options screen, where it moves to create_account; in every
                // other state the click is ignored.
                switch (signupState) {
                    case signup_signin_options:
                        signUpView.setPageView("onboarding_signup");
                        signupState = SignupState.create_account;
                        signUpView.setState(signupState);
                        TrackingEventsBaseModel trackingEventsBaseModel = new TrackingEventsBaseModel(SignUpPresenterImpl.this.uuId,SignUpPresenterImpl.this.locale);
                        mEventsAware.createAccountButtonClicked(trackingEventsBaseModel);

                        break;

                }
            }
        };

        // The manager is created here, but it gets its login callback only in setUpCallback.
        this.callbackManager = CallbackManager.Factory.create();
        signupState = SignupState.signup_signin_options;
        signUpView.setState(signupState);
        // The last listener, for the sign-in option view, moves to sign_in without checking the
        // current state, unlike the white button.
        signUpView.setButtonListeners(facebookListener, googleListener, continueListener, whiteButtonListener, yellowButtonListener, backButtonListener, v -> {
            signUpView.setPageView("onboarding_signin");

            signupState = SignupState.sign_in;
            signUpView.setState(signupState);
        });

    }

    /**
     * The callback reports to the signUpView passed in here, which shadows the field, and it uses
     * activity for the email re-ask. Registering on callbackManager is what lets the forwarding in
     * onActivityResult reach onSuccess, onCancel and onError.
     */
    public void setUpCallback(SignUpActivity activity, SignUpContract.SignUpView signUpView) {
        mainActivity = activity;
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        //Let's be sure email permission got accepted
                        if (loginResult.getAccessToken() != null && loginResult.getRecentlyDeniedPermissions() != null && loginResult.getRecentlyDeniedPermissions().size() > 0 && checkForEmailPermission(loginResult.getRecentlyDeniedPermissions())) {
                            reAskEmail = true;
                            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email"));
                        } else {
                            reAskEmail = false;
                            // Sends the SDK's current access token rather than reading it from
                            // loginResult.
                            sendFacebookCredentials(AccessToken.getCurrentAccessToken().getToken());
                        }
                    }

                    @Override
                    public void onCancel() {
                        signUpView.hideProgressBar();
                        signUpView.showSocialLoginPopup(R.string.sign_up_validation_error_facebook_error);
                        // If the user cancels the email-only re-ask, the sign-in fragment for the
                        // current state opens as a fallback.
                        if (reAskEmail) {
                            signUpView.addSignInFragment(signupState);
                        }
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        signUpView.hideProgressBar();
                        signUpView.showSocialLoginPopup(R.string.sign_up_validation_error_facebook_error);

                        // Logging out clears the current Facebook token when the authorization
                        // error has a message. The next tap then starts a fresh login instead of
                        // reusing the token.
                        if (exception != null && exception != null && exception instanceof FacebookAuthorizationException) {
                            if (!Strings.isNullOrEmpty((exception).getMessage())) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                    }
                });
    }

    /**
     * From create_account or sign_in this returns to the options screen. From the options screen
     * it reports a move to "home" and finishes with status fail. social_sign_in leaves everything
     * unchanged.
     */
    public void onBackPressed() {
        switch (signupState) {
            case create_account:
            case sign_in:
                signUpView.setPageView("onboarding");
                // For example, leaving sign_in reports ("onboarding_signin", "onboarding"), and
                // leaving create_account reports ("onboarding_signup", "onboarding").
                signUpView.onBackPressed(signupState == SignupState.sign_in ? "onboarding_signin" : "onboarding_signup", "onboarding");
                signupState = SignupState.signup_signin_options;
                signUpView.setState(signupState);
                break;
            case signup_signin_options:
                signUpView.onBackPressed("onboarding", "home");
                signUpView.finishActivity(SignUpActivity.LoginStatus.fail);
                break;
        }
    }

    /**
     * Dispatches on the request code; codes not listed are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Google sign-in result
            case 9003:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                // On success the account's server auth code is exchanged; a null or failed result
                // hides the progress bar and shows the Google error popup.
                if (result != null && result.isSuccess()) {
                    String serverAuthCode = result.getSignInAccount().getServerAuthCode();
                    sendGoogleCredentials(serverAuthCode);
                } else {
                    Timber.e("GSO onActivityResult %s", result);
                    Timber.e("GSO onActivityResult resultCode %d", resultCode);
                    Timber.e("GSO onActivityResult data %s", data);
                    signUpView.hideProgressBar();
                    signUpView.showSocialLoginPopup(R.string.sign_up_validation_error_google_error);
                }
                break;
            case 4991:
            case 4992:
                // For these two request codes only resultCode 200 opens the main activity with
                // success; any other result leaves the screen as it is.
                if (resultCode == 200) {
                    signUpView.startMainActivity(SignUpActivity.LoginStatus.success);
                }
                break;
            // Facebook login result
            case 64206:
                // Forwarding here is what triggers the FacebookCallback registered in
                // setUpCallback.
                callbackManager.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public void handleDismissDialog() {
        // Uses the profile and token stored by the latest successful getUserProfile; both are null
        // if no profile has loaded yet.
        signUpView.addSignInFragment(SignupState.social_sign_in, userProfileDto, accessToken);
    }

    private boolean checkForEmailPermission(Set<String> recentlyDeniedPermissions) {
        return recentlyDeniedPermissions.contains("email");
    }

    /**
     * Maps signup_signin_options to "onboarding" and create_account to "onboarding_signup". Every
     * other state, including sign_in and social_sign_in, gives "onboarding_signin".
     */
    String getScreenName() {
        return (signupState == SignupState.signup_signin_options ? "onboarding" : (signupState == SignupState.create_account ? "onboarding_signup" : "onboarding_signin"));

    }


    /**
     * Only create_account gives "onboarding_signup"; every other state gives "sign_in".
     */
    String getActionName() {
        return (signupState == SignupState.create_account ? "onboarding_signup" : "sign_in");
    }


    /**
     * The request runs on a new thread and its results are observed on the main thread, so the
     * view methods run on the UI thread. It shows no progress bar itself and relies on the one
     * shown by the Google listener.
     */
    void sendGoogleCredentials(final String token) {
        oAuthService.getGoogleSignIn(token).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<AccessTokenDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AccessTokenDto accessTokenDto) {
                        // Only a non-null, non-empty access token continues to getUserProfile;
                        // otherwise the chain ends with no further call.
                        if (accessTokenDto != null && !Strings.isNullOrEmpty(accessTokenDto.getAccess_token())) {
                            getUserProfile(accessTokenDto.getAccess_token(), "google");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A non-empty error body is parsed as UserProfileException and its reason
                        // is mapped with isFacebook false. A parse failure or an empty body shows
                        // the throwable, and a parsed body without a reason shows nothing beyond
                        // hiding the progress bar.
                        signUpView.hideProgressBar();
                        String error = convertToString(e);
                        if (!Strings.isNullOrEmpty(error)) {
                            try {
                                UserProfileException exception = new Gson().fromJson(error, UserProfileException.class);
                                if (exception != null && exception.getError_reason() != null) {
                                    handleErrorExceptions(exception.getError_reason(), true, false);
                                }
                            } catch (Exception ex) {
                                signUpView.showGeneralError(e);
                                ex.printStackTrace();
                            }
                        } else {
                            signUpView.showGeneralError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }


    /**
     * Shows the progress bar itself because it is also reached from the Facebook callback, not
     * only from the button.
     */
    void sendFacebookCredentials(final String token) {
        signUpView.showProgressBar();
        oAuthService.getFacebookSignIn(token).toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<AccessTokenDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AccessTokenDto token) {
                        // Only a null check guards the token here, so an empty string still goes
                        // on to getUserProfile.
                        if (token != null && token.getAccess_token() != null) {
                            getUserProfile(token.getAccess_token(), "facebook");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        signUpView.hideProgressBar();

                        // Network IOExceptions are shown as they are; other errors go through
                        // handleException.
                        if (e instanceof IOException) {
                            signUpView.showGeneralError(e);
                        } else {
                            String error = convertToString(e);
                            handleException(e, error);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * In a user profile call if there is an exception but json error converting
     * throws exception, show message and return.
     *
     * @param e     throwable
     * @param error json string
     */
    public void handleException(Throwable e, final String error) {
        // A service_exception also logs out of Facebook before the popup. isFacebook is fixed to
        // true here, so service and validation errors reached through this method show the
        // Facebook popup, including those from getUserProfile.
        if (!Strings.isNullOrEmpty(error)) {
            try {
                UserProfileException exception = new Gson().fromJson(error, UserProfileException.class);
                if (exception != null && exception.getError_reason() != null) {
                    if (exception.getError_reason() == ErrorReason.service_exception) {
                        LoginManager.getInstance().logOut();
                    }
                    handleErrorExceptions(exception.getError_reason(), true, true);
                }
            } catch (Exception ex) {
                signUpView.showGeneralError(e);
                ex.printStackTrace();
            }
        } else {
            signUpView.showGeneralError(e);
        }
    }


    /**
     * Sends the token as a Bearer header. cache() and the filter drop any profile whose user id
     * equals lastUserProfileid, so the same user is not handled twice in a row.
     */
    void getUserProfile(final String token, final String authServiceProvider) {
        signUpView.showProgressBar();

        mUserProfileWebService.getUser("Bearer " + token).toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).cache().filter(userProfileDto -> !lastUserProfileid.equals(userProfileDto.getUserId())).subscribe(
                        new Observer<UserProfileDto>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(UserProfileDto dto) {
                                // The id is recorded first, so a later duplicate response for this
                                // user is filtered out.
                                lastUserProfileid = dto.getUserId();
                                signUpView.hideProgressBar();
                                if (dto != null) {
                                    userProfileDto = dto;
                                    accessToken = token;
                                    boolean isNewUser = false;
                                    // A user counts as new when the creation time equals the
                                    // Facebook or Google update time. For example, created equal
                                    // to facebookUpdated counts as a new account, and any other
                                    // creation time counts as an existing one.
                                    if (dto.getCreated() != null && (dto.getCreated().equals(dto.getFacebookUpdated())
                                            || dto.getCreated().equals(dto.getGoogleUpdated()))) {
                                        isNewUser = true;
                                        int analyticsCategoryEvent = R.string.analytics_category_user_profile_sign_up;
                                        mEventsAware.getUserProfileForNewUser(new UserProfileModel(SignUpPresenterImpl.this.uuId, SignUpPresenterImpl.this.locale, dto, null, "create_account", getScreenName(), authServiceProvider, dto.getUserId(), analyticsCategoryEvent));
                                    } else {
                                        int analyticsCategoryEvent = R.string.analytics_category_user_profile_sign_in;
                                        mEventsAware.getUserProfileForOldUser(new UserProfileModel(SignUpPresenterImpl.this.uuId, SignUpPresenterImpl.this.locale, dto, null, "sign_in", getScreenName(), authServiceProvider, dto.getUserId(), analyticsCategoryEvent));
                                    }
                                    // getAccessToken returns the token just stored above, so this
                                    // save uses the same token as saveUserStartMainActivity.
                                    preferences.saveUserPreference(dto, getAccessToken());


                                    // New users get the account-created popup with the auto-login
                                    // flag set. Existing users go through
                                    // saveUserStartMainActivity, which saves the profile again and
                                    // opens the main activity.
                                    if (isNewUser) {
                                        EllaRoApplication.isAutomaticallyLoggedIn = true;
                                        signUpView.showSocialLoginSuccessful(R.string.sign_up_dialog_header_account_created, R.string.sign_up_dialog_message_account_created);
                                    } else {
                                        saveUserStartMainActivity(dto, token);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                signUpView.hideProgressBar();
                                if (e instanceof IOException) {
                                    signUpView.showGeneralError(e);
                                } else {
                                    String error = convertToString(e);
                                    handleException(e, error);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }


                        });
    }

    /**
     * Clears the auto-login flag, saves the profile with the given token and opens the main
     * activity with success.
     */
    void saveUserStartMainActivity(UserProfileDto dto, String token) {
        EllaRoApplication.isAutomaticallyLoggedIn = false;
        preferences.saveUserPreference(dto, token);
        signUpView.startMainActivity(SignUpActivity.LoginStatus.success);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.e("GSO onConnectionFailed %s", connectionResult);
        signUpView.hideProgressBar();
    }


    public void onDestroy() {
    }

    /**
     * bad_credentials always shows the wrong-credentials error, whatever the flags.
     * service_exception and validation_error show the Facebook or Google popup only when
     * showMessage is true. Other reasons show nothing.
     */
    public void handleErrorExceptions(ErrorReason errorReason, boolean showMessage, boolean isFacebook) {
        switch (errorReason) {
            case bad_credentials:
                signUpView.showGeneralError(R.string.sign_in_validation_error_wrong_credentials);
                break;
            case service_exception:
            case validation_error:
                if (showMessage) {
                    if (isFacebook) {
                        signUpView.showSocialLoginPopup(R.string.sign_up_validation_error_facebook_error);
                    } else {
                        Timber.e("GSO handleErrorExceptions %s", errorReason);
                        signUpView.showSocialLoginPopup(R.string.sign_up_validation_error_google_error);
                    }
                }
                break;
        }
    }


    /**
     * For an HttpException this reads the error response body, which callers parse as JSON. Any
     * other throwable gives its toString(). If reading the body fails, the empty default is
     * returned, and callers then show the general error.
     */
    private String convertToString(Throwable e) {
        String errorJson = "";
        try {
            if (e instanceof HttpException) {
                errorJson = ((HttpException) e).response().errorBody().string();
            } else {
                errorJson = e.toString();
            }
        } catch (IOException e1) {
            Timber.e(e1);
        }
        return errorJson;
    }

    /**
     * Holds the token from the last profile loaded in getUserProfile; it is null before one loads.
     */
    public String getAccessToken() {
        return accessToken;
    }
}
