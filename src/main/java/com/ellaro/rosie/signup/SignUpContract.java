package com.ellaro.rosie.signup;

import android.app.Activity;
import android.view.View;

import com.ellaro.rosie.signin.SignUpActivity;
import com.ellaro.rosie.ui.SignupState;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;

/**
 * Contract between the sign-up screen and its presenter; the view only renders and navigates,
 * while all state changes are decided by the presenter.
 */
public interface SignUpContract {

    /**
     * Every call here is made on the main thread, since the presenter observes its network results
     * on the Android main scheduler.
     */
    interface SignUpView {
        /**
         * Show popup that tells the user about a network or any other error
         * while signing in with a social provider
         *
         * @param messageResource the message resource id
         */
        void showSocialLoginPopup(int messageResource);

        /**
         * Show popup to allert user about the successful sign in with social.
         *
         * @param headerId  Header message
         * @param messageId message text
         */
        void showSocialLoginSuccessful(int headerId, int messageId);

        /**
         * Hide the progress bar.
         */
        void hideProgressBar();

        /**
         * Show the progress bar
         */
        void showProgressBar();

        /**
         * Track a page view for the given screen name.
         *
         * @param name screen name
         */
        void setPageView(String name);

        /**
         * Set current state sign up sign in option view or sign up sign in fragment
         *
         * @param type type to be set
         */
        void setState(SignupState type);

        /**
         * Add signe up fragment to activity
         *
         * @param state state
         */
        void addSignInFragment(SignupState state);

        /**
         * Add signe up fragment to activity
         *
         * @param state       state
         * @param dto         dto
         * @param accessToken access token
         */
        void addSignInFragment(SignupState state, UserProfileDto dto, String accessToken);

        /**
         * launch google sign up
         */
        void startGoogleSignUp();

        /**
         * display error message
         *
         * @param errorRes error message resource id.
         */
        void showGeneralError(int errorRes);

        /**
         * display throwable
         *
         * @param e throwable
         */
        void showGeneralError(Throwable e);

        /**
         * @param facebook         reference of facebook view.
         * @param google           reference of google view
         * @param createAccount    reference of continue view
         * @param signInWhite      reference of sign in button view(white)
         * @param signUpYellow     reference of Sign up view(yellow)
         * @param backButton       reference of backButton
         * @param viewSignInOption reference of sign in option view
         */
        void setButtonListeners(View.OnClickListener facebook, View.OnClickListener google,
                                View.OnClickListener createAccount, View.OnClickListener signInWhite, View.OnClickListener signUpYellow, View.OnClickListener backButton, View.OnClickListener viewSignInOption);

        /**
         * start the main activity
         *
         * @param loginStatus success or fail status
         */
        void startMainActivity(SignUpActivity.LoginStatus loginStatus);

        /**
         * finish sign up activity
         *
         * @param loginStatus success or fail status
         */
        void finishActivity(SignUpActivity.LoginStatus loginStatus);

        /**
         * on back button pressed select the screen
         *
         * @param currentState current select screen
         * @param backState    back to select screen
         */
        void onBackPressed(String currentState, String backState);

        Activity getAContext();

        void setBackButtonText(int resId);
    }


    /**
     * Empty marker interface; the presenter's public methods live on the implementation and are
     * called on it directly.
     */
    interface SignUpPresenter {

    }
}
