/*
 * Creates the recent-searches Retrofit API client. Its base URL is read from the environment that
 * is current when the client is provided, so a later switch of environment does not change an
 * existing client.
 */
package com.ellaro.rosie.home.recentsearches.di

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.home.recentsearches.RecentSearchesAPI

class RecentSearchesModule {

    /**
     * Builds the client against the current environment's recent-searches base URL, with retries.
     */
    fun provideRecentSearchesApi(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): RecentSearchesAPI =
            retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(envURLsService.env.recentSearchesURL, true).build().create(RecentSearchesAPI::class.java)
}
