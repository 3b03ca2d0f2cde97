/*
 * Creates the RebateWebService client. provideRebateWebService asks RetrofitBuilderProvider for a
 * Retrofit builder pointed at the current environment's base URL, builds it, and lets Retrofit
 * generate an implementation of the service interface.
 */
package com.ellaro.rosie.rebate.di

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.rebate.service.RebateWebService
import retrofit2.Retrofit

internal class RebateModule {

  internal fun provideRebateWebService(
      retrofitBuilderProvider: RetrofitBuilderProvider,
      envURLsService: EnvironmentURLsService
  ): RebateWebService {
    val restAdapterBuilder = makeRestAdapterBuilderRebate(retrofitBuilderProvider, envURLsService)
    // Each call builds a new Retrofit instance and a new service, so callers that want one shared
    // client must keep the returned object.
    return restAdapterBuilder.build().create(RebateWebService::class.java)
  }

  private fun makeRestAdapterBuilderRebate(
      retrofitBuilderProvider: RetrofitBuilderProvider,
      envURLsService: EnvironmentURLsService
  ): Retrofit.Builder {
    // The base URL is read from envURLsService.env on every call, and Retrofit fixes it at build
    // time, so a later environment change affects only services created afterwards.
    return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
        envURLsService.env.baseURL, false, false, false, false
    )
  }
}
