/*
 * Builds singleton Retrofit clients for the user profile web service, the passengers web service
 * and the OAuth service. Each provider gets a Retrofit.Builder from RetrofitBuilderProvider for a
 * base URL read from EnvironmentURLsService.env, builds it and creates the interface proxy.
 * Because of @Singleton, this happens once per component. The profile and OAuth clients share
 * userProfileURL but differ in the third boolean flag. The passengers client is the only one that
 * uses passengerServiceURL.
 */
package com.ellaro.rosie.profile.di

import com.ellaro.rosie.data.auth.OAuthService
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.profile.service.UserProfilePassengersWebService
import com.ellaro.rosie.profile.service.UserProfileWebService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class UserProfileModule {
    @Provides
    @Singleton
    internal fun provideUserProfileWebService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService
    ): UserProfileWebService {
        // create() returns a proxy whose calls follow UserProfileWebService's annotations; with
        // the singleton scope, this builder runs only once.
        return makeRestAdapterBuilderUserProfile(retrofitBuilderProvider, envURLsService)
            .build()
            .create(UserProfileWebService::class.java)
    }

    private fun makeRestAdapterBuilderUserProfile(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService
    ): Retrofit.Builder {
        // All four flags are false here, as in the passengers builder; what each flag switches is
        // decided inside RetrofitBuilderProvider.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            envURLsService.env.userProfileURL,
            false,
            false,
            false,
            false
        )
    }

    @Provides
    @Singleton
    internal fun providePassengerServiceWebService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService
    ): UserProfilePassengersWebService {
        return makeRestAdapterBuilderPassengerService(retrofitBuilderProvider, envURLsService)
            .build()
            .create(UserProfilePassengersWebService::class.java)
    }

    private fun makeRestAdapterBuilderPassengerService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService
    ): Retrofit.Builder {
        // Same flags as the profile builder; only the base URL differs, so a different URL in env
        // sends passenger calls to another host.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            envURLsService.env.passengerServiceURL,
            false,
            false,
            false,
            false
        )
    }

    @Provides
    @Singleton
    internal fun provideOAuthService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService
    ): OAuthService {
        return makeRestAdapterBuilderOAuth(retrofitBuilderProvider, envURLsService)
            .build()
            .create(OAuthService::class.java)
    }

    private fun makeRestAdapterBuilderOAuth(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService
    ): Retrofit.Builder {
        // Same base URL as the profile service, but the third flag is true, so this is the only
        // builder here configured that way.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            envURLsService.env.userProfileURL,
            false,
            false,
            true,
            false
        )
    }
}
