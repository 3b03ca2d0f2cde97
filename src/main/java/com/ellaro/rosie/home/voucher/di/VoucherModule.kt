/*
 * Builds the VoucherApi Retrofit client from a shared builder provider, using the environment's
 * voucher base URL.
 */
package com.ellaro.rosie.home.voucher.di

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.home.voucher.api.VoucherApi

import retrofit2.Retrofit

class VoucherModule {

    /**
     * Smart retries default to off.
     */
    private fun makeRestAdapter(retrofitBuilderProvider: RetrofitBuilderProvider, url: String, smartRetries: Boolean = false): Retrofit.Builder {
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            base_url = url,
            smartRetries = smartRetries
        )
    }

    fun provideVoucherApi(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): VoucherApi {
        // No smartRetries argument is passed, so the voucher client uses the default of false;
        // build and create then produce the interface implementation.
        return makeRestAdapter(retrofitBuilderProvider, envURLsService.env.voucherApiURL)
            .build()
            .create(VoucherApi::class.java)
    }
}
