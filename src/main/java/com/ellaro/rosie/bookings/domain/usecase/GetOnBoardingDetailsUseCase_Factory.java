/*
 * Produces GetOnBoardingDetailsUseCase objects for Dagger from three providers: a booking
 * repository, a live update repository and a config service. get() resolves all three at call time
 * and passes them to newInstance, which constructs the use case. create offers the same wiring as
 * the constructor through a static method.
 */
package com.ellaro.rosie.bookings.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.bdp.data.repository.LiveUpdateRepository;
import com.ellaro.rosie.data.config.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnBoardingDetailsUseCase_Factory implements Factory<GetOnBoardingDetailsUseCase> {
  private final Provider<BookingRepository> bookingRepositoryProvider;

  private final Provider<LiveUpdateRepository> liveUpdateRepositoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  public GetOnBoardingDetailsUseCase_Factory(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider,
      Provider<ConfigService> configServiceProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.liveUpdateRepositoryProvider = liveUpdateRepositoryProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public GetOnBoardingDetailsUseCase get() {
    // Nothing is cached between calls, so each get() returns a new use case built from whatever
    // the providers give at that moment.
    return newInstance(bookingRepositoryProvider.get(), liveUpdateRepositoryProvider.get(), configServiceProvider.get());
  }

  public static GetOnBoardingDetailsUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<LiveUpdateRepository> liveUpdateRepositoryProvider,
      Provider<ConfigService> configServiceProvider) {
    return new GetOnBoardingDetailsUseCase_Factory(bookingRepositoryProvider, liveUpdateRepositoryProvider, configServiceProvider);
  }

  public static GetOnBoardingDetailsUseCase newInstance(BookingRepository bookingRepository,
      LiveUpdateRepository liveUpdateRepository, ConfigService configService) {
    // Arguments follow the constructor's parameter order. With three distinct types, a reorder
    // would fail to compile.
    return new GetOnBoardingDetailsUseCase(bookingRepository, liveUpdateRepository, configService);
  }
}
