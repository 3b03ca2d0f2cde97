/*
 * Eight sign-in and password-reset steps; ordinals follow declaration order.
 */
package com.ellaro.rosie.ui;

public enum SigninState {
    createAccount,
    signinEmail,
    login,
    signin_confirmPassword,
    pickNewPassword,
    resetPassword_sendCode,
    resetPassword_enterCode,
    setup_account_name
}
