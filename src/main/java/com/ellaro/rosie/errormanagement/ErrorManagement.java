/*
 * Turns a failure into text: getGenericErrorMessage picks a string resource for the user by the
 * kind of throwable, and getDetailedErrorMessage wraps that choice with the search id,
 * destinations, passengers and the stack trace into one newline-separated string for a support
 * log.
 */
package com.ellaro.rosie.errormanagement;

import android.content.Context;

import com.ellaro.rosie.lib.R;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorManagement {

    /**
     * A failed search in full for a support log: the search id, its positions and passengers, the
     * message a user sees and the error's own text.
     */
    public static String getDetailedErrorMessage(Context context, String searchId,
                                                 java.util.List<?> queryDestinations,
                                                 java.util.List<?> passengers, Throwable throwable) {
        return "searchId: " + searchId
                + "\ndestinations: " + queryDestinations
                + "\npassengers: " + passengers
                + "\nmessage: " + getGenericErrorMessage(context, throwable)
                + "\nerror: " + android.util.Log.getStackTraceString(throwable);
    }

    /**
     * Only an IOException yields the connectivity string; a null throwable, any other type, an
     * HTTP error with or without a response, and the codes 400, 500 and 502 all end at the booking
     * error title. The context is dereferenced on every path, so it must not be null.
     */
    public static String getGenericErrorMessage(Context context, Throwable throwable) {
        if (throwable != null && throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Response<?> errorResponse = httpException.response();
            if (errorResponse != null) {
                switch (httpException.code()) {
                    case 400:
                        return context.getResources().getString(R.string.booking_overlay_error_title);
                    case 500:
                    case 502:
                        return context.getResources().getString(R.string.booking_overlay_error_title);
                }
            }
        } else if (throwable != null && throwable instanceof IOException) {
            return context.getResources().getString(R.string.connectivity_alert_not_connected);
        }

        return context.getResources().getString(R.string.booking_overlay_error_title);
    }
}
