/*
 * Dagger module that turns a shared Retrofit builder factory into concrete service interfaces.
 * Each provider reads a base URL from the env object of the named EnvironmentURLsService and
 * passes it, with a retry flag, to makeRestAdapter. It then builds the returned Retrofit.Builder
 * and creates the interface proxy. None of the providers carries a scope annotation, so Dagger
 * runs them again for every injection and each consumer gets its own Retrofit instance.
 */
package com.ellaro.rosie.bdp.di

import com.ellaro.rosie.bdp.data.api.CompanionWebService
import com.ellaro.rosie.bdp.data.api.PartnerApi
import com.ellaro.rosie.bdp.data.api.TicketApi
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.notifications.service.NotificationWebService
import com.ellaro.rosie.tickets.data.api.MTicketsApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import retrofit2.Retrofit

@Module
class BdpDataModule {

    @Provides
    fun provideMTicketsApiService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        @Named("environmentUrlsService") envURLsService: EnvironmentURLsService
    ): MTicketsApi {

        // MTicketsApi and PartnerApi share reservationURL; this call leaves retryPolicy at its
        // default of false.
        return makeRestAdapter(
            retrofitBuilderProvider,
            envURLsService.env.reservationURL
        ).build().create(MTicketsApi::class.java)
    }

    @Provides
    internal fun provideNotificationWebService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        @Named("environmentUrlsService") envURLsService: EnvironmentURLsService
    ): NotificationWebService {

        // This is the only provider that sets retryPolicy to true. It shares companionV3URL with
        // CompanionWebService but gets its own builder, so the retry setting differs between the
        // two.
        return makeRestAdapter(
            retrofitBuilderProvider,
            envURLsService.env.companionV3URL,
            retryPolicy = true
        ).build().create(NotificationWebService::class.java)
    }

    @Provides
    fun provideCompanionV2Service(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        @Named("environmentUrlsService") envURLsService: EnvironmentURLsService
    ): CompanionWebService {

        // Uses the same base URL as the notification service but with retryPolicy false.
        return makeRestAdapter(
            retrofitBuilderProvider,
            envURLsService.env.companionV3URL,
            retryPolicy = false
        ).build().create(CompanionWebService::class.java)
    }

    @Provides
    fun providePartnerApi(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        @Named("environmentUrlsService") envURLsService: EnvironmentURLsService
    ): PartnerApi {

        return makeRestAdapter(
            retrofitBuilderProvider,
            envURLsService.env.reservationURL,
            retryPolicy = false
        ).build().create(PartnerApi::class.java)
    }

    @Provides
    fun provideTicketApi(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        @Named("environmentUrlsService") envURLsService: EnvironmentURLsService
    ): TicketApi {
        // TicketApi is the only service pointed at bookingApiURL.
        return makeRestAdapter(
            retrofitBuilderProvider,
            envURLsService.env.bookingApiURL,
            retryPolicy = false
        ).build().create(TicketApi::class.java)
    }

    /**
     * No caller here sets smartRetries, so it is always false.
     */
    private fun makeRestAdapter(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        url: String,
        smartRetries: Boolean = false,
        retryPolicy: Boolean = false
    ): Retrofit.Builder {

        // Hands back the unbuilt builder so each provider calls build() and create() itself;
        // retryPolicy goes in by position and smartRetries by name.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            url,
            retryPolicy,
            smartRetries = smartRetries
        )
    }
}
