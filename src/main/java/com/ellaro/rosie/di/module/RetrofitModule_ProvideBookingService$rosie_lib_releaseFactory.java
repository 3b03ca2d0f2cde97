/*
 * Supplies BookingWebService objects to the dependency graph by asking RetrofitModule to build one
 * from a RetrofitBuilderProvider and an EnvironmentURLsService. get() resolves both providers and
 * hands the three values to the static helper. That helper calls the module and rejects a null
 * result. The factory keeps no result of its own, so every get() goes back to the module.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.wsclient.ws.BookingWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideBookingService$rosie_lib_releaseFactory implements Factory<BookingWebService> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideBookingService$rosie_lib_releaseFactory(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public BookingWebService get() {
    // Both providers are resolved on every call, the builder one first because Java evaluates
    // arguments left to right.
    return provideBookingService$rosie_lib_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProvideBookingService$rosie_lib_releaseFactory create(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideBookingService$rosie_lib_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static BookingWebService provideBookingService$rosie_lib_release(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this factory never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideBookingService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
