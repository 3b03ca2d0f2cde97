/*
 * Drives the sign-up screen as the view side of SignUpContract. It prepares a Google sign-in
 * client in onCreate, injects and inflates in onCreateView, then builds SignUpPresenterImpl in
 * onViewCreated and hands it this fragment and the host SignUpActivity. From then on the presenter
 * calls back here to change the view state, show progress, errors and dialogs, launch
 * SignInEmailActivity or Google sign-in, and end the flow. Results of launched activities and back
 * events from the host go back to the presenter. The user id and start flag survive recreation
 * through arguments and saved state.
 */
package com.ellaro.rosie.signup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.tracking.dto.PageTypeContextDto;
import com.ellaro.rosie.tracking.SPConstants;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.errormanagement.ErrorManagement;
import com.ellaro.rosie.event.SignInEvent;
import com.ellaro.rosie.fragment.BaseFragment;
import com.ellaro.rosie.signin.SignUpActivity;
import com.ellaro.rosie.signin.SignInEmailActivity;
import com.ellaro.rosie.ui.SignupState;
import com.ellaro.rosie.ui.ToastManager;
import com.ellaro.rosie.ui.dialog.UserSignupDialog;
import com.ellaro.rosie.ui.view.ErrorDialog;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.typesafe.config.Config;

import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import timber.log.Timber;

/**
 * Fragment containing the logic for signing up to the application
 */
public class SignUpFragment extends BaseFragment implements
        SignUpContract.SignUpView {

    /**
     * Chooses in startMainActivity between finishing the host with a result and opening
     * TopLevelActivity.
     */
    private boolean shdStartMainActivity;

    private GoogleApiClient mGoogleApiClient;

    /**
     * This is assigned only in onViewCreated. onCreate registers a listener with enableAutoManage
     * that forwards connection failures to it once it is set.
     */
    SignUpPresenterImpl signUpPresenter;

    SignUpViewContainer signUpViewContainer;

    private String uuId;

    @Inject
    Provider<OAuthService> oAuthService;

    @Inject
    Provider<UserProfileWebService> userProfileService;

    UserSignupDialog userSignupDialog;

    @Inject
    Locale mLocale;

    @Inject
    Config config;

    /**
     * Starts as the welcome screen and is replaced by setPageView, so onResume re-sends a page
     * view for the latest screen.
     */
    String screenName = "up_welcome";

    /**
     * Created with no looper argument, so it posts to the thread that builds the fragment;
     * showSignUpDialog uses it for the delayed dismissal.
     */
    final Handler handler = new Handler();

    // Closes the sign-up dialog automatically once the delay has passed
    final Runnable dismissDialogRunnable = new Runnable() {
        public void run() {
            try {
                // Any Throwable from the check or the dismiss is only printed.
                if (userSignupDialog.isShowing()) {
                    userSignupDialog.dismiss();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }
    };

    public SignUpFragment() {
    }

    /**
     * The arguments use the same keys that onSaveInstanceState writes, so onCreate can read either
     * bundle the same way.
     */
    public static SignUpFragment newInstance(String uuId, boolean startMainActivity) {

        SignUpFragment signUpFragment = new SignUpFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("startMainActivity", startMainActivity);
        bundle.putString("uuid", uuId);
        signUpFragment.setArguments(bundle);
        return signUpFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks Google sign-in for the email and a server auth code bound to the server_client_id
        // string resource.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(getString(R.string.server_client_id))
                .build();
        try {
            // enableAutoManage ties the client to the host activity. If building throws,
            // mGoogleApiClient stays null, which onStart and onStop check for.
            mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                    .enableAutoManage(getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            if (signUpPresenter != null) {
                                signUpPresenter.onConnectionFailed(connectionResult);
                            }
                        }
                    })
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        } catch (Throwable w) {
            w.printStackTrace();
        }
        if (isAdded()) {
            ((BaseActivity) getActivity()).hideActionBar();
        }

        // Saved state wins after recreation; on a fresh start the values come from newInstance's
        // arguments.
        if (savedInstanceState != null) {
            shdStartMainActivity = savedInstanceState.getBoolean("startMainActivity");
            uuId = savedInstanceState.getString("uuid");
        } else {
            shdStartMainActivity = getArguments().getBoolean("startMainActivity");
            uuId = getArguments().getString("uuid");
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("startMainActivity", shdStartMainActivity);
        outState.putString("uuid", uuId);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final EllaRoComponent applicationGraph = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
        // Injection happens here, after onCreate has run, so onCreate uses no injected field.
        // onViewCreated runs later and can rely on them.
        applicationGraph.inject(this);
        final View v = inflater.inflate(R.layout.fragment_sign_up, null);
        signUpViewContainer = (SignUpViewContainer) v.findViewById(R.id.signUpContainer);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built on each view creation, with the web services taken from their
        // providers at this moment. From here on, the connection-failure listener registered in
        // onCreate has a presenter to forward to.
        signUpPresenter = new SignUpPresenterImpl(uuId, this, sharedPreferencesService, oAuthService.get(), userProfileService.get(), mLocale, mEventsAware);
        signUpPresenter.setUpCallback((SignUpActivity) getActivity(), this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, so the presenter tells the request codes 4991, 4992 and 9001
        // apart.
        signUpPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        signUpPresenter.onDestroy();
    }

    @Override
    public void setState(SignupState signupState) {
        // setSigninState returns the container, so the new state is stored and then applied in one
        // chain.
        signUpViewContainer.setSigninState(signupState).setState();
    }

    @Override
    public void setButtonListeners(View.OnClickListener facebookListener, View.OnClickListener googleSignUpListener, View.OnClickListener continueListener, View.OnClickListener whiteButtonListener, View.OnClickListener yellowButtonListener, View.OnClickListener backButtonListener, View.OnClickListener welcomeSignin) {
        signUpViewContainer.setButtonListeners(facebookListener, googleSignUpListener, continueListener, whiteButtonListener, yellowButtonListener, backButtonListener, welcomeSignin);
    }

    @Override
    public void addSignInFragment(SignupState signupState) {
        // Does nothing while detached, since there is then no activity to start from.
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), SignInEmailActivity.class);
            intent.putExtra("signUpState", signupState.name());
            intent.putExtra("uuid", uuId);
            startActivityForResult(intent, 4991);
        }
    }

    @Override
    public void addSignInFragment(SignupState signupState, UserProfileDto userProfileDto, String authToken) {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), SignInEmailActivity.class);
            intent.putExtra("signUpState", signupState.name());
            intent.putExtra("profile", userProfileDto);
            intent.putExtra("authToken", authToken);
            intent.putExtra("uuid", uuId);
            // Request code 4992 keeps this result, which carries a profile and token, apart from
            // the plain variant's 4991.
            startActivityForResult(intent, 4992);
        }
    }

    @Override
    public void startGoogleSignUp() {
        try {
            // Skipped when detached or when Auth.GoogleSignInApi is null; any failure, including a
            // null client, is only logged.
            if (isAdded() && Auth.GoogleSignInApi != null) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, 9001);
            }
        } catch (Throwable w) {
            Timber.e(w, "can't start google signUp");
        }
    }

    @Override
    public void startMainActivity(SignUpActivity.LoginStatus loginStatus) {
        if (isAdded()) {
            // With the flag false the host finishes with 200 or 400. With it true, loginStatus is
            // ignored and TopLevelActivity opens with the host's deep-link object; NEW_TASK plus
            // CLEAR_TASK removes the existing task, sign-up activity included.
            if (!shdStartMainActivity) {
                finishActivity(loginStatus);
            } else {
                startActivity(new Intent(getActivity(), TopLevelActivity.class).putExtra("deepLinkObject", ((SignUpActivity) getActivity()).getSearchDeepLinkObject())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    }

    @Override
    public void showProgressBar() {
        signUpViewContainer.showProgressBar();
    }

    @Override
    public Activity getAContext() {
        return getActivity();
    }

    @Override
    public void hideProgressBar() {
        signUpViewContainer.hideProgressBar();
    }

    @Override
    public void showGeneralError(int errorRes) {
        if (isAdded()) {
            ToastManager.INSTANCE.showGeneralError(getActivity(), getView(), getResources().getString(errorRes));
        }
    }

    @Override
    public void showGeneralError(Throwable throwable) {
        if (isAdded()) {
            ToastManager.INSTANCE.showGeneralError(getActivity(), getView(), ErrorManagement.getGenericErrorMessage(getActivity(), throwable));
        }
    }

    @Override
    public void setBackButtonText(int resId) {
        signUpViewContainer.setBackButtonText(resId);
    }

    @Override
    public void finishActivity(SignUpActivity.LoginStatus loginStatus) {
        if (isAdded()) {
            // success maps to result 200 and fail to 400, matching
            // SignUpActivity.startMainActivity.
            getActivity().setResult((loginStatus == SignUpActivity.LoginStatus.success ? 200 : 400));
            getActivity().finish();
        }
    }

    @Override
    public void showSocialLoginPopup(int messageResource) {
        if (isAdded()) {
            // This local ErrorDialog shadows the userSignupDialog field, so neither the timed
            // dismissal nor the presenter callback applies to it.
            ErrorDialog userSignupDialog = new ErrorDialog(getActivity(), getResources().getString(messageResource), getResources().getString(R.string.sign_up_action_fb_google_ok));
            userSignupDialog.show();
        }

    }

    @Override
    public void showSocialLoginSuccessful(int headerId, int messageId) {
        if (isAdded()) {
            showSignUpDialog(headerId, messageId);
        }
    }

    @Override
    public void setPageView(String screeName) {
        // Stores the name first so that a later onResume reports this screen rather than the
        // previous one.
        this.screenName = screeName;
        pageViewEvent(uuId, screenName,
                Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto(screeName))));
    }

    @Override
    public void onBackPressed(String fromScreen, String toScreen) {
        this.onBackPressSPEvent(uuId, toScreen,
                Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto(fromScreen))));
    }

    public void onEvent(SignInEvent.OnBackPressedSignUp onBackPressedSignUp) {
        // Receives the event the host posts when its back stack holds one entry.
        signUpPresenter.onBackPressed();
    }

    private void showSignUpDialog(int headerId, int messageId) {
        // Each call replaces the field with a new dialog. It closes itself after 1000 ms through
        // dismissDialogRunnable. Whether it closes on the timer or by hand, the dismiss listener
        // informs the presenter and removes the pending runnable, so no dismissal is left queued.
        userSignupDialog = new UserSignupDialog(getContext());
        userSignupDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handleDismissDialog();
                handler.removeCallbacks(dismissDialogRunnable);
            }
        });
        handler.postDelayed(dismissDialogRunnable, 1000L);
        userSignupDialog.setHeaderMessage(headerId, messageId).show();
    }

    private void handleDismissDialog() {
        signUpPresenter.handleDismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the page view for the stored screen name whenever the fragment resumes while
        // attached.
        if (isAdded()) {
            pageViewEvent(uuId, screenName,
                    Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto(screenName))));
        }
    }
}
