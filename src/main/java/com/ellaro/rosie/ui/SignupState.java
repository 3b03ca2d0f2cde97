/*
 * Four sign-up options as constants, with ordinals following declaration order.
 */
package com.ellaro.rosie.ui;

public enum SignupState {
    signup_signin_options,
    create_account,
    sign_in,
    social_sign_in
}
