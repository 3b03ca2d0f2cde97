/*
 * Sign-up methods accepted by the LoginEvent and SignupEvent constructors.
 */
package com.ellaro.rosie.tracking.event

enum class SignUpType {
    Google,
    Facebook,
    Email
}
