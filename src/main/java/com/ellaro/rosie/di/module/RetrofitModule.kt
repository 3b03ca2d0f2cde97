/*
 * Creates Retrofit service interfaces for the graph. Each @Provides method picks a helper that
 * calls RetrofitBuilderProvider.createRestAdapterBuilderFromBaseURL with a base URL and four
 * boolean flags, then runs build().create for the interface. Most URLs are read from
 * envURLsService.env at the moment the provider runs, so a service that was already created keeps
 * the URL it was built with. The helpers differ only in URL and flags, and some services share one
 * helper and therefore the same settings.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.bdp.data.api.CompanionWebService
import com.ellaro.rosie.bdp.data.api.TicketApi
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService
import com.ellaro.rosie.booking.service.DeeplinkService
import com.ellaro.rosie.data.networking.RetrofitBuilderModule
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider
import com.ellaro.rosie.data.networking.echo.EchoAPI
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.notifications.service.NotificationWebService
import com.ellaro.rosie.recommendations.data.api.RecommendationsApi
import com.ellaro.rosie.srp.api.SearchWebService
import com.ellaro.rosie.tickets.data.api.MTicketsApi
import com.ellaro.rosie.tracking.braze.BrazeMigrationAPI
import com.ellaro.rosie.tickets.service.DownloadWebService
import com.ellaro.rosie.wsclient.ws.BookingWebService
import com.ellaro.rosie.wsclient.ws.OAuthService
import com.ellaro.rosie.wsclient.ws.UserProfileWebService

import dagger.Module
import dagger.Provides

import java.util.ArrayList

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Including RetrofitBuilderModule pulls its bindings in wherever this module is used. Dagger
 * treats modules as a set, so also listing it on the component adds no second copy. The class and
 * several providers are open, so a subclass can replace them.
 */
@Module(includes = [RetrofitBuilderModule::class])
open class RetrofitModule {
    companion object {
        const val SERVER_TIMEOUT: Int = 20

        const val SEARCH_REQUEST_PATH = "v5/searches"
    }

    /**
     * The notification helper passes the same URL and flags as the companion helper. Both services
     * therefore use the companion V3 URL with the last flag true, and only these two set it.
     */
    @Provides
    @Singleton
    internal fun provideNotificationWebService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService,
    ): NotificationWebService = makeRestAdapterBuilderNotification(retrofitBuilderProvider, envURLsService).build().create(NotificationWebService::class.java)

    /**
     * Uses the reservation URL with all flags except the fourth false.
     */
    @Provides
    @Singleton
    internal open fun provideMTicketsApiService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService,
    ): MTicketsApi = makeRestAdapterBuilderTickets(retrofitBuilderProvider, envURLsService).build().create(MTicketsApi::class.java)

    /**
     * Shares the new booking API helper with provideNewBookingService. A change to that helper
     * alters both TicketApi and BookingAPIWebService.
     */
    @Provides
    @Singleton
    fun provideTicketApi(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): TicketApi {
        return makeRestAdapterBuilderNewBookingAPI(retrofitBuilderProvider, envURLsService).build().create(TicketApi::class.java)
    }

    @Provides
    @Singleton
    fun provideRecommendationsApi(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): RecommendationsApi {
        return makeRestAdapterBuilderRecommendationsAPI(retrofitBuilderProvider, envURLsService).build().create(RecommendationsApi::class.java)
    }

    /**
     * The created CompanionWebService uses the companion V3 URL, configured exactly as
     * NotificationWebService is.
     */
    @Provides
    @Singleton
    internal open fun provideCompanionV2Service(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService,
    ): CompanionWebService {
        ArrayList<Any>()
        return makeRestAdapterBuilderCompanionV3(retrofitBuilderProvider, envURLsService).build().create(CompanionWebService::class.java)
    }

    /**
     * Passes false into makeRestAdapterBuilder's redirect parameter, the same value the search
     * provider uses.
     */
    @Provides
    @Singleton
    internal open fun provideDownloadWebService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService,
    ): DownloadWebService = makeRestAdapterBuilder(retrofitBuilderProvider, false, envURLsService).build().create(DownloadWebService::class.java)

    /**
     * Takes no EnvironmentURLsService, so this service does not depend on the environment binding
     * at all.
     */
    @Provides
    @Singleton
    internal fun provideBrazeMigrationWebService(retrofitBuilderProvider: RetrofitBuilderProvider): BrazeMigrationAPI =
        makeRestAdapterBuilderforBrazrMigration(retrofitBuilderProvider).build().create(BrazeMigrationAPI::class.java)

    /**
     * Fixed base URL instead of an env value, so it ignores environment switching.
     */
    private fun makeRestAdapterBuilderforBrazrMigration(builderProvider: RetrofitBuilderProvider) =
        builderProvider.createRestAdapterBuilderFromBaseURL(
            "https://www.travelapp.example/",
            true,
            false,
            true,
            false,
        )

    /**
     * The only helper that takes a redirect flag, and it passes that flag through as the third
     * positional argument. Its first and fourth flags are true. Its callers pass false for
     * downloads and search, and true for deeplinks.
     */
    fun makeRestAdapterBuilder(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        disableRedirects: Boolean,
        envURLsService: EnvironmentURLsService,
    ): Retrofit.Builder =
        retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            envURLsService.env.baseURL,
            true,
            disableRedirects,
            true,
            false,
        )

    /**
     * Passes the same four flags as the recommendations, OAuth, booking and new booking API
     * helpers. Only the URL differs.
     */
    fun makeRestAdapterBuilderTickets(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService,
    ): Retrofit.Builder =
        retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            envURLsService.env.reservationURL,
            false,
            false,
            true,
            false,
        )

    fun makeRestAdapterBuilderRecommendationsAPI(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService,
    ): Retrofit.Builder =
        retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(
            envURLsService.env.recommendationsURL,
            false,
            false,
            true,
            false,
        )

    /**
     * Kept separate from makeRestAdapterBuilderCompanionV3 although the arguments match. An edit
     * to one does not reach the other service.
     */
    private fun makeRestAdapterBuilderNotification(
        builderProvider: RetrofitBuilderProvider,
        baseURLService: EnvironmentURLsService,
    ): Retrofit.Builder =
        builderProvider.createRestAdapterBuilderFromBaseURL(
            baseURLService.env.companionV3URL,
            false,
            false,
            true,
            true,
        )

    private fun makeRestAdapterBuilderCompanionV3(
        builderProvider: RetrofitBuilderProvider,
        baseURLService: EnvironmentURLsService,
    ): Retrofit.Builder =
        builderProvider.createRestAdapterBuilderFromBaseURL(
            baseURLService.env.companionV3URL,
            false,
            false,
            true,
            true,
        )

    /**
     * The only caller that passes true into makeRestAdapterBuilder's redirect parameter.
     */
    @Provides
    @Singleton
    internal open fun provideDeeplinkService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService,
    ): DeeplinkService = makeRestAdapterBuilder(retrofitBuilderProvider, true, envURLsService).build().create(DeeplinkService::class.java)

    @Provides
    @Singleton
    internal open fun provideNewBookingService(
        retrofitBuilderProvider: RetrofitBuilderProvider,
        envURLsService: EnvironmentURLsService,
    ): BookingAPIWebService = makeRestAdapterBuilderNewBookingAPI(retrofitBuilderProvider, envURLsService).build().create(BookingAPIWebService::class.java)

    /**
     * Uses bookingURL, a separate env value from the bookingApiURL used by BookingAPIWebService
     * and TicketApi.
     */
    @Provides
    @Singleton
    internal open fun provideBookingService(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): BookingWebService {
        return makeRestAdapterBuilderBooking(retrofitBuilderProvider, envURLsService).build().create(BookingWebService::class.java)
    }

    /**
     * Its helper gives only the base URL and the redirect flag, by name. Every other setting comes
     * from the default values of createRestAdapterBuilderFromBaseURL.
     */
    @Provides
    @Singleton
    internal fun provideEchoWebService(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): EchoAPI =
        makeRestAdapterBuilderEcho(retrofitBuilderProvider, envURLsService).build().create(EchoAPI::class.java)

    /**
     * Search shares the base-URL builder with downloads, redirects followed.
     */
    @Provides
    @Singleton
    internal fun provideSearchWebService(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): SearchWebService =
        makeRestAdapterBuilder(retrofitBuilderProvider, false, envURLsService).build().create(SearchWebService::class.java)

    /**
     * OAuth and the user profile share one builder on the user-profile URL.
     */
    @Provides
    @Singleton
    internal fun provideOAuthService(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): OAuthService =
        makeRestAdapterBuilderOAuth(retrofitBuilderProvider, envURLsService).build().create(OAuthService::class.java)

    @Provides
    @Singleton
    internal fun providerUserProfileService(retrofitBuilderProvider: RetrofitBuilderProvider, envURLsService: EnvironmentURLsService): UserProfileWebService =
        makeRestAdapterBuilderOAuth(retrofitBuilderProvider, envURLsService).build().create(UserProfileWebService::class.java)

    /**
     * OAuthService and UserProfileWebService each call this helper, so they get separate builders
     * with identical settings.
     */
    private fun makeRestAdapterBuilderOAuth(builderProvider: RetrofitBuilderProvider, urlsService: EnvironmentURLsService) =
        builderProvider.createRestAdapterBuilderFromBaseURL(urlsService.env.userProfileURL, false, false, true, false)

    /**
     * Uses named arguments: the reservation URL as base, redirects followed.
     */
    private fun makeRestAdapterBuilderEcho(builderProvider: RetrofitBuilderProvider, urlsService: EnvironmentURLsService) =
        builderProvider.createRestAdapterBuilderFromBaseURL(
            base_url = urlsService.env.reservationURL,
            disableRedirects = false,
        )

    private fun makeRestAdapterBuilderBooking(
        builderProvider: RetrofitBuilderProvider,
        urlsService: EnvironmentURLsService,
    ): Retrofit.Builder =
        builderProvider.createRestAdapterBuilderFromBaseURL(
            urlsService.env.bookingURL,
            false,
            false,
            true,
            false,
        )

    /**
     * Serves both provideTicketApi and provideNewBookingService from bookingApiURL.
     */
    private fun makeRestAdapterBuilderNewBookingAPI(
        builderProvider: RetrofitBuilderProvider,
        urlsService: EnvironmentURLsService,
    ): Retrofit.Builder =
        builderProvider.createRestAdapterBuilderFromBaseURL(
            urlsService.env.bookingApiURL,
            false,
            false,
            true,
            false,
        )
}
