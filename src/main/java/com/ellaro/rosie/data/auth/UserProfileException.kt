package com.ellaro.rosie.data.auth

/**
 * Extends Throwable so it can be thrown while carrying the error fields.
 */
data class UserProfileException(
    var error_description: String? = null,
    var error: String? = null,
    var error_cause: String? = null,
    var error_reason: ErrorReason? = null,
    var error_reason_parameter: String? = null
) : Throwable()
