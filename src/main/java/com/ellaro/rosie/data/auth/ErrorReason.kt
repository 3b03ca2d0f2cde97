/*
 * Lists authentication outcomes as enum entries, alongside a companion of string codes that are
 * separate constants and are not linked to any entry.
 */
package com.ellaro.rosie.data.auth

enum class ErrorReason {
    /**
     * Entry names are lowercase, so valueOf matches only exact lowercase text and throws
     * IllegalArgumentException for anything else.
     */
    google_sdk,
    facebook_sdk,
    facebook_token,
    google_token,
    login_token,
    new_password,
    email_already_exists,
    invalid_grant_permanent_locked,
    invalid_grant_temporary_locked,
    prev_password_too_weak,
    storage_constraint_violated,
    unexpected_storage_exception,
    passenger_id_mismatch,
    update_for_field_forbidden,
    empty_update,
    no_such_user,
    input_data_validation_mismatch,
    bad_credentials,
    validation_error,
    user_rejected,
    underlying_storage_exception,
    missing_email,
    service_exception,
    ato_detected,
    success,
    unknown;

    /**
     * These codes are String constants, not Int, so comparisons must use string equality.
     */
    companion object {
        const val GraphRequestIsNull = "1000"
        const val GraphResponseIsMalformed = "1001"
        const val FacebookToken = "1004"
        const val GoogleToken = "1005"
        const val FacebookException = "190"
        const val LoginManagerCancelled = "102"

        const val UNKNOWN = "9999"
    }
}
