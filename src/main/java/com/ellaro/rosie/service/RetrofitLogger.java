/*
 * Forwards each OkHttp logging line to Timber at info level.
 */
package com.ellaro.rosie.service;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class RetrofitLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String msg) {
        Timber.i(msg);
    }
}
