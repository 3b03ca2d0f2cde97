package com.ellaro.rosie.home.voucher.di

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.home.voucher.api.VoucherApi

import retrofit2.Retrofit

class VoucherModule {

    /**
     * Smart retries default to off; shuttle-time, live-data and fast-retry handling stay disabled,
     * only the app-request flag is set.
     */
    private fun makeRestAdapter(retrofitBuilderProvider: RetrofitBuilderProvider, url: String, smartRetries: Boolean = false): Retrofit.Builder {
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            baseUrl = url,
            isShuttleTimeRequest = false,
            isLiveDataRequest = false,
            isAppRequest = true,
            smartRetries = smartRetries,
            isFastRetriesRequest = false
        )
    }

    /**
     * Builds a fresh Retrofit instance on each call, using the environment's voucher base URL,
     * which Retrofit expects to end with a slash.
     */
    fun provideVoucherApi(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): VoucherApi {
        return makeRestAdapter(retrofitBuilderProvider, envURLsService.env.voucherApiURL)
            .build()
            .create(VoucherApi::class.java)
    }
}
