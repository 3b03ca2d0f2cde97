/*
 * Builds RNGetBookingsInterceptorImpl objects for a Dagger graph from six javax.inject providers,
 * one per constructor argument. create wraps the providers in a new factory. Each call to get
 * reads every provider once and passes the six values, in a fixed order, to newInstance, which
 * calls the constructor. The factory keeps only the six final provider references and caches
 * nothing, so every get yields a new interceptor. Whether the tickets, booking and context objects
 * inside it are shared depends on how each provider is scoped.
 */
package com.ellaro.rosie.booking.bookingtransactionservice;

import android.content.Context;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNGetBookingsInterceptorImpl_Factory implements Factory<RNGetBookingsInterceptorImpl> {
  private final Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider;

  private final Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider;

  /**
   * Supplies the TicketsRepository that newInstance passes as the third constructor argument. The
   * spelling tickerRepositoryProvider is used the same way by create, the constructor and get.
   */
  private final Provider<TicketsRepository> tickerRepositoryProvider;

  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without reading them, so no dependency is created until get is called.
   */
  public RNGetBookingsInterceptorImpl_Factory(
      Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider,
      Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<Context> contextProvider) {
    this.ticketsLocalDataSourceProvider = ticketsLocalDataSourceProvider;
    this.ticketsRemoteDataSourceProvider = ticketsRemoteDataSourceProvider;
    this.tickerRepositoryProvider = tickerRepositoryProvider;
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.syncBookingsUseCaseProvider = syncBookingsUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RNGetBookingsInterceptorImpl get() {
    // This argument order must match newInstance and the constructor: local source, remote source,
    // tickets repository, booking repository, sync use case, then context.
    return newInstance(ticketsLocalDataSourceProvider.get(), ticketsRemoteDataSourceProvider.get(), tickerRepositoryProvider.get(), bookingRepositoryProvider.get(), syncBookingsUseCaseProvider.get(), contextProvider.get());
  }

  public static RNGetBookingsInterceptorImpl_Factory create(
      Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider,
      Provider<TicketsRemoteDataSource> ticketsRemoteDataSourceProvider,
      Provider<TicketsRepository> tickerRepositoryProvider,
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<Context> contextProvider) {
    return new RNGetBookingsInterceptorImpl_Factory(ticketsLocalDataSourceProvider, ticketsRemoteDataSourceProvider, tickerRepositoryProvider, bookingRepositoryProvider, syncBookingsUseCaseProvider, contextProvider);
  }

  public static RNGetBookingsInterceptorImpl newInstance(TicketsLocalDataSource ticketsLocalDataSource,
      TicketsRemoteDataSource ticketsRemoteDataSource, TicketsRepository tickerRepository,
      BookingRepository bookingRepository, SyncBookingsUseCase syncBookingsUseCase,
      Context context) {
    return new RNGetBookingsInterceptorImpl(ticketsLocalDataSource, ticketsRemoteDataSource, tickerRepository, bookingRepository, syncBookingsUseCase, context);
  }
}
