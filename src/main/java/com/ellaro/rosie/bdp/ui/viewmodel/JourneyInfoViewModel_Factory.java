/*
 * Supplies JourneyInfoViewModel instances from four providers, one of them the Android
 * Application. Every get() resolves all four and forwards the values through newInstance to the
 * view model constructor.
 */
package com.ellaro.rosie.bdp.ui.viewmodel;

import android.app.Application;

import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase;
import com.ellaro.rosie.data.config.ConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JourneyInfoViewModel_Factory implements Factory<JourneyInfoViewModel> {
  private final Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider;

  /**
   * Second in every parameter list here, between the use case and the config service. It is the
   * only String dependency in this factory, so no other argument can be confused with it by type.
   */
  private final Provider<String> bookingCompositeKeyProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<Application> appProvider;

  public JourneyInfoViewModel_Factory(Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<ConfigService> configServiceProvider,
      Provider<Application> appProvider) {
    this.getBookingDetailsUseCaseProvider = getBookingDetailsUseCaseProvider;
    this.bookingCompositeKeyProvider = bookingCompositeKeyProvider;
    this.configServiceProvider = configServiceProvider;
    this.appProvider = appProvider;
  }

  @Override
  public JourneyInfoViewModel get() {
    // Nothing is cached, so two calls give two separate view models. They may still share the
    // Application and the other values if those providers return the same object.
    return newInstance(getBookingDetailsUseCaseProvider.get(), bookingCompositeKeyProvider.get(), configServiceProvider.get(), appProvider.get());
  }

  public static JourneyInfoViewModel_Factory create(
      Provider<GetBookingDetailsUseCase> getBookingDetailsUseCaseProvider,
      Provider<String> bookingCompositeKeyProvider, Provider<ConfigService> configServiceProvider,
      Provider<Application> appProvider) {
    return new JourneyInfoViewModel_Factory(getBookingDetailsUseCaseProvider, bookingCompositeKeyProvider, configServiceProvider, appProvider);
  }

  /**
   * Builds the view model straight from resolved values. The argument order follows the
   * JourneyInfoViewModel constructor: use case, key, config, application.
   */
  public static JourneyInfoViewModel newInstance(
      GetBookingDetailsUseCase getBookingDetailsUseCase, String bookingCompositeKey,
      ConfigService configService, Application app) {
    return new JourneyInfoViewModel(getBookingDetailsUseCase, bookingCompositeKey, configService, app);
  }
}
