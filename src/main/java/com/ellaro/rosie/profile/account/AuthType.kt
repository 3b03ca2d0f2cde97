/*
 * Names the three sign-in methods an account can come from.
 */
package com.ellaro.rosie.profile.account

enum class AuthType {

    Google,

    Facebook,

    Email
}
