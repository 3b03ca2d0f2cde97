package com.ellaro.rosie.util;

import android.util.Patterns;

/**
 * Checks of the account form fields (e-mail, password, name) before they are sent to the server.
 */
public final class FieldValidator {

    /** The shortest password the account service accepts. */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private FieldValidator() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    public static boolean isValidName(String name) {
        return name != null && !name.trim().isEmpty();
    }
}
