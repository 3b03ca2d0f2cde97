/*
 * Builds BookingTransactionApi objects for Dagger. get() takes a RetrofitBuilderProvider and an
 * EnvironmentURLsService from their providers and passes them, with the stored module, to the
 * static provideBookingTransactionApi. That method calls the module's own provide method and
 * rejects a null result. The static create and provide methods allow the same construction with or
 * without a factory object.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.api.BookingTransactionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingsTransactionModule_ProvideBookingTransactionApiFactory implements Factory<BookingTransactionApi> {
  private final BookingsTransactionModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public BookingsTransactionModule_ProvideBookingTransactionApiFactory(
      BookingsTransactionModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public BookingTransactionApi get() {
    // The providers and the module method run again on each call, and this factory keeps no API
    // instance of its own.
    return provideBookingTransactionApi(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static BookingsTransactionModule_ProvideBookingTransactionApiFactory create(
      BookingsTransactionModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new BookingsTransactionModule_ProvideBookingTransactionApiFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static BookingTransactionApi provideBookingTransactionApi(
      BookingsTransactionModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing API fails here instead of inside the remote source that receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingTransactionApi(retrofitBuilderProvider, envURLsService));
  }
}
