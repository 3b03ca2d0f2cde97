/*
 * Builds the Retrofit LoggerWebService that sends log entries, from a RetrofitBuilderProvider
 * builder aimed at a fixed logger base URL.
 */
package com.ellaro.rosie.logging.di

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.logging.kibana.LoggerWebService

import retrofit2.Retrofit

class LoggingModule {

    internal fun provideLoggerWebService(retrofitBuilderProvider: RetrofitBuilderProvider): LoggerWebService {
        return makeLoggerRestAdapaterBuilder(retrofitBuilderProvider).build().create(LoggerWebService::class.java)
    }

    private fun makeLoggerRestAdapaterBuilder(retrofitBuilderProvider: RetrofitBuilderProvider): Retrofit.Builder {
        // The four booleans are positional options whose meaning is set by
        // createRestAdapterBuilderFromBaseURL.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            "https://logger.travel.example", false, false, true, false
        )
    }
}
