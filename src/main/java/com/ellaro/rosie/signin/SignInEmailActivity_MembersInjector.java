/*
 * Declares an empty final class with no members.
 */
package com.ellaro.rosie.signin;

public final class SignInEmailActivity_MembersInjector {
}
