/*
 * Maps each sign-up type to its lowercase tracking parameter value.
 */
package com.ellaro.rosie.tracking.event

private fun SignUpType.getParamValue(): String {
    return when (this) {
        SignUpType.Google -> "google"
        SignUpType.Facebook -> "facebook"
        SignUpType.Email -> "email"
    }
}
