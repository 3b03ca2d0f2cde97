/*
 * Maps the error reason inside a UserProfileException from the email sign-in flows to a fixed
 * string code that is sent to the JavaScript side.
 */
package com.ellaro.rosie.react.modules.auth

import com.ellaro.rosie.data.auth.ErrorReason
import com.ellaro.rosie.data.auth.UserProfileException

object AuthEmailErrorCodes {
    private const val alreadyExists = "email_already_exists"
    private const val incorrectCredentials = "email_incorrect_credentials"
    private const val ato = "email_ato"
    private const val accountTempLocked = "account_temporarily_locked"
    private const val accountPermaLocked = "account_permanently_locked"
    private const val oldPasswordWeakError = "prev_password_too_weak"

    /**
     * Six listed reasons each get their own code. Any other reason falls to "unexpected", the same
     * text as AuthErrorCodes.unexpected.
     */
    fun fromException(exception: UserProfileException): String {
        return when (exception.error_reason) {
            ErrorReason.email_already_exists -> alreadyExists
            ErrorReason.bad_credentials -> incorrectCredentials
            ErrorReason.ato_detected -> ato
            ErrorReason.invalid_grant_temporary_locked -> accountTempLocked
            ErrorReason.invalid_grant_permanent_locked -> accountPermaLocked
            ErrorReason.prev_password_too_weak -> oldPasswordWeakError
            else -> "unexpected"
        }
    }
}
