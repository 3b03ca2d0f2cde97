/*
 * Supplies MTicketsApi objects by having RetrofitModule build them from a RetrofitBuilderProvider
 * and an EnvironmentURLsService. The factory stores the module and the two providers, and get() is
 * the only place the providers are resolved. It then defers to the static helper, which calls the
 * module and enforces a non-null result.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.tickets.data.api.MTicketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideMTicketsApiService$rosie_lib_releaseFactory implements Factory<MTicketsApi> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideMTicketsApiService$rosie_lib_releaseFactory(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public MTicketsApi get() {
    // An exception thrown by either provider or by the module propagates out of get() unchanged,
    // since nothing here catches it.
    return provideMTicketsApiService$rosie_lib_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProvideMTicketsApiService$rosie_lib_releaseFactory create(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideMTicketsApiService$rosie_lib_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static MTicketsApi provideMTicketsApiService$rosie_lib_release(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // A null from provideMTicketsApiService$rosie becomes a NullPointerException, so this factory
    // never hands out a null MTicketsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideMTicketsApiService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
