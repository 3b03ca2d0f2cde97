/*
 * Holds two empty nested event types for back presses, each carrying no state.
 */
package com.ellaro.rosie.event;

public class SignInEvent {
    public static final class OnBackPressed {
    }

    public static final class OnBackPressedSignUp {
    }
}
