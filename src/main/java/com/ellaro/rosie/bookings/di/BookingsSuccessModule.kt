/*
 * Binds the RNBookingInterceptor interface to RNBookingInterceptorImpl. The implementation is
 * built from services that Dagger supplies: booking, tickets, auth, storage, navigation, logging,
 * settings, the React host, airport transfers, analytics and config. The single provider forwards
 * its parameters to the constructor, so the graph must hold a binding for every parameter type.
 */
package com.ellaro.rosie.bookings.di

import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService
import com.ellaro.rosie.booking.bookingtransactionservice.RNBookingInterceptorImpl
import com.ellaro.rosie.companion.data.AirportTransferManager
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.api.MTicketsApi
import com.ellaro.rosie.util.AnalyticsUtil
import dagger.Module
import dagger.Provides

@Module
class BookingsSuccessModule {
    /**
     * The method has no scope annotation, so Dagger runs it and builds a new interceptor each time
     * an RNBookingInterceptor is requested. Parameters typed nullable accept null from their
     * bindings; the non-null ones need a non-null binding.
     */
    @Provides
    @Suppress("LongParameterList")
    fun bookingInterceptor(
        bookingTransactionService: BookingAPIWebService,
        ticketReservationService: MTicketsApi,
        oAuthTokenProvider: OAuthTokenProvider,
        ticketsRepository: TicketsRepository,
        mEventsAware: EventsAware,
        encryptedSharedPreferenceService: EncryptedSharedPreferenceService,
        companionService: CompanionService?,
        router: RosieExternalRouter?,
        navigator: Navigator?,
        loggerService: LoggerService?,
        settingsService: SettingsService?,
        omioReactHost: OmioReactHost,
        airportTransferManager: AirportTransferManager,
        preferenceService: SharedPreferencesService?,
        analyticsUtil: AnalyticsUtil?,
        configService: ConfigService
    ): RNBookingInterceptor {
        // The arguments are passed by position, so their order must match the constructor's
        // parameter order. If the two lists fall out of step, the wrong services are passed
        // wherever adjacent parameters share a type, and compilation fails only where the types
        // differ.
        return RNBookingInterceptorImpl(
            bookingTransactionService,
            ticketReservationService,
            oAuthTokenProvider,
            ticketsRepository,
            mEventsAware,
            encryptedSharedPreferenceService,
            companionService,
            router,
            navigator,
            loggerService,
            settingsService,
            omioReactHost,
            airportTransferManager,
            preferenceService,
            analyticsUtil,
            configService
        )
    }
}
