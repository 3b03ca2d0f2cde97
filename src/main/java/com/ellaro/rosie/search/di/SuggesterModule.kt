/*
 * Builds the two Retrofit web-service interfaces the suggester uses, each against its own base URL
 * from the current environment in EnvironmentURLsService. Both providers go through
 * makeRestAdapterBuilder, so a change to the flags passed there affects both services.
 */
package com.ellaro.rosie.search.di

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXAPI
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SuggesterModule {

    @Provides
    internal fun provideLookupWebService(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): SuggesterAPI =
            makeRestAdapterBuilder(envURLsService.env.suggesterApiURL, retrofitBuilderProvider)
                    .build()
                    .create(SuggesterAPI::class.java)

    @Provides
    fun provideDestinationXWebService(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): DestinationXAPI =
            makeRestAdapterBuilder(envURLsService.env.destinationXURL, retrofitBuilderProvider)
                    .build()
                    .create(DestinationXAPI::class.java)

    /**
     * Passes the four flags to the provider in a fixed positional order. Both services get
     * identical builder settings and differ only by base URL.
     */
    private fun makeRestAdapterBuilder(baseURL: String, retrofitBuilderProvider: RetrofitBuilderProvider): Retrofit.Builder {
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            baseURL,
            false,
            false,
            true,
            false
        )
    }
}
