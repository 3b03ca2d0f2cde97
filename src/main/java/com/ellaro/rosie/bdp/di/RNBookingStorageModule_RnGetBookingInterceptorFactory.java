/*
 * Supplies an RNGetBookingsInterceptor by gathering six dependencies and passing them to
 * RNBookingStorageModule.rnGetBookingInterceptor. The six are two ticket data sources, the tickets
 * and booking repositories, the booking sync use case and an Android Context. create stores the
 * module and the six providers without resolving any of them. get resolves every provider and
 * forwards the results through the static helper, which also serves callers that hold the values
 * directly.
 */
package com.ellaro.rosie.bdp.di;

import android.content.Context;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.react.modules.booking.RNGetBookingsInterceptor;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RNBookingStorageModule_RnGetBookingInterceptorFactory implements Factory<RNGetBookingsInterceptor> {
  private final RNBookingStorageModule module;

  private final Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider;

  private final Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider;

  /**
   * Supplies the TicketsRepository, which goes third in the module call, between the remote data
   * source and the booking repository.
   */
  private final Provider<TicketsRepository> tickerRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider;

  /**
   * The Context comes from the graph like the other inputs; this factory does not decide which
   * Context is bound.
   */
  private final Provider<Context> contextProvider;

  public RNBookingStorageModule_RnGetBookingInterceptorFactory(RNBookingStorageModule module,
      Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider,
      Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.ticketsLocalDataSourceProvider = ticketsLocalDataSourceProvider;
    this.ticketsRemoteDataSourceProvider = ticketsRemoteDataSourceProvider;
    this.tickerRepositoryProvider = tickerRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.syncBookingsUseCaseProvider = syncBookingsUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RNGetBookingsInterceptor get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. An
    // exception from one leaves the later providers unasked and the module method uncalled.
    return rnGetBookingInterceptor(module, ticketsLocalDataSourceProvider.get(), ticketsRemoteDataSourceProvider.get(), tickerRepositoryProvider.get(), bookingRepositoryProvider.get(), syncBookingsUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers, so wiring the graph builds none of the six dependencies until get
   * runs.
   */
  public static RNBookingStorageModule_RnGetBookingInterceptorFactory create(
      RNBookingStorageModule module,
      Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider,
      Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<Context> contextProvider) {
    return new RNBookingStorageModule_RnGetBookingInterceptorFactory(module, ticketsLocalDataSourceProvider, ticketsRemoteDataSourceProvider, tickerRepositoryProvider, bookingRepositoryProvider, syncBookingsUseCaseProvider, contextProvider);
  }

  public static RNGetBookingsInterceptor rnGetBookingInterceptor(RNBookingStorageModule instance,
      TicketsLocalDataSource ticketsLocalDataSource,
      TicketsRemoteDataSource ticketsRemoteDataSource, TicketsRepository ticketsRepository,
      BookingRepository bookingsRepository, SyncBookingsUseCase syncBookingsUseCase,
      Context context) {
    // Each parameter has a distinct type, so the compiler rejects a call that swaps any two. Only
    // the returned interceptor is null-checked, not the arguments.
    return Preconditions.checkNotNullFromProvides(instance.rnGetBookingInterceptor(ticketsLocalDataSource, ticketsRemoteDataSource, ticketsRepository, bookingsRepository, syncBookingsUseCase, context));
  }
}
