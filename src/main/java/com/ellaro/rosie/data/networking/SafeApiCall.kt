/*
 * Runs a Retrofit call and returns its body on any 2xx status, which may be null. A 401 becomes
 * NoInstanceIdException, a 404 becomes NoBookingException, and any other status becomes a plain
 * Exception carrying the response message. Every failure, including one thrown by the call itself,
 * is logged and rethrown.
 */
package com.ellaro.rosie.data.networking

import android.util.Log
import retrofit2.Response

suspend inline fun <T> safeApiCall(call: suspend () -> Response<T?>): T? {
    var response: Response<T?>
    try {
        response = call.invoke()
    } catch (e: Exception) {
        Log.e("safeApiCall Error", e.message ?: "")
        throw e
    }

    try {
        return if (response.isSuccessful) {
            response.body()
        } else {
            when (response.code()) {
                401 -> {
                    throw NoInstanceIdException()
                }
                404 -> {
                    throw NoBookingException()
                }
                else -> {
                    throw Exception(response.message())
                }
            }
        }
    } catch (e: Exception) {
        Log.e("safeApiCall Error", e.message ?: "")
        throw e
    }
}
