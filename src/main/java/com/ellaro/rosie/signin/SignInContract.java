/*
 * Declares the contract between the sign-in presenter and the screen that displays it. The
 * presenter interface declares no methods. The view interface lists what a screen must offer:
 * reading typed fields, showing field and general errors, switching the displayed state, toggling
 * progress and the main button, wiring click listeners, and leaving the flow with a result.
 */
package com.ellaro.rosie.signin;

import android.content.Context;
import android.view.View;

import com.ellaro.rosie.ui.SigninState;

public interface SignInContract {

    interface SignInPresenter {

    }

    interface SignInView {


        void setState(SigninState state);

        void setMessage(int resourceId);

        String getEmail();

        String getPassword();

        String getCode();

        String getName();

        String getLastname();

        void setLastnameError(int resourceId);

        void setFirstNameError(int resourceId);

        void showProgressBar();

        void hideProgressBar();

        /**
         * The five listeners go, in order, to the yellow button, the white button, the footer
         * header, the back control and the skip control.
         */
        void setButtonListeners(View.OnClickListener yellowButtonListener, View.OnClickListener whiteButtonListener,
                                View.OnClickListener footerHeaderListener, View.OnClickListener backPressedListener,
                                View.OnClickListener skipButtonListener);

        /**
         * Ends the sign-in flow and hands the outcome to the host activity.
         */
        void startMainActivity(SignUpActivity.LoginStatus loginStatus);

        String getNewPassword();

        void setEmailError(int resourceId);

        void setPasswordError(int resourceId);

        void setCodeError(int resourceId);

        boolean checkInternetConnection();

        void showGeneralError(Throwable throwable);

        /**
         * This overload takes a string resource id, while the one above derives its text from a
         * throwable.
         */
        void showGeneralError(int errorMessage);

        void removeErrorStates();

        void goBack(SigninState currentState);

        void hideKeyboard();

        void enableYellowButton(boolean enabled);

        void onBackPressed(String fromScreen, String toScreen);

        void setFirstName(String firstName);

        void setLastName(String lastName);

        /**
         * May be null when the screen is no longer attached, so callers must check.
         */
        Context getFragmentContext();
    }
}
