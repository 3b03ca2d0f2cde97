/*
 * Dagger module that binds the interceptor interfaces to their concrete implementations, passing
 * the injected dependencies straight into each constructor. Only the bookings interceptor is
 * scoped, so it is the only binding shared within a component. Every other provider creates a
 * fresh instance on each injection. The logging interceptors both wrap the same LoggerService
 * binding, and the settings interceptor gathers preference, auth, ticket, analytics, companion and
 * notification services into one object.
 */
package com.ellaro.rosie.bdp.di

import android.content.Context

import com.ellaro.rosie.BrazeInAppMessagePresenterInterfaceImpl
import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.booking.bookingtransactionservice.RNGetBookingsInterceptorImpl
import com.ellaro.rosie.booking.bookingtransactionservice.RNOpenTicketFallBackInterceptorImpl
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.logging.kibana.KibanaAssignmentLoggerInterceptorImp
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggingInterceptorImpl
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.react.modules.BrazeInAppMessagePresenterInterface
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor
import com.ellaro.rosie.settings.RNSettingsScreenInterceptorImpl
import com.ellaro.rosie.shared.util.KibanaAssignmentLoggerInterceptor
import com.ellaro.rosie.shared.util.KibanaErrorLoggingInterceptor
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource
import com.ellaro.rosie.tracking.analytics.BigBrother
import dagger.Module
import dagger.Provides

@Module
class RNBookingStorageModule {

    @BDPFragmentScope
    @Provides
    fun rnGetBookingInterceptor(
        ticketsLocalDataSource: TicketsLocalDataSource,
        ticketsRemoteDataSource: TicketsRemoteDataSource,
        ticketsRepository: TicketsRepository,
        bookingRepository: BookingRepository,
        syncBookingsUseCase: SyncBookingsUseCase,
        context: Context
    ): RNGetBookingsInterceptor {
        // Arguments are positional, so their order must match the RNGetBookingsInterceptorImpl
        // constructor.
        return RNGetBookingsInterceptorImpl(
            ticketsLocalDataSource,
            ticketsRemoteDataSource,
            ticketsRepository,
            bookingRepository,
            syncBookingsUseCase,
            context
        )
    }

    /**
     * Takes no dependencies and returns a new instance on every request.
     */
    @Provides
    fun rnOpenTicketFallBackInterceptor(): RNOpenTicketFallBackInterceptor {
        return RNOpenTicketFallBackInterceptorImpl()
    }

    /**
     * Dagger keys the binding on the return type, so the function name has no effect on injection.
     */
    @Provides
    fun BrazeInAppMessagePresenterInterface(): BrazeInAppMessagePresenterInterface {
        return BrazeInAppMessagePresenterInterfaceImpl()
    }

    /**
     * This provider and the assignment logger below wrap the same LoggerService binding.
     */
    @Provides
    fun KibanaErrorLoggingInterceptor(loggerService: LoggerService): KibanaErrorLoggingInterceptor =
        KibanaErrorLoggingInterceptorImpl(loggerService)

    @Provides
    fun KibanaAssignmentLoggerInterceptor(loggerService: LoggerService): KibanaAssignmentLoggerInterceptor =
        KibanaAssignmentLoggerInterceptorImp(loggerService)

    /**
     * The parameter named sharedPreferencesService holds the EncryptedSharedPreferenceService,
     * while prefService holds the plain SharedPreferencesService.
     */
    @Provides
    fun rnSettingsScreenInterceptor(
        prefService: SharedPreferencesService,
        sharedPreferencesService: EncryptedSharedPreferenceService,
        oAuthTokenProvider: OAuthTokenProvider,
        ticketsRepository: TicketsRepository,
        settingsService: SettingsService,
        bigBrother: BigBrother,
        companionService: CompanionService,
        notificationService: NotificationService
    ): RNSettingsScreenInterceptor{
        // Passed positionally in the same order as the parameters, so reordering either list
        // changes which service the implementation receives.
        return RNSettingsScreenInterceptorImpl(
            prefService,
            sharedPreferencesService,
            oAuthTokenProvider,
            ticketsRepository,
            settingsService,
            bigBrother,
            companionService,
            notificationService
        )
    }
}
