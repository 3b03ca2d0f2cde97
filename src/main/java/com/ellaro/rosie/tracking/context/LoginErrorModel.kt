/*
 * Holds the reason, optional code and optional message of one login failure.
 */
package com.ellaro.rosie.tracking.context

import com.ellaro.rosie.data.auth.ErrorReason

internal data class LoginErrorModel(val errorType: ErrorReason, val errorCode: String?, val errorMessage: String?)
