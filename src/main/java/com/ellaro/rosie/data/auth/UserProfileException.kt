/*
 * Turns a failed call's throwable into a UserProfileException parsed from its JSON error body, or
 * returns null. IOExceptions yield null at once; an HttpException contributes its error body text,
 * and any other throwable contributes its toString(). Text that Strings.isNullOrEmpty rejects, or
 * that is not valid JSON, gives null. After parsing, error_reason is set for an HTTP 403
 * suspicious_login error or a "Bad credentials" description.
 */
package com.ellaro.rosie.data.auth

import com.ellaro.rosie.shared.Strings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.HttpException
import timber.log.Timber

/**
 * Property names match the keys of the JSON error body, so Gson fills them directly.
 */
data class UserProfileException(
    var error_description: String? = null,
    var error: String? = null,
    var error_cause: String? = null,
    var error_reason: ErrorReason? = null,
    var error_reason_parameter: String? = null
) : Throwable()

fun Throwable.toUserProfileException(): UserProfileException? {
    if (this is IOException) {
        return null
    } else {
        val errorBody = convertToString(this)
        return if (Strings.isNullOrEmpty(errorBody)) {
            null
        } else {
            Timber.e("UserProfileException : %s", errorBody)
            try {
                val gson = Gson()
                val exception = gson.fromJson(errorBody, UserProfileException::class.java)
                if (this is HttpException && code() == 403 && exception.error == "suspicious_login") {
                    exception.error_reason = ErrorReason.ato_detected
                }
                // Checked after the 403 case, so "Bad credentials" wins when both match.
                if (exception.error_description?.contains("Bad credentials") == true) {
                    exception.error_reason = ErrorReason.bad_credentials
                }
                exception
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Failed attempt to convert throwable to UserProfileException")
                null
            }
        }
    }
}

@Suppress("TooGenericExceptionCaught")
private fun convertToString(throwable: Throwable): String? {
    return try {
        when (throwable) {
            is HttpException -> throwable.response()?.errorBody()?.string()
            else -> throwable.toString()
        }
    } catch (ex: IOException) {
        // A failure while reading the body yields an empty string instead of null.
        Timber.e(ex)
        ""
    }
}
