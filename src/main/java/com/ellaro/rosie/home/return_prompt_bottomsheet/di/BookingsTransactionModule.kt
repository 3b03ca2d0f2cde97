/*
 * Builds the BookingTransactionApi client from the current environment's booking transaction URL,
 * using the shared Retrofit builder provider.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.di

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.api.BookingTransactionApi

class BookingsTransactionModule {
    fun provideBookingTransactionApi(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService
    ): BookingTransactionApi {
        // Each call builds a new Retrofit instance and a new client. The effect of the true
        // argument is defined by createRestAdapterBuilderFromBaseURL.
        return retrofitBuilderProvider
            .createRestAdapterBuilderFromBaseURL(
                envURLsService.env.bookingTransactionURL,
                true
            )
            .build()
            .create(BookingTransactionApi::class.java)
    }
}
