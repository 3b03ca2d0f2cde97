/*
 * Supplies PartnersViewModel objects to Dagger by keeping a Provider for each constructor argument
 * and resolving them per request. The partners use case, the booking details use case, the config
 * service, the dispatcher and the booking key are stored at construction. On each get they are
 * resolved in that order and passed to newInstance, which calls the view model constructor.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.bdp.domain.usecase.GetPartnersUseCase;
import com.ellaro.rosie.data.config.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PartnersViewModel_Factory implements Factory<PartnersViewModel> {
  private final Provider<GetPartnersUseCase> getPartnersUseCaseProvider;

  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  private final Provider<ConfigService> configServiceProvider;

  /**
   * Resolved on each get like the other providers, so the view model receives whatever dispatcher
   * the binding returns at that moment.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Unlike the onward journey factory, the key is the last argument here, matching the last
   * parameter of the PartnersViewModel constructor.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  public PartnersViewModel_Factory(Provider<GetPartnersUseCase> getPartnersUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositeKeyProvider) {
    this.getPartnersUseCaseProvider = getPartnersUseCaseProvider;
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.configServiceProvider = configServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
  }

  @Override
  public PartnersViewModel get() {
    // Providers are asked left to right; an exception from any of them ends the call before the
    // constructor runs. Every call builds a separate view model, even when the providers hand back
    // shared objects.
    return newInstance(getPartnersUseCaseProvider.get(), getBookingDetailsUseCaseProvider.get(), configServiceProvider.get(), ioDispatcherProvider.get(), bookingCompositeKeyProvider.get());
  }

  public static PartnersViewModel_Factory create(
      Provider<GetPartnersUseCase> getPartnersUseCaseProvider,
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<String> bookingCompositeKeyProvider) {
    // The providers are stored without checks; a null one only fails later, with a
    // NullPointerException, when get calls it.
    return new PartnersViewModel_Factory(getPartnersUseCaseProvider, getBookingDetailsUseCaseProvider, configServiceProvider, ioDispatcherProvider, bookingCompositeKeyProvider);
  }

  public static PartnersViewModel newInstance(GetPartnersUseCase getPartnersUseCase,
      GetBookingDetailsUseCase getBookingDetailsUseCase, ConfigService configService,
      CoroutineDispatcher ioDispatcher, String bookingCompositeKey) {
    return new PartnersViewModel(getPartnersUseCase, getBookingDetailsUseCase, configService, ioDispatcher, bookingCompositeKey);
  }
}
