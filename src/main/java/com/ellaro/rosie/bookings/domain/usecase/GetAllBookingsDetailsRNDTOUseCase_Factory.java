/*
 * Builds GetAllBookingsDetailsRNDTOUseCase instances for Dagger from six providers: a booking
 * repository, a locale, a location-aware service, encrypted shared preferences, an IO coroutine
 * dispatcher and an Android Context. The constructor only stores the providers, and nothing is
 * resolved until get() runs. get() pulls one value from each provider and hands them to
 * newInstance. The static create and newInstance let callers build the factory or the use case
 * without going through an existing factory instance.
 */
package com.ellaro.rosie.bookings.domain.usecase;

import android.content.Context;

import com.ellaro.rosie.bdp.data.repository.BookingRepository;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAllBookingsDetailsRNDTOUseCase_Factory implements Factory<GetAllBookingsDetailsRNDTOUseCase> {
  private final Provider<BookingRepository> bookingsRepositoryProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them, so creating this factory never causes any
   * dependency to be created.
   */
  public GetAllBookingsDetailsRNDTOUseCase_Factory(
      Provider<BookingRepository> bookingsRepositoryProvider, Provider<Locale> localeProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    this.bookingsRepositoryProvider = bookingsRepositoryProvider;
    this.localeProvider = localeProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetAllBookingsDetailsRNDTOUseCase get() {
    // Every call builds a new use case. Each dependency comes from its provider at that moment, so
    // whether instances are shared depends on how those providers are scoped.
    return newInstance(bookingsRepositoryProvider.get(), localeProvider.get(), locationAwareServiceProvider.get(), sharedPreferencesServiceProvider.get(), ioDispatcherProvider.get(), contextProvider.get());
  }

  public static GetAllBookingsDetailsRNDTOUseCase_Factory create(
      Provider<BookingRepository> bookingsRepositoryProvider, Provider<Locale> localeProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider) {
    return new GetAllBookingsDetailsRNDTOUseCase_Factory(bookingsRepositoryProvider, localeProvider, locationAwareServiceProvider, sharedPreferencesServiceProvider, ioDispatcherProvider, contextProvider);
  }

  public static GetAllBookingsDetailsRNDTOUseCase newInstance(
      BookingRepository bookingsRepository, Locale locale,
      LocationAwareService locationAwareService,
      EncryptedSharedPreferenceService sharedPreferencesService,
      CoroutineDispatcher ioDispatcher, Context context) {
    // Arguments are passed by position in the constructor's order. Every parameter has a distinct
    // type, so a mismatched order fails to compile rather than silently swapping values.
    return new GetAllBookingsDetailsRNDTOUseCase(bookingsRepository, locale, locationAwareService, sharedPreferencesService, ioDispatcher, context);
  }
}
